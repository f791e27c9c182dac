/*
 * Hosts StudyFragment in R.id.fragment_study and copies the "download" and "live" boolean intent
 * extras into the fragment's arguments, each false when absent. The other BaseActivity callbacks
 * are empty, and injectTarget returns null.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.fragment.StudyFragment;

/**
 * 课程列表
 */

public class MyCourseAct extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.act_my_course;
    }

    @Override
    protected void initData() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        StudyFragment studyfragment = new StudyFragment();
        Bundle bundle = new Bundle();
        // The "live" extra is read into fromReceiver and written back under the same "live" key,
        // so the fragment sees it as "live".
        boolean download = getIntent().getBooleanExtra("download", false);
        boolean fromReceiver = getIntent().getBooleanExtra("live", false);
        bundle.putBoolean("download", download);
        bundle.putBoolean("live", fromReceiver);
        studyfragment.setArguments(bundle);
        // The fragment is added, not replaced, in R.id.fragment_study, and the transaction is
        // committed at once.
        transaction.add(R.id.fragment_study, studyfragment);
        transaction.commit();
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }
}

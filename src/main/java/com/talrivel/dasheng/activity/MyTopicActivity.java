/*
 * Shows three topic tabs in a ViewPager linked to a SlidingTabLayout. Each tab is a
 * MyTopicFragment whose arguments carry "which" set to 1, 2 or 3, and the titles come from a
 * string array. initData wires the back button to finish and then builds the tabs. The view fields
 * come from MyTopicActivity_ViewBinding, and the data callbacks do nothing.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.StudyTabFragmentAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.fragment.MyTopicFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyTopicActivity extends BaseActivity {
    SlidingTabLayout myTopicTab;
    ViewPager myTopicViewPager;
    ImageView myTopicBack;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        // Tapping the back button finishes the activity.
        myTopicBack.setOnClickListener(view -> finish());
        initTablayout();
    }


    private void initTablayout() {
        String[] stringArray = getResources().getStringArray(R.array.myTopic);
        List<Fragment> fmList = new ArrayList<>();
        // A fixed count of three fragments, paired by index with the array's titles.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            // "which" is one-based: the first tab gets 1.
            bundle.putInt("which", i + 1);
            MyTopicFragment fmInfoFm = new MyTopicFragment();
            fmInfoFm.setArguments(bundle);
            fmList.add(fmInfoFm);
        }
        // The adapter is created only once and reused after that.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, Arrays.asList(stringArray));
        }
        myTopicViewPager.setAdapter(studyTabFragmentAdapter);
        myTopicTab.setViewPager(myTopicViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_topic;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }
}

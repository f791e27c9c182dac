/*
 * Shell screen that loads the activity_teacher layout, places a ChooseLessonExperFragment into
 * R.id.fragment and otherwise only closes on its back button.
 */
package com.talrivel.dasheng.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.fragment.ChooseLessonExperFragment;

/**
 * Function: 主讲活动
 */

public class TeacherActivity extends BaseActivity {


    @Override
    protected View injectTarget() {
        // No view is supplied as the inject target for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        // The tag lookup stops a second fragment from being added when the fragment manager
        // already holds one under this tag, for example after a restore from saved state.
        if (getSupportFragmentManager().findFragmentByTag("teacher_Fragment_tag") == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            ChooseLessonExperFragment chooseLessonExperFragment = ChooseLessonExperFragment.getInstance();
            fragmentTransaction.add(R.id.fragment, chooseLessonExperFragment, "teacher_Fragment_tag");
            fragmentTransaction.commit();
        }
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

    @Override
    public void applyResult() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only iv_back is handled; any other id falls through and does nothing.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

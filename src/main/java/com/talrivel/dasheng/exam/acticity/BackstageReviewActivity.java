/*
 * A screen with a fixed layout that, as it starts, closes the ExamBeginAcitivity screen through
 * AppManager and closes itself when onViewClicked runs; its other callbacks do nothing.
 */
package com.talrivel.dasheng.exam.acticity;

import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.AppManager;
import com.talrivel.dasheng.base.BaseActivity;

public class BackstageReviewActivity extends BaseActivity {
    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_backstage_review;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        //所有试卷Activity全部关闭
        AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Called from the click listener in the view binding for exam_i_know; it closes only this
     * screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void applyResult() {

    }
}

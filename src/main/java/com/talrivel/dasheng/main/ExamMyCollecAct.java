/*
 * Supplies only a layout for its screen. The data, adapter, result, reload and callback hooks are
 * all empty, and injectTarget returns null.
 */
package com.talrivel.dasheng.main;

import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;

/**
 * 功能:我的收藏
 */
public class ExamMyCollecAct extends BaseActivity {


    @Override
    protected void initData() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_my_collec;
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

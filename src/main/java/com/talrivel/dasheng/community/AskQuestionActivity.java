/*
 * Screen that only inflates activity_ask_question through getLayoutId; every other BaseActivity
 * hook has an empty body.
 */
package com.talrivel.dasheng.community;

import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;

public class AskQuestionActivity extends BaseActivity {

    @Override
    protected View injectTarget() {
        // Returns no target view to the base class.
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_question;
    }
}

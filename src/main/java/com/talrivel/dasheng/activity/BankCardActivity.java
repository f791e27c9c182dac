/*
 * An activity that only supplies its layout; every other hook it overrides is empty, so it loads
 * no data and ignores results.
 */
package com.talrivel.dasheng.activity;

import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;

public class BankCardActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected View injectTarget() {
        // Returns null rather than a view, unlike BindingActivity, which hands its content layout
        // to the base class.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }
}

/*
 * Search screen that only supplies its layout, activity_search. Every contract and lifecycle
 * override is empty, and injectTarget returns null.
 */
package com.talrivel.dasheng.community;

import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SearchContract;

/*
 * 搜索页面
 * */
public class SearchActivity extends BaseActivity implements SearchContract.View {


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View injectTarget() {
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
    public void fault(String message) {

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

    @Override
    public void searchCallback(String result) {

    }

    @Override
    protected void initToolbar() {

    }
}

/*
 * Shows an explanation screen: initData sets a fixed title and renders the explain string from the
 * launching intent into explainTv through RichText, and the toolbar back icon closes the activity;
 * the other base class callbacks are left empty.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

import butterknife.BindView;
import butterknife.OnClick;

public class RuleActivity extends BaseActivity {
    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @Override
    protected void initData() {
        toolbarPublicTitle.setText("规则说明");
        // The launching intent must carry an extras bundle, since getExtras returns null when
        // there is none.
        String explain = getIntent().getExtras().getString("explain");
        //设置文本
        RichText.from(explain).into(explainTv);
    }



    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }


    /**
     * Bound in RuleActivity_ViewBinding, which calls this without passing the clicked view.
     */
    @OnClick(R.id.toolbar_public_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rule;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }


}

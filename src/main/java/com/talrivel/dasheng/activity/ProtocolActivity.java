/*
 * Shows either the user agreement or the privacy policy, chosen by the boolean "isPrivacy" intent
 * extra, which defaults to the agreement. initData sets the title and asks the presenter for the
 * matching text, showDataSuccess renders it as rich text, and reloadActivity repeats the same
 * request.
 */
package com.talrivel.dasheng.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.ProtocolContract;
import com.talrivel.dasheng.entity.ProtocolEntity;
import com.talrivel.dasheng.presenter.ProtocolPresenter;
import com.zzhoujay.richtext.RichText;

public class ProtocolActivity extends BaseActivity<ProtocolPresenter, ProtocolEntity> implements ProtocolContract.View {
    TextView protrocolContent;
    TextView titleTv;
    private boolean isPrivacy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public ProtocolPresenter getPresenter() {
        return new ProtocolPresenter();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.protocol_status);
    }

    @Override
    public void unRegisterSomething() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {
        // Uses the flag saved in initData, so a reload fetches the same document that was first
        // requested.
        if (isPrivacy) {
            mPresenter.getPrivacy();
        } else {
            mPresenter.getProtocol();
        }
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        // The extra must be read before the branch below; if it is absent, the user agreement is
        // loaded.
        isPrivacy = getIntent().getBooleanExtra("isPrivacy", false);
        if (isPrivacy) {
            titleTv.setText("隐私政策");
            mPresenter.getPrivacy();

        } else {
            titleTv.setText("用户协议");
            mPresenter.getProtocol();
        }
    }

    @Override
    public void showDataSuccess(ProtocolEntity datas) {
        // A null or empty body leaves the content view as it was.
        if (TextUtils.isEmpty(datas.getEntity())) {
            return;
        }
        // RichText renders the formatted string into the TextView instead of showing it as plain
        // text.
        RichText.from(datas.getEntity()).into(protrocolContent);
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked() {
        finish();
    }
}

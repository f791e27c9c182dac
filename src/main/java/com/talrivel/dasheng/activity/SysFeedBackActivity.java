/*
 * Feedback form: the submit button sends the trimmed contact and feedback text to
 * SysFeedBackPresenter. On success it shows the server message as a toast and closes. On error it
 * shows the message and keeps the input so the user can resend. The presenter is created in
 * getPresenter and attached in initView before any click can reach it.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.EditText;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SysFeedBackContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.SysFeedBackPresenter;

/**
 * @Describe:意见反馈
 */
public class SysFeedBackActivity extends BaseActivity<SysFeedBackPresenter, PublicEntity>
        implements SysFeedBackContract.View {

    /**
     * 数据初始化
     */
    EditText sysFeedbackEdit;
    EditText sysFeedbackUserNum;
    /**
     * Assigned in getPresenter and used by initView and the submit click.
     */
    private SysFeedBackPresenter sysFeedBackPresenter;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.sys_feed_back_state_view);
    }

    @Override
    public SysFeedBackPresenter getPresenter() {
        sysFeedBackPresenter = new SysFeedBackPresenter(this);
        return sysFeedBackPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_feed_back;
    }

    @Override
    protected void initView() {
        // Attached in initView instead of initData, so the presenter is ready before any button is
        // pressed.
        sysFeedBackPresenter.attachView(this, this);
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
    public void showDataSuccess(PublicEntity datas) {
        // The toast shows the message returned by the server, then the screen closes.
        showShortToast(datas.getMessage());
        finish();
    }

    @Override
    public void showDataError(String errorMessage) {
        // The screen stays open, so the typed text is kept for another try.
        showShortToast(errorMessage);
    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sys_feed_back:
                finish();
                break;
            case R.id.sys_feed_back_btn:
                // The contact field goes first and the feedback text second, both with surrounding
                // whitespace trimmed.
                sysFeedBackPresenter.putSysFeedback(sysFeedbackUserNum.getText().toString().trim(),
                        sysFeedbackEdit.getText().toString().trim());
                break;
            default:
                break;
        }
    }
}

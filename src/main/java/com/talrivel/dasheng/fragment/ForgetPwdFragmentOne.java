/*
 * First step of account recovery: the user enters a mobile number, requests an SMS code, then
 * submits the number and code for checking. Button taps go to ForgetPwdFragmentPresenter, which
 * answers through showDataSuccess (a toast and a 60-second countdown on the code button),
 * showDataError (a toast) and checkVercationSuccess (asks the presenter to move to page two).
 * applyResult posts the number and code to the second step as a two-element array in an EventBus
 * Message tagged FORGETPWD_FRAGMENT_TWO. getPresenter creates the presenter field and must run
 * before initView, which attaches this view to it.
 */
package com.talrivel.dasheng.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.ForgetPwdFragmentContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.PublicStringEntity;
import com.talrivel.dasheng.presenter.ForgetPwdFragmentPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.CountDownTimerUtils;
import com.talrivel.dasheng.util.PreventClicks;
import com.talrivel.dasheng.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdFragmentOne extends BaseFragment<ForgetPwdFragmentPresenter, PublicEntity> implements ForgetPwdFragmentContract.View {

    @BindView(R.id.find_account_edt)
    EditText findAccountEdt;
    @BindView(R.id.find_verification_code_edt)
    EditText findVerificationCodeEdt;
    @BindView(R.id.forget_pwd_fragment_getVerfication)
    TextView forgetPwdFragmentGetVerfication;
    @BindView(R.id.find_next)
    TextView findNext;
    /**
     * Created by getPresenter; initView and every click handler dereference it.
     */
    private ForgetPwdFragmentPresenter forgetPwdFragmentPresenter;
    private String mobileNum;
    private String verifitionCode;
    private CountDownTimerUtils countDownTimerUtils;

    public static ForgetPwdFragmentOne getInstance() {
        return new ForgetPwdFragmentOne();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_one;
    }

    @Override
    protected void initView() {
        Log.i("yeyeye", "第一页初始化");
        forgetPwdFragmentPresenter.attachView(this, this.getActivity());

    }

    @Override
    public ForgetPwdFragmentPresenter getPresenter() {
        forgetPwdFragmentPresenter = new ForgetPwdFragmentPresenter(getActivity());
        return forgetPwdFragmentPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected int injectTarget() {
        return R.id.forget_pwd_fragment_one_card_view;
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        ToastUtil.showShort(datas.getMessage());
        // Only the exact success text greys the button, but the countdown below starts for any
        // message that reaches this method.
        if (datas.getMessage().equals("短信发送成功")) {
            forgetPwdFragmentGetVerfication.setTextColor(Color.GRAY);
            forgetPwdFragmentGetVerfication.setBackground(getResources().getDrawable(R.drawable.btn_circle_gray));
        }
        // Counts down 60000 ms in 1000 ms ticks, which gives 60 updates of the code button.
        countDownTimerUtils = new CountDownTimerUtils(getActivity(), forgetPwdFragmentGetVerfication, 60000, 1000);
        countDownTimerUtils.start();
    }

    @Override
    public void showDataError(String errorMessage) {
        ToastUtil.showShort(errorMessage);
    }

    @Override
    public void applyResult() {
        // obj is {number, code}, both trimmed, in that order.
        // ForgetPwdFragmentTwo.getForgetFragmentOneData reads index 0 as the number and index 1 as
        // the code.
        Message message = new Message();
        message.what = Constant.FORGETPWD_FRAGMENT_TWO;
        mobileNum = findAccountEdt.getText().toString().trim();
        verifitionCode = findVerificationCodeEdt.getText().toString().trim();
        String[] numAndCode = new String[2];
        numAndCode[0] = mobileNum;
        numAndCode[1] = verifitionCode;
        message.obj = numAndCode;
        EventBus.getDefault().post(message);
    }


    @OnClick({R.id.find_next, R.id.forget_pwd_fragment_getVerfication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_next:
                mobileNum = findAccountEdt.getText().toString().trim();
                verifitionCode = findVerificationCodeEdt.getText().toString().trim();
                // A passed check comes back through checkVercationSuccess rather than through a
                // return value.
                forgetPwdFragmentPresenter.checkVercation(mobileNum, verifitionCode);
                break;
            case R.id.forget_pwd_fragment_getVerfication:
                // The code request goes out only when PreventClicks.isFastClick() returns true,
                // and it carries the number alone.
                if (PreventClicks.isFastClick()) {
                    mobileNum = findAccountEdt.getText().toString().trim();
                    forgetPwdFragmentPresenter.getVerificationCode(mobileNum);
                }
                break;
        }
    }

    @Override
    public void checkVercationSuccess(PublicStringEntity publicEntity) {
        // Re-reads both fields rather than reusing the values sent for checking, so text edited
        // while the check was pending is what moves on to page two.
        mobileNum = findAccountEdt.getText().toString().trim();
        verifitionCode = findVerificationCodeEdt.getText().toString().trim();
        forgetPwdFragmentPresenter.moveToPageTwo(mobileNum, verifitionCode);

    }

    @Override
    public void onDestroyView() {
        // The timer is null until a code has been requested. Cancelling it stops ticks from
        // touching the button after its view is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroyView();
    }
}

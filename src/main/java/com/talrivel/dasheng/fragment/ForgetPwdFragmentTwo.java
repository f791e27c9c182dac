/*
 * Second step of account recovery: takes a new password twice and submits it together with the
 * number and code received from step one. initView registers this fragment on EventBus and
 * attaches it to the presenter that getPresenter created, and unRegisterSomething removes the
 * registration. getForgetFragmentOneData stores the number and code from a FORGETPWD_FRAGMENT_TWO
 * message. applyResult forwards the number alone to step three in a FORGETPWD_FRAGMENT_THREE
 * message.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.ForgetPwdFragmentContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.PublicStringEntity;
import com.talrivel.dasheng.presenter.ForgetPwdFragmentPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdFragmentTwo extends BaseFragment<ForgetPwdFragmentPresenter, PublicEntity> implements ForgetPwdFragmentContract.View {
    @BindView(R.id.find_account_once_edt)
    EditText findAccountOnceEdt;
    @BindView(R.id.find_account_again_edt)
    EditText findAccountAgainEdt;
    @BindView(R.id.find_next)
    TextView findNext;
    private ForgetPwdFragmentPresenter forgetPwdFragmentPresenter;
    private String mobileNum;
    private String verifitionCode;
    private String newPwd;
    private String againPwd;

    public static ForgetPwdFragmentTwo getInstance() {
        return new ForgetPwdFragmentTwo();
    }

    @Override
    public void applyResult() {
        Message message = new Message();
        message.what = Constant.FORGETPWD_FRAGMENT_THREE;
        // Only the number moves on. The code and passwords stay in this fragment.
        message.obj = mobileNum;
        EventBus.getDefault().post(message);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_two;
    }

    @Override
    protected void initView() {
        // Registration must be paired with unRegisterSomething, because registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);

        // Relies on getPresenter having already set the field.
        forgetPwdFragmentPresenter.attachView(this, this.getActivity());

    }

    @Override
    public void unRegisterSomething() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ForgetPwdFragmentPresenter getPresenter() {
        forgetPwdFragmentPresenter = new ForgetPwdFragmentPresenter(getActivity());
        return forgetPwdFragmentPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForgetFragmentOneData(Message message) {
        if (message.what == Constant.FORGETPWD_FRAGMENT_TWO) {
            // Casts obj to the array built by ForgetPwdFragmentOne.applyResult: index 0 is the
            // number and index 1 is the code.
            String[] numAndCode = (String[]) message.obj;
            mobileNum = numAndCode[0];
            verifitionCode = numAndCode[1];

        }
    }

    @Override
    protected int injectTarget() {
        return R.id.forget_pwd_fragment_two_card_view;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PublicEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {
        ToastUtil.showShort(errorMessage);
        // After the toast the content view is shown again, so the form stays in front of the user.
        showContentView();
    }


    @OnClick(R.id.find_next)
    public void onViewClicked() {
        newPwd = findAccountOnceEdt.getText().toString().trim();
        againPwd = findAccountAgainEdt.getText().toString().trim();
        // Both password entries are passed as typed, after trimming; any comparison is left to the
        // presenter. The number and code are null if step one's message never arrived.
        forgetPwdFragmentPresenter.resetAccountPwd(mobileNum, verifitionCode, newPwd, againPwd);
    }

    @Override
    public void checkVercationSuccess(PublicStringEntity publicEntity) {

    }


}

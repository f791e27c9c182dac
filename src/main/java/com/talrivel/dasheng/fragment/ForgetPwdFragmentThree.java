/*
 * Final step of account recovery: shows a button that returns to login. It keeps the mobile number
 * from a FORGETPWD_FRAGMENT_THREE EventBus message. On tap it posts a RESTARTLOGIN message
 * carrying that number and finishes the host activity.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.util.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdFragmentThree extends BaseFragment {


    @BindView(R.id.again_login)
    TextView againLogin;
    private Message message;
    private String mobileNum;

    public static ForgetPwdFragmentThree getInstance() {
        return new ForgetPwdFragmentThree();
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_three;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The click handler fills and posts this instance, so initData must have run before the
        // button can be tapped.
        message = new Message();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForgetPwdTwoNum(Message message) {
        // Messages with any other what value are ignored, and the stored number stays unchanged.
        if (message.what == Constant.FORGETPWD_FRAGMENT_THREE) {
            mobileNum = (String) message.obj;

        }
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @OnClick(R.id.again_login)
    public void onViewClicked() {
        message.what = Constant.RESTARTLOGIN;
        // mobileNum is null here if no FORGETPWD_FRAGMENT_THREE message was received.
        message.obj = mobileNum;
        EventBus.getDefault().post(message);
        // Finishing the activity comes after the post, so subscribers get the number before the
        // screen closes.
        getActivity().finish();

    }

}

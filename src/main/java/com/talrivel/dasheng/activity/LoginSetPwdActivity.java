/*
 * Serves as the set-password screen and also sends phone or email verification codes. The submit
 * button treats the phone-number field as the password and the phone code field as its
 * confirmation, then passes both to BindingPersonalPresenter. Each get-code click picks a code
 * purpose from btnTypeEvent and the step flags. The presenter answers through the View callbacks,
 * which start the 60-second countdown on the matching button, post a reused Message over EventBus,
 * or move a change flow to its second step. getPresenter must run before initData, which attaches
 * this view to the stored presenter.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.BindingPersonalContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.ThirdLoginEvent;
import com.talrivel.dasheng.presenter.BindingPersonalPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.CountDownTimerUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置登录密码
 * btnTypeEvent  1:绑定手机号  2：换绑手机号 3：绑定邮箱 4：更换邮箱
 */
public class LoginSetPwdActivity extends BaseActivity<BindingPersonalPresenter, PublicEntity> implements BindingPersonalContract.View {
    private boolean isSendVercation = false;//是否已经获取验证码
    ImageView changeUserTitleBack;
    TextView changeUserTitleTv;
    EditText changePhoneNumEdt;
    EditText changePhoneVerificationEdt;
    TextView changePhoneNumGetVerfication;
    LinearLayout changePhoneNumLayout;
    EditText changeEmailEdt;
    EditText changeEmailVerificationEdt;
    TextView changeEmailGetVerfication;
    LinearLayout changeEmailLayout;
    TextView changeUserInfoBtn;

    /**
     * Matched against the four event constants below to choose the code purpose in onViewClicked
     * and the branch in applyResult(String).
     */
    private int btnTypeEvent;//按钮类型

    private String phoneNum;//请求验证码用得手机号
    private String emailNum;//请求验证码用的邮箱
    private String checkPhoneCode;//校验验证码用
    private String checkEmailCode;//校验验证码用
    /**
     * Posted as the message object once the second step of a phone change succeeds.
     */
    private String phoneNum1;//通过event回传的手机号
    private String emailNum1;//通过event回传的邮箱
    private String sessionId;
    /**
     * Each timer counts down on its own get-code TextView; they are created in initData and
     * started only when a send result arrives.
     */
    private CountDownTimerUtils mGetPhoneTimerUtils;
    private CountDownTimerUtils mGetEmailTimerUtils;
    /**
     * Starts false, so the first code request in a change flow verifies the old number;
     * applyResult sets it true, and later clicks and results handle the new number.
     */
    private boolean currentPhoneClick;//当前按钮点击区分绑定手机  true-新手机 false—旧手机
    private boolean currentEmailClick;//当前按钮点击区分绑定邮箱 true-新邮箱 false—旧邮箱
    private BindingPersonalPresenter personalPresenter;
    /**
     * One Message is reused for every EventBus post, and what and obj are overwritten before each
     * post.
     */
    private Message message;
    private String userMobileNum;
    private String userEmailNum;
    private String firstLogin;
    private String appType;//三方登录类型

    /**
     * These are constant variables, with final fields set from literals, so they can serve as case
     * labels in applyResult.
     */
    private final int eventTypeBindingPhoneNum = 1;//绑定手机号
    private final int eventTypeBindingEmail = 3;//绑定邮箱
    private final int eventTypeChangePhoneNum = 2;//更换手机号
    private final int eventTypeChangeEmail = 4;//更换邮箱
    /**
     * Request code passed with LearningAddActivity in sendCodeNum.
     */
    private int REQUESTCODE_ONE = 66;

    @Override
    public BindingPersonalPresenter getPresenter() {
        // Kept in a field because initData and the click and result handlers all call this same
        // instance.
        personalPresenter = new BindingPersonalPresenter(this);
        return personalPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.change_userInfo_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login_set_pwd;
    }

    @Override
    public void setLoginPwd() {

    }

    @Override
    protected void initData() {
        sessionId = PreferencesUtils.getString(this, Constant.SESSIONID);
        personalPresenter.attachView(this, this);
        getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        // applyResult compares firstLogin with the literal "firstLogin", and appType is sent back
        // in a ThirdLoginEvent when goto_login is clicked.
        firstLogin = getIntent().getStringExtra("firstLogin");
        appType = getIntent().getStringExtra("thirdType");
        userMobileNum = getIntent().getStringExtra(Constant.USERMOBILENUM_KEY);
        userEmailNum = getIntent().getStringExtra(Constant.USEREMAILNUM_KEY);
        message = new Message();
        // 60 * 1000 gives 60000 ms with a 1000 ms tick, so the button counts through 60 steps.
        mGetPhoneTimerUtils = new CountDownTimerUtils(this, changePhoneNumGetVerfication, 60 * 1000, 1000);
        mGetEmailTimerUtils = new CountDownTimerUtils(this, changeEmailGetVerfication, 60 * 1000, 1000);
    }

    private void hideAllUI() {
        changeEmailLayout.setVisibility(View.GONE);
        changePhoneNumLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
        // Errors from the presenter appear only as a short toast; the form is left as it is.
        ToastUtil.show(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void setAdapter() {

    }

    /**
     * Receives clicks from the five views registered by the view binding and branches on the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_user_title_back:
                finish();
                break;
            case R.id.change_email_getVerfication:
                // Binding an email and sending to the new email in a change both use SENDBINDCODE;
                // only the old-email step uses SENDUPDATECODE.
                if (btnTypeEvent == eventTypeBindingEmail) {
                    //绑定邮箱
                    String email = changeEmailEdt.getText().toString().trim();
                    personalPresenter.sendEmailCode(email, Constant.SENDBINDCODE);
                } else if (currentEmailClick) {
                    //绑定新邮箱
                    String email = changeEmailEdt.getText().toString().trim();
                    personalPresenter.sendEmailCode(email, Constant.SENDBINDCODE);
                } else {
                    //校验原邮箱
                    String email = changeEmailEdt.getText().toString().trim();
                    personalPresenter.sendEmailCode(email, Constant.SENDUPDATECODE);
                }
                break;
            case R.id.change_phoneNum_getVerfication:
                // A first-time phone bind uses COMPLETEINFORCODE, and a change uses SENDBINDCODE
                // or SENDUPDATECODE depending on currentPhoneClick; any other btnTypeEvent sends
                // nothing.
                if (btnTypeEvent == eventTypeBindingPhoneNum) {
                    String phoneNum = changePhoneNumEdt.getText().toString().trim();
                    personalPresenter.sendMobileCode(phoneNum, Constant.COMPLETEINFORCODE);
                } else if (btnTypeEvent == eventTypeChangePhoneNum) {
                    if (currentPhoneClick) {
                        //绑定新手机号
                        String phoneNuml = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(phoneNuml, Constant.SENDBINDCODE);
                    } else {
                        //校验原手机号
                        String phoneNum = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(phoneNum, Constant.SENDUPDATECODE);
                    }
                }

                break;
            case R.id.change_userInfo_btn:
                //校验两次输入的密码
                if (TextUtils.isEmpty(changePhoneNumEdt.getText().toString().trim())) {
                    ToastUtil.showShort("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(changePhoneVerificationEdt.getText().toString().trim())) {
                    ToastUtil.showShort("请确认密码");
                    return;
                }
                if (!changePhoneVerificationEdt.getText().toString().trim().equals(changePhoneNumEdt.getText().toString().trim())) {
                    ToastUtil.showShort("两次输入密码不一致");
                    return;
                }
                personalPresenter.setPerfectPwd(changePhoneNumEdt.getText().toString().trim(), changePhoneVerificationEdt.getText().toString().trim());

                break;
            case R.id.goto_login:
                // Passes the third-party login type from the intent back to subscribers before
                // closing this screen.
                EventBus.getDefault().post(new ThirdLoginEvent(appType));
                finish();
                break;
        }
    }

    @Override
    public void setPerfectPwdSuccess(String message) {
        // finish after starting the main screen removes this screen from the back stack.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void sendCodeNum(PublicEntity data) {
        Bundle bundle = new Bundle();
        // getStatus is read only when the entity is non-null, because of the short-circuit. A
        // "SUBJECT" status opens LearningAddActivity with request code 66; otherwise the message
        // is shown and the phone countdown starts.
        if (data.getEntity() != null && data.getStatus().equals("SUBJECT")) {
            bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
            startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_ONE);
        } else {
            ToastUtil.show(data.getMessage(), Toast.LENGTH_SHORT);
            isSendVercation = false;
            mGetPhoneTimerUtils.start();

        }
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void sendEmailCodeNum(String message) {
        // The email countdown starts only after a successful send result, not on the click itself.
        ToastUtil.show(message, Toast.LENGTH_SHORT);
        mGetEmailTimerUtils.start();
    }

    @Override
    public void applyResult(String msg) {
        //区分四个Event
        switch (btnTypeEvent) {
            case eventTypeBindingPhoneNum:
                // Calling equals on the literal keeps a missing extra null-safe: a null firstLogin
                // goes to the else branch.
                if ("firstLogin".equals(firstLogin)) {
                    EventBus.getDefault().post(new ThirdLoginEvent(firstLogin));
                } else {
                    ToastUtil.show(msg, Toast.LENGTH_SHORT);
                    isSendVercation = false;
                    //绑定手机号回调
                    message.what = Constant.UPDATE_USERINFO_PHONENUM;
                    message.obj = phoneNum;
                    EventBus.getDefault().post(message);
                }
                finish();
                break;
            case eventTypeBindingEmail:
                ToastUtil.show(msg, Toast.LENGTH_SHORT);
                //绑定邮箱回调
                message.what = Constant.UPDATE_USERINFO_EMAIL;
                message.obj = emailNum;
                EventBus.getDefault().post(message);
                finish();
                break;
            case eventTypeChangePhoneNum:
                //更换手机号回调
                if (currentPhoneClick) {
                    ToastUtil.show(msg, Toast.LENGTH_SHORT);
                    message.what = Constant.UPDATE_USERINFO_PHONENUM;
                    message.obj = phoneNum1;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    // The old number has been verified, so the form switches to new-number entry.
                    // The title and button are relabelled, both fields are cleared, and the
                    // countdown is stopped. The explicit onFinish call runs the timer's finish
                    // handling at once instead of after 60 seconds. Setting the flag makes the
                    // next success take the finish branch above.
                    changeUserTitleTv.setText(getResources().getString(R.string.check_newPhoneNum));
                    changeUserInfoBtn.setText(getResources().getString(R.string.save));
                    changePhoneNumEdt.setText("");
                    changePhoneVerificationEdt.setText("");
                    mGetPhoneTimerUtils.cancel();
                    mGetPhoneTimerUtils.onFinish();
                    currentPhoneClick = true;
                }
                break;
            case eventTypeChangeEmail:
                //更换邮箱回调
                if (currentEmailClick) {
                    //eventBus回传新邮箱
                    message.what = Constant.UPDATE_USERINFO_EMAIL;
                    message.obj = emailNum1;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    // Same step switch as the phone change, applied to the email fields and email
                    // timer.
                    changeUserTitleTv.setText(getResources().getString(R.string.check_newEmailNum));
                    changeUserInfoBtn.setText(getResources().getString(R.string.save));
                    changeEmailEdt.setText("");
                    changeEmailVerificationEdt.setText("");
                    mGetEmailTimerUtils.cancel();
                    mGetEmailTimerUtils.onFinish();
                    currentEmailClick = true;
                }
                break;
        }
    }

    @Override
    protected void reloadActivity() {

    }
}

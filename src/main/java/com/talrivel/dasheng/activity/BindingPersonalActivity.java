/*
 * Runs the screen that binds a phone number or email to the account, or changes an existing one in
 * two verified steps. initData reads the mode from the intent, keeps one of the phone or email
 * layouts visible and sets the title and button text. The code buttons ask the presenter for a
 * verification code, and the submit button sends the field values to it. The presenter answers
 * through sendCodeNum, sendEmailCodeNum and applyResult(String). Those callbacks start the
 * 60-second countdowns, post the new value on EventBus and finish, or in the change modes move
 * from checking the current value to entering a new one. The countdowns are cancelled in
 * onDestroy.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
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
 * 绑定（修改）手机邮箱
 */
public class BindingPersonalActivity extends BaseActivity<BindingPersonalPresenter, PublicEntity> implements BindingPersonalContract.View{

    /**
     * Not private, because the generated BindingPersonalActivity_ViewBinding in this package
     * assigns these views directly and clears them on unbind.
     */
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
     * One countdown per code button, both created in initData for 60 seconds in 1-second ticks and
     * attached to the matching code TextView.
     */
    private CountDownTimerUtils mGetPhoneTimerUtils, mGetEmailTimerUtils;
    /**
     * Holds one of the four mode constants below, set once in initData and used to route every
     * click and presenter result; it stays 0 if the intent names no known mode.
     */
    private int btnTypeEvent;
    private final int eventTypeBindingPhoneNum = 1;
    private final int eventTypeChangePhoneNum = 2;
    private final int eventTypeBindingEmail = 3;
    private final int eventTypeChangeEmail = 4;
    private boolean isSendVercation = false;
    private String sessionId, phoneNum, emailNum, firstLogin;
    private BindingPersonalPresenter personalPresenter;
    /**
     * checkPhoneCode and checkEmailCode keep the code that verified the current value in step one,
     * so step two can send it again with the new value.
     */
    private String userMobileNum, userEmailNum, phoneNum1, emailNum1, checkPhoneCode, checkEmailCode;
    /**
     * A single Message is reused for every EventBus post, with what and obj set just before each
     * post.
     */
    private Message message;
    /**
     * False while the user verifies the current value; applyResult sets it true after that step
     * succeeds, which switches both the code request and the submit to the new-value path.
     */
    private boolean currentPhoneClick, currentEmailClick;
    /**
     * Request code passed when sendCodeNum opens LearningAddActivity for a result.
     */
    private int REQUESTCODE_ONE = 0X42;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.change_userInfo_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bingding_personal;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        sessionId = PreferencesUtils.getString(this, Constant.SESSIONID);
        // Relies on personalPresenter having already been created and stored by getPresenter.
        personalPresenter.attachView(this, this);
        String btnType = getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        firstLogin = getIntent().getStringExtra("firstLogin");
        userMobileNum = getIntent().getStringExtra(Constant.USERMOBILENUM_KEY);
        userEmailNum = getIntent().getStringExtra(Constant.USEREMAILNUM_KEY);
        message = new Message();
        // Each branch hides both layouts and shows the one for its mode. With an unmatched value,
        // btnTypeEvent stays 0 and the submit click reaches the default case and does nothing.
        if (btnType.equals(Constant.BINDING_USERINFO_PHONENUM)) {
            btnTypeEvent = eventTypeBindingPhoneNum;//绑定手机号
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_phoneNum));
        } else if (btnType.equals(Constant.BINDING_USERINFO_EMAIL)) {
            btnTypeEvent = eventTypeBindingEmail;//绑定邮箱号
            hideAllUI();
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_email));
        } else if (btnType.equals(Constant.CHANGE_USERINFO_PHONENUM)) {
            btnTypeEvent = eventTypeChangePhoneNum;//修改手机号
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            // The change modes prefill the current value so the user first verifies it, and the
            // button reads next step instead of finishing.
            changePhoneNumEdt.setText(userMobileNum);
            changeUserTitleTv.setText(getResources().getString(R.string.check_phoneNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        } else if (btnType.equals(Constant.CHANGE_USERINFO_EMAIL)) {
            btnTypeEvent = eventTypeChangeEmail;//修改邮箱号
            hideAllUI();
            changeEmailEdt.setText(userEmailNum);
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.check_emailNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        }
        mGetPhoneTimerUtils = new CountDownTimerUtils(this, changePhoneNumGetVerfication, 60 * 1000, 1000);
        mGetEmailTimerUtils = new CountDownTimerUtils(this, changeEmailGetVerfication, 60 * 1000, 1000);
    }

    @Override
    public BindingPersonalPresenter getPresenter() {
        // Stores the instance as well as returning it, so initData and the click handlers use the
        // same presenter.
        return personalPresenter = new BindingPersonalPresenter(this);
    }

    private void hideAllUI() {
        changeEmailLayout.setVisibility(View.GONE);
        changePhoneNumLayout.setVisibility(View.GONE);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void applyResult(String applyMessage) {
        // Success callback from the presenter; what it does depends on both the mode and, for the
        // change modes, which step just succeeded.
        if (btnTypeEvent == eventTypeBindingPhoneNum) {
            // When the intent extra firstLogin equals "firstLogin", a ThirdLoginEvent is posted in
            // place of the toast and update message; both paths finish.
            if ("firstLogin".equals(firstLogin)) {
                EventBus.getDefault().post(new ThirdLoginEvent(firstLogin));
            } else {
                ToastUtil.show(applyMessage, Toast.LENGTH_SHORT);
                isSendVercation = false;
                message.what=Constant.UPDATE_USERINFO_PHONENUM;
                // Posts phoneNum as it was captured at submit time, not the current field text.
                message.obj=phoneNum;
                EventBus.getDefault().post(message);
            }
            finish();
        } else if (btnTypeEvent == eventTypeBindingEmail) {
            ToastUtil.show(applyMessage, Toast.LENGTH_SHORT);
            message.what=Constant.UPDATE_USERINFO_EMAIL;
            message.obj=emailNum;
            EventBus.getDefault().post(message);
            finish();
        } else if (btnTypeEvent == eventTypeChangePhoneNum) {
            if (currentPhoneClick) {
                ToastUtil.show(applyMessage, Toast.LENGTH_SHORT);
                message.what=Constant.UPDATE_USERINFO_PHONENUM;
                message.obj=phoneNum1;
                EventBus.getDefault().post(message);
                finish();
            } else {
                // Step one succeeded, so the screen now asks for the new number, and the next
                // clicks take the new-value branches.
                changeUserTitleTv.setText(getResources().getString(R.string.check_newPhoneNum));
                changeUserInfoBtn.setText(getResources().getString(R.string.save));
                changePhoneNumEdt.setText("");
                changePhoneVerificationEdt.setText("");
                mGetPhoneTimerUtils.cancel();
                // After cancel, onFinish is called by hand so the code button goes through its
                // end-of-countdown handling without waiting out the 60 seconds.
                mGetPhoneTimerUtils.onFinish();
                currentPhoneClick = true;
            }
        } else if (btnTypeEvent == eventTypeChangeEmail) {
            if (currentEmailClick) {
                // Step two of the email change posts the new address and finishes; unlike the
                // phone path it shows no toast.
                message.what=Constant.UPDATE_USERINFO_EMAIL;
                message.obj=emailNum1;
                EventBus.getDefault().post(message);
                finish();
            } else {
                changeUserTitleTv.setText(getResources().getString(R.string.check_newEmailNum));
                changeUserInfoBtn.setText(getResources().getString(R.string.save));
                changeEmailEdt.setText("");
                changeEmailVerificationEdt.setText("");
                mGetEmailTimerUtils.cancel();
                mGetEmailTimerUtils.onFinish();
                currentEmailClick = true;
            }
        }
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {

    }

    @Override
    public void showDataError(String message) {
        ToastUtil.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setLoginPwd() {

    }

    @Override
    public void setPerfectPwdSuccess(String message) {

    }

    @Override
    public void sendCodeNum(PublicEntity data) {
        Bundle bundle = new Bundle();
        // A non-null entity with status "SUBJECT" opens LearningAddActivity for a result instead
        // of starting a countdown. Any other reply shows its message and starts the phone
        // countdown.
        if (data.getEntity() != null && data.getStatus().equals("SUBJECT")) {
            bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
            startActivityForResult(LearningAddActivity.class, bundle,REQUESTCODE_ONE);
        } else {
            ToastUtil.show(data.getMessage(), Toast.LENGTH_SHORT);
            isSendVercation = false;
            mGetPhoneTimerUtils.start();
        }
    }

    @Override
    public void sendEmailCodeNum(String message) {
        ToastUtil.show(message, Toast.LENGTH_SHORT);
        // Email codes arrive through this separate callback, so only the email countdown is
        // started here.
        mGetEmailTimerUtils.start();
    }

    /**
     * Wired by the view binding to the back icon, both code buttons and the submit button, and
     * dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_user_title_back:
                finish();
                break;
            case R.id.change_phoneNum_getVerfication:
                //获取手机验证码
                if (btnTypeEvent == eventTypeBindingPhoneNum) {//绑定手机号
                    String phone = changePhoneNumEdt.getText().toString().trim();
                    // The purpose constant depends on mode and step. Binding sends
                    // COMPLETEINFORCODE. Changing sends SENDUPDATECODE before the current number
                    // is verified and SENDBINDCODE afterwards.
                    personalPresenter.sendMobileCode(phone, Constant.COMPLETEINFORCODE);
                } else if (btnTypeEvent == eventTypeChangePhoneNum) {//修改手机号
                    if (currentPhoneClick) {
                        String phone = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(phone, Constant.SENDBINDCODE);
                    } else {
                        String phone = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(phone, Constant.SENDUPDATECODE);
                    }
                }
                break;
            case R.id.change_email_getVerfication:
                //获取邮箱验证码
                if (btnTypeEvent == eventTypeBindingEmail) {//绑定邮箱
                    String email = changeEmailEdt.getText().toString().trim();
                    personalPresenter.sendEmailCode(email, Constant.SENDBINDCODE);
                } else {//修改邮箱
                    if (currentEmailClick) {
                        String email = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(email, Constant.SENDBINDCODE);
                    } else {
                        String email = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(email, Constant.SENDUPDATECODE);
                    }
                }
                break;
            case R.id.change_userInfo_btn:
                //绑定以及修改操作
                switch (btnTypeEvent) {
                    case eventTypeBindingPhoneNum://绑定手机号
                        // The number is captured here so applyResult can post the value that was
                        // actually submitted.
                        isSendVercation = true;
                        phoneNum = changePhoneNumEdt.getText().toString().trim();
                        String vercationCode1 = changePhoneVerificationEdt.getText().toString().trim();
                        personalPresenter.bindingPhoneNum(sessionId, vercationCode1, phoneNum);
                        break;
                    case eventTypeBindingEmail://绑定邮箱
                        emailNum = changeEmailEdt.getText().toString().trim();
                        String vercationCode = changeEmailVerificationEdt.getText().toString().trim();
                        // Binding email has no earlier verification step, so null goes where the
                        // change flow passes checkEmailCode.
                        personalPresenter.bindingEmailNum(emailNum, vercationCode, null);
                        break;
                    case eventTypeChangePhoneNum:
                        // Read on both steps, so the value posted after step two is the new
                        // number.
                        phoneNum1 = changePhoneNumEdt.getText().toString().trim();
                        if (currentPhoneClick) {
                            String newPhoneCode = changePhoneVerificationEdt.getText().toString().trim();
                            // Step two sends the new number, its own code and the code that
                            // verified the old number in step one.
                            personalPresenter.bindingPhoneNumNew(phoneNum1, newPhoneCode, checkPhoneCode);
                        } else {
                            checkPhoneCode = changePhoneVerificationEdt.getText().toString().trim();
                            personalPresenter.checkBindingPhoneNum(phoneNum1, checkPhoneCode, Constant.SENDUPDATECODE);
                        }
                        break;
                    case eventTypeChangeEmail:
                        emailNum1 = changeEmailEdt.getText().toString().trim();
                        if (currentEmailClick) {
                            String newEmailCode = changeEmailVerificationEdt.getText().toString().trim();
                            personalPresenter.bindingEmailNum(emailNum1, newEmailCode, checkEmailCode);
                        } else {
                            // Step one keeps the entered code for reuse when the new address is
                            // submitted.
                            checkEmailCode = changeEmailVerificationEdt.getText().toString().trim();
                            personalPresenter.checkBindingEmailNum(emailNum1, checkEmailCode);
                        }
                        break;
                    default:
                        break;
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a teardown before initData created the timers; cancelling stops
        // further ticks from updating the code buttons.
        if (mGetPhoneTimerUtils != null) {
            mGetPhoneTimerUtils.cancel();
        }
        if (mGetEmailTimerUtils != null) {
            mGetEmailTimerUtils.cancel();
        }
        super.onDestroy();
        Log.d("H5Activity", "onDestroy");
    }
}

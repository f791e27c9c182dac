/*
 * Drives a screen that binds a phone number or email to the account, or moves it to a new one,
 * with the mode chosen by the intent's type extra. initData stores the mode in btnTypeEvent and
 * shows one input layout; onViewClicked asks the presenter for codes or submits; the presenter
 * answers through applyResult, sendCodeNum and sendEmailCodeNum. Rebinding takes two steps: the
 * first verifies the old value and keeps its code in checkPhoneCode or checkEmailCode, then
 * currentPhoneClick or currentEmailClick flips so the same button submits the new value with that
 * kept code. On success the new value is posted on EventBus in a Message.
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

public class LoginBindingPhoneActivity extends BaseActivity<BindingPersonalPresenter,PublicEntity> implements BindingPersonalContract.View{
    /**
     * These view fields are package-private so LoginBindingPhoneActivity_ViewBinding can assign
     * them and null them again in unbind.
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
     * Assigned only in getPresenter, while initData dereferences it, so getPresenter must run
     * before initData.
     */
    private BindingPersonalPresenter personalPresenter;
    /**
     * phoneNum and emailNum hold the value submitted in the plain binding modes, phoneNum1 and
     * emailNum1 the value in the rebinding modes; applyResult posts these as Message.obj after
     * success. sessionId is only passed to bindingPhoneNum.
     */
    private String sessionId, phoneNum, phoneNum1, emailNum,emailNum1;
    /**
     * Holds one of the four event constants below, or stays 0 when the type extra matches none of
     * them; both onViewClicked and applyResult branch on it.
     */
    private int btnTypeEvent;

    /**
     * Both timers run 60 * 1000 = 60000 ms with 1000 ms ticks, each attached to its own get-code
     * TextView.
     */
    private CountDownTimerUtils mGetPhoneTimerUtils, mGetEmailTimerUtils;
    private boolean isSendVercation = false;//是否已经发送了验证码
    /**
     * Created once in initData and reused: applyResult overwrites what and obj before each post.
     */
    private Message message;

    private String userEmailNum, userMobileNum;//绑定手机号，电子邮件，换绑需要用的

    private String checkPhoneCode, checkEmailCode, firstLogin;//保存第一步验证用的验证码

    /**
     * False until step one of a rebind succeeds in applyResult; after that the code request, the
     * submit and the result handling all take their step-two branches.
     */
    private boolean currentPhoneClick, currentEmailClick;

    /**
     * Declared final with constant initializers so they can serve as case labels in the switch
     * statements.
     */
    private final int eventTypeBindingPhoneNum = 1, eventTypeBindingEmail = 3, eventTypeChangePhoneNum = 2, eventTypeChangeEmail = 4;
    private String appType;
    /**
     * Request code for LearningAddActivity in sendCodeNum; 0x42 is 66.
     */
    private int REQUESTCODE_ONE = 0x42;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.change_userInfo_stateView);
    }

    @Override
    protected void initData() {
        sessionId = PreferencesUtils.getString(this, Constant.SESSIONID);
        personalPresenter.attachView(this, this);
        // Selects the mode; with a type matching no branch, btnTypeEvent stays 0, the submit
        // switch matches no case, the phone code button does nothing and the email code button
        // falls into its rebind branch.
        String type = getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        firstLogin = getIntent().getStringExtra("firstLogin");
        appType = getIntent().getStringExtra("thirdType");
        userMobileNum = getIntent().getStringExtra(Constant.USERMOBILENUM_KEY);
        userEmailNum = getIntent().getStringExtra(Constant.USEREMAILNUM_KEY);
        message = new Message();
        if (type.equals(Constant.BINDING_USERINFO_PHONENUM)) {//绑定手机号
            btnTypeEvent = eventTypeBindingPhoneNum;
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_phoneNum));

        } else if (type.equals(Constant.BINDING_USERINFO_EMAIL)) {//绑定邮箱
            btnTypeEvent = eventTypeBindingEmail;
            hideAllUI();
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_email));
        } else if (type.equals(Constant.CHANGE_USERINFO_PHONENUM)) {//改绑手机号
            btnTypeEvent = eventTypeChangePhoneNum;
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            changePhoneNumEdt.setText(userMobileNum);
            changeUserTitleTv.setText(getResources().getString(R.string.check_phoneNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        } else if (type.equals(Constant.CHANGE_USERINFO_EMAIL)) {//改绑邮箱
            btnTypeEvent = eventTypeChangeEmail;
            hideAllUI();
            changeEmailEdt.setText(userEmailNum);
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.check_emailNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        }
        // The timers are built after the mode is chosen and are started only when a code request
        // reports back.
        mGetPhoneTimerUtils = new CountDownTimerUtils(this, changePhoneNumGetVerfication, 60 * 1000, 1000);
        mGetEmailTimerUtils = new CountDownTimerUtils(this, changeEmailGetVerfication, 60 * 1000, 1000);
    }

    /**
     * Hides both layouts so that only the one made visible right after this call is shown.
     */
    private void hideAllUI() {
        changeEmailLayout.setVisibility(View.GONE);
        changePhoneNumLayout.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter() {

    }


    @Override
    protected void reloadActivity() {

    }

    @Override
    public BindingPersonalPresenter getPresenter() {
        personalPresenter = new BindingPersonalPresenter(this);
        return personalPresenter;
    }


    @Override
    public void showDataSuccess(PublicEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {
        ToastUtil.show(errorMessage,Toast.LENGTH_SHORT);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login_bingding_phone;
    }

    /**
     * Receives clicks from the four views wired in LoginBindingPhoneActivity_ViewBinding and
     * branches on the view ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_user_title_back:
// 返回
                finish();
                break;
            // Plain binding always asks for SENDBINDCODE; rebinding asks for SENDUPDATECODE for
            // the old address in step one and SENDBINDCODE for the new address in step two.
            case R.id.change_email_getVerfication:// 获取邮箱验证码
                if (btnTypeEvent == eventTypeBindingEmail) {//绑定邮箱时 获取验证码
                    String emailNum = changeEmailEdt.getText().toString().trim();
                    personalPresenter.sendEmailCode(emailNum, Constant.SENDBINDCODE);
                } else {//换绑邮箱时 获取验证码
                    if (currentEmailClick) {//第二步验证邮箱，发送绑定要用的验证码
                        String emailNum = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(emailNum, Constant.SENDBINDCODE);
                    } else {//第一步验证邮箱 发送改绑要用的验证码
                        String emailNum = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(emailNum, Constant.SENDUPDATECODE);
                    }
                }
                break;
            // Plain phone binding asks for COMPLETEINFORCODE rather than SENDBINDCODE; in the
            // email modes this button sends nothing.
            case R.id.change_phoneNum_getVerfication://发送验证码
                if (btnTypeEvent == eventTypeBindingPhoneNum) {
                    String phoneNum = changePhoneNumEdt.getText().toString().trim();
                    personalPresenter.sendMobileCode(phoneNum, Constant.COMPLETEINFORCODE);
                } else if (btnTypeEvent == eventTypeChangePhoneNum) {
                    if (currentPhoneClick) {// 第二步验证手机号 获取绑定要用的验证码
                        String phoneNum = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(phoneNum, Constant.SENDBINDCODE);
                    } else {//第一步验证手机号 获取改绑要用的验证码
                        String phoneNum = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(phoneNum, Constant.SENDUPDATECODE);
                    }
                }
                break;
            case R.id.change_userInfo_btn:// 点击保存
                switch (btnTypeEvent) {
                    case eventTypeBindingPhoneNum:
                        // Cleared again in applyResult's non-first-login branch and in
                        // sendCodeNum's toast branch.
                        isSendVercation = true;
                        phoneNum = changePhoneNumEdt.getText().toString().trim();
                        String verfecation = changePhoneVerificationEdt.getText().toString().trim();
                        personalPresenter.bindingPhoneNum(sessionId, verfecation, phoneNum);
                        break;
                    case eventTypeBindingEmail://点击绑定邮箱

                        emailNum = changeEmailEdt.getText().toString().trim();
                        String verfecationEmail = changeEmailVerificationEdt.getText().toString().trim();
                        // Plain binding passes null as the third argument, where the rebind's
                        // second step passes the stored checkEmailCode.
                        personalPresenter.bindingEmailNum(emailNum, verfecationEmail, null);

                        break;
                    case eventTypeChangePhoneNum://点击换绑手机号
                        //改绑电话号码，第一步点击验证旧的号码，第二步验证新的号码


                        phoneNum1 = changePhoneNumEdt.getText().toString().trim();
                        if (currentPhoneClick) {//第二步，验证新的电话号码
                           String  newVerficationCode = changePhoneVerificationEdt.getText().toString().trim();
                            // The code verified for the old number in step one goes along with the
                            // new number and its code.
                            personalPresenter.bindingPhoneNumNew(phoneNum1, newVerficationCode, checkPhoneCode);

                        } else {//第一步验证电话号码
                          String  oldVerficationCode = changePhoneVerificationEdt.getText().toString().trim();
                            // Stored before the request so step two can still send it after the
                            // fields are cleared.
                            checkPhoneCode = oldVerficationCode;
                            // Uses SENDUPDATECODE, the same code type step one requested for the
                            // old number.
                            personalPresenter.checkBindingPhoneNum(phoneNum1, oldVerficationCode,Constant.SENDUPDATECODE);
                        }

                        break;
                    case eventTypeChangeEmail:
                        //改绑邮箱，第一步点击验证旧的邮箱，第二步验证新的邮箱

                        emailNum1 = changeEmailEdt.getText().toString().trim();
                        if (currentEmailClick) {//第二步，验证
                            String  newVerficationCode = changeEmailVerificationEdt.getText().toString().trim();
                            personalPresenter.bindingEmailNum(emailNum1, newVerficationCode, checkEmailCode);

                        } else {//第一步验证邮箱
                            String  oldVerficationCode = changeEmailVerificationEdt.getText().toString().trim();
                            checkEmailCode = oldVerficationCode;
                            // Keeps checkEmailCode first so the second step's bindingEmailNum call
                            // can send it with the new address.
                            personalPresenter.checkBindingEmailNum(emailNum1, oldVerficationCode);
                        }

                        break;


                }
                break;

        }
    }

    /**
     * Presenter callback: opens LoginSetPwdActivity carrying the third-party type and closes this
     * screen.
     */
    @Override
    public void setLoginPwd() {//设置密码
        Bundle bundle = new Bundle();
        bundle.putString("thirdType", appType);
        startActivity(LoginSetPwdActivity.class, bundle);
        finish();
    }


    @Override
    public void applyResult(String msg) {
        // Runs after the presenter accepts a submit; the branch depends on the mode and, for
        // rebinding, on which step just succeeded.
        switch (btnTypeEvent) {
            case eventTypeBindingPhoneNum:
                // Only when the firstLogin extra equals "firstLogin": a "SUBJECT" result opens
                // GuideChooseLessonActivity with TO_LOGIN_TYPE 2, any other result posts a
                // ThirdLoginEvent; both paths then finish.
                if ("firstLogin".equals(firstLogin)) {
                    Log.i("wtf", "去绑定专业");
                    if (msg.equals("SUBJECT")) {
                        //跳转到绑定专业
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.TO_LOGIN_TYPE, 2);//跳转页面
                        bundle.putString("thirdType", appType);
                        startActivity(GuideChooseLessonActivity.class, bundle);
                    } else {
                        EventBus.getDefault().post(new ThirdLoginEvent(firstLogin));
                    }
                } else {//非首次登录

                    ToastUtil.show(msg,Toast.LENGTH_SHORT);
                    isSendVercation = false;
                    // Other screens learn the new number through this EventBus post rather than
                    // through an activity result.
                    message.what = Constant.UPDATE_USERINFO_PHONENUM;
                    message.obj = phoneNum;
                    EventBus.getDefault().post(message);
                }
                finish();
                break;
            case eventTypeChangePhoneNum://点击换绑手机号
                //改绑电话号码，第一步点击验证旧的号码，第二步验证新的号码
                if (currentPhoneClick) {//第二步，绑定手机号
                    ToastUtil.show(msg, Toast.LENGTH_SHORT);
                    message.what = Constant.UPDATE_USERINFO_PHONENUM;
                    message.obj = phoneNum1;
                    EventBus.getDefault().post(message);
                    finish();
                } else {//第一步验证电话号码
                    // Step one passed: the screen is switched to entering the new number, with the
                    // button now reading save.
                    changeUserTitleTv.setText(getResources().getString(R.string.check_newPhoneNum));
                    changeUserInfoBtn.setText(getResources().getString(R.string.save));
                    changePhoneNumEdt.setText("");
                    changePhoneVerificationEdt.setText("");
                    // CountDownTimer.cancel does not call onFinish, so it is called directly to
                    // run the finish handling on the code button without waiting out the
                    // countdown.
                    mGetPhoneTimerUtils.cancel();
                    mGetPhoneTimerUtils.onFinish();
                    // Set last, so the next click on the button and the next result both take the
                    // step-two branch.
                    currentPhoneClick = true;//绑定手机号
                }
                break;
            case eventTypeBindingEmail:
                ToastUtil.show(msg, Toast.LENGTH_SHORT);
                message.what = Constant.UPDATE_USERINFO_EMAIL;
                message.obj = emailNum;
                EventBus.getDefault().post(message);
                finish();
                break;
            case eventTypeChangeEmail:
                //改绑邮箱，第一步点击验证旧的邮箱，第二步验证新的邮箱

                if (currentEmailClick) {//第二步，验证
                    message.what = Constant.UPDATE_USERINFO_EMAIL;
                    message.obj = emailNum1;
                    EventBus.getDefault().post(message);
                    finish();
                } else {//第一步验证邮箱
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

    /**
     * 发送验证码的返回值
     *
     * @param data
     */
    @Override
    public void sendCodeNum(PublicEntity data) {
        Bundle bundle = new Bundle();
        // A non-null entity with status "SUBJECT" opens LearningAddActivity with LEARNING_FLAG set
        // to LEARNING_SUB and request code REQUESTCODE_ONE; any other reply shows the message and
        // starts the phone countdown.
        if(data.getEntity()!=null && data.getStatus().equals("SUBJECT")) {//是否要授权专业
            bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
            startActivityForResult(LearningAddActivity.class,bundle, REQUESTCODE_ONE);
        }else {
            ToastUtil.show(data.getMessage(), Toast.LENGTH_SHORT);
            isSendVercation = false;
            // Only the phone timer starts here, since email code replies arrive through
            // sendEmailCodeNum.
            mGetPhoneTimerUtils.start();
        }
    }

    @Override
    public void sendEmailCodeNum(String message) {
        ToastUtil.show(message, Toast.LENGTH_SHORT);
        mGetEmailTimerUtils.start();
    }


    @Override
    public void applyResult() {

    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy before initData created the timers; cancelling stops
        // ticks that would touch the countdown views after the screen is gone.
        if (mGetPhoneTimerUtils != null) {
            mGetPhoneTimerUtils.cancel();
        }
        if (mGetEmailTimerUtils != null) {
            mGetEmailTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPerfectPwdSuccess(String message) {

    }


}

/*
 * Runs the sign-up screen. The user enters a phone number, verification code and password and
 * ticks an agreement box. The activity reads these views and hands the values to
 * RegisterAccountPresenter. The presenter answers through the contract callbacks below. A
 * verification-code reply starts a countdown on the "get code" button. A registration reply either
 * stores the session and opens the main screen, or routes to a follow-up screen chosen by the
 * returned status.
 */
package com.talrivel.dasheng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.RegisterAccountContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.RegisterAccountPresenter;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.ClickProxy;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.CountDownTimerUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

public class RegisterAccountActivity extends BaseActivity<RegisterAccountPresenter, PublicEntity> implements RegisterAccountContract.View {

    /**
     * Package-private so the generated binding class in this package can assign them. They are
     * filled before the screen is used and set back to null by unbind.
     */
    ImageView registerTitleBack;
    EditText registerAccountEdt;
    EditText registerVerificationEdt;
    TextView registerGetVerfication;
    EditText registerPwdEdt;
    CheckBox registerYesCkb;
    TextView registermsgTv;
    TextView registerSuccessTv;
    /**
     * Assigned only in getPresenter. initView and the click handlers use this stored instance, so
     * getPresenter must have run before them.
     */
    private RegisterAccountPresenter registerAccountPresenter;
    private int fromWhere;
    private String mobileNum;
    private String verificationCode;
    private String pwd;
    private int REQUESTCODE_ONE = 66;
    /**
     * Holds only the most recent countdown, so onDestroy can cancel it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.register_card_view);
    }

    @Override
    public RegisterAccountPresenter getPresenter() {
        // Each call builds a new presenter and replaces the stored one.
        registerAccountPresenter = new RegisterAccountPresenter(this);
        return registerAccountPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_account;
    }

    @Override
    protected void initView() {
        // The button is also re-enabled after each server reply (see VerificationCodeError and
        // showDataSuccess).
        registerSuccessTv.setEnabled(true);
        registerAccountPresenter.attachView(this, this);
    }

    /**
     * Counts presses of the register button across the screen's lifetime. It returns to 0 only in
     * the else branch below.
     */
    private int numClickRegister = 0;

    @Override
    protected void initData() {
        // Falls back to -1 when the intent carries no login-type extra.
        fromWhere = getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);
        registerSuccessTv.setOnClickListener(new ClickProxy() {
            @Override
            protected void onIClick(View view) {
                numClickRegister++;
                // Presses 1 to 3 submit; press 4 only shows a wait toast and resets the counter.
                // For example, presses 1, 2 and 3 call registerAccountId, press 4 toasts, and
                // press 5 submits again as count 1.
                if (numClickRegister < 4) {
                    Log.e("yzs", numClickRegister + "");
                    mobileNum = registerAccountEdt.getText().toString().trim();
                    verificationCode = registerVerificationEdt.getText().toString().trim();
                    pwd = registerPwdEdt.getText().toString().trim();
                    boolean checked = registerYesCkb.isChecked();
                    Log.e("yzs", mobileNum);
                    // The agreement checkbox state is passed along as it is. Whether an unticked
                    // box blocks registration is decided by the presenter.
                    registerAccountPresenter.registerAccountId(mobileNum, verificationCode, pwd, checked);
                } else {
                    ToastUtil.show("可以尝试稍等片刻", Toast.LENGTH_SHORT);
                    numClickRegister = 0;
                }
            }
        });
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked(View view) {
        Bundle bundle;
        // register_success_tv has no case here, so registration never goes through this switch. It
        // is handled by the listener set in initData.
        switch (view.getId()) {
            case R.id.register_getVerfication:
                mobileNum = registerAccountEdt.getText().toString().trim();
                registerAccountPresenter.getVerificationCode(mobileNum);
                break;
            case R.id.registermsg_tv:
                startActivity(ProtocolActivity.class);
                break;
            case R.id.registermsg2_tv:
                bundle = new Bundle();
                bundle.putBoolean("isPrivacy",true);
                startActivity(ProtocolActivity.class,bundle);
                break;
            case R.id.register_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void VerificationCodeSuccess(PublicEntity publicEntity) {
        showShortToast(publicEntity.getMessage());
        // The button is greyed only when the server message is exactly the "sent" text. The
        // countdown below starts whether or not it matched.
        if (publicEntity.getMessage().equals("短信发送成功")) {
            registerGetVerfication.setTextColor(Color.GRAY);
            registerGetVerfication.setBackground(getResources().getDrawable(R.drawable.btn_circle_gray));
        }
        // Passes 60000 and 1000 to the timer utility together with the button it drives.
        mCountDownTimerUtils = new CountDownTimerUtils(this, registerGetVerfication, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void VerificationCodeError(String message) {
        // Re-enables the register button after a failed code request. showDataError only shows the
        // message.
        registerSuccessTv.setEnabled(true);
        ToastUtil.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDataError(String errorMessage) {
        ToastUtil.show(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        registerSuccessTv.setEnabled(true);
        // A reply without a user entity is routed by its status string. "SUBJECT" opens lesson
        // choice with login type 2, "MOBILE" opens phone binding, and any other status opens
        // nothing.
        if (datas.getEntity() == null) {
            Bundle bundle = new Bundle();
            if (datas.getStatus().equals("SUBJECT")) {
                startActivity(GuideChooseLessonActivity.class,
                        BundleFactory.builder().putData(Constant.TO_LOGIN_TYPE, 2).end());
            } else if (datas.getStatus().equals("MOBILE")) {
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                startActivity(BindingPersonalActivity.class, bundle);
            }
        } else {
            // Saves the user id, nickname and session id to preferences. The session id is also
            // copied to the static token in DemoApplication, so later code can read it without
            // preferences.
            PreferencesUtils.putInt(RegisterAccountActivity.this, Constant.USERIDKEY, datas.getEntity().getId());
            PreferencesUtils.putString(RegisterAccountActivity.this, Constant.USER_NAME_KEY,
                    datas.getEntity().getNickname());
            PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, datas.getSessionId());
            DemoApplication.userLoginToken = datas.getSessionId();
            startActivity(MainActivity.class);
        }
        // Runs on every success path, so this screen always closes after a registration reply,
        // even when no status matched.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null until a code has been sent at least once. Cancelling stops the timer from updating
        // the button after the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}

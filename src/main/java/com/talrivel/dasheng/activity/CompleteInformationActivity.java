/*
 * Collects a phone number, a verification code and the agreement checkbox, and hands them to the
 * presenter to complete the user's profile. Asking for a code calls getVerificationCode, and a
 * successful answer reaches showDataSuccess, which shows the server message and starts a countdown
 * on the get-code text. Submitting reads the stored session id and calls completeInformation.
 * applyResult opens the lesson-choosing guide with the login type received in the starting intent,
 * then closes this screen. Errors are shown as a short toast, and the countdown is cancelled in
 * onDestroy.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CompleteInformationContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.CompleteInformationPresenter;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.CountDownTimerUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.PreventClicks;
import com.talrivel.dasheng.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 完善资料
 */
public class CompleteInformationActivity extends BaseActivity<CompleteInformationPresenter, PublicEntity> implements CompleteInformationContract.View {


    @BindView(R.id.register_title_back)
    ImageView registerTitleBack;
    @BindView(R.id.register_account_edt)
    EditText registerAccountEdt;
    @BindView(R.id.register_verification_edt)
    EditText registerVerificationEdt;
    @BindView(R.id.register_getVerfication)
    TextView registerGetVerfication;
    @BindView(R.id.register_pwd_edt)
    EditText registerPwdEdt;
    @BindView(R.id.register_yes_ckb)
    CheckBox registerYesCkb;
    @BindView(R.id.registermsg_tv)
    TextView registermsgTv;
    @BindView(R.id.register_success_tv)
    TextView registerSuccessTv;
    private String mobileNum;//输入的手机号
    private String verificationCode; //用户输入的验证码

    /**
     * Holds the presenter created in getPresenter, which is the instance that initView attaches
     * and the click handlers call.
     */
    private CompleteInformationPresenter registerAccountPresenter;
    /**
     * Read in initData from the intent extra Constant.TO_LOGIN_TYPE, defaulting to 0, and passed
     * on unchanged in applyResult.
     */
    private int fromWhere;
    private String pwd;
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.register_card_view);
    }

    @Override
    public void applyResult() {
        startActivity(GuideChooseLessonActivity.class, BundleFactory.builder()
                .putData(Constant.TO_LOGIN_TYPE, fromWhere)
                .end());
        finish();
    }

    @Override
    public CompleteInformationPresenter getPresenter() {
        // Keeping a reference here as well as returning it lets this class call its own presenter
        // field directly.
        return registerAccountPresenter = new CompleteInformationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_information;
    }

    @Override
    public void setAdapter() {
    }

    @Override
    protected void initView() {
        registerAccountPresenter.attachView(this, this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        fromWhere = intent.getIntExtra(Constant.TO_LOGIN_TYPE, 0);
        Log.i("zq","完善资料页面initData: loginType-----------" + fromWhere);
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        //获取验证码时，显示返回的提示信息
        ToastUtil.showShort(datas.getMessage());

        // 60000 ms in total with a 1000 ms interval gives up to 60 one-second ticks on the
        // get-code text view. A new timer is created on each successful code request.
        mCountDownTimerUtils = new CountDownTimerUtils(this, registerGetVerfication, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @OnClick({R.id.register_title_back, R.id.register_getVerfication, R.id.registermsg_tv, R.id.register_success_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            case R.id.register_getVerfication:
                //获取验证码
                if (PreventClicks.isFastClick()) {
                    // The request is sent only when PreventClicks.isFastClick() returns true.
                    mobileNum = registerAccountEdt.getText().toString().trim();
                    registerAccountPresenter.getVerificationCode(mobileNum);
                }
                break;
            case R.id.registermsg_tv:
                //条约
                startActivity(ProtocolActivity.class);
                break;
            case R.id.register_success_tv:
                //去注册
                mobileNum = registerAccountEdt.getText().toString().trim();
                verificationCode = registerVerificationEdt.getText().toString().trim();
                // The session id is read from preferences under Constant.SESSIONID and sent
                // together with the form values.
                String sessionId = PreferencesUtils.getString(CompleteInformationActivity.this, Constant.SESSIONID);
                boolean isReadTreaty = registerYesCkb.isChecked();
                // The checkbox state is passed as it stands and is not checked here, so whether an
                // unchecked box blocks the request is up to the presenter.
                registerAccountPresenter.completeInformation(
                        verificationCode, sessionId, mobileNum, isReadTreaty);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer stays null until the first successful code request, hence the check.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}

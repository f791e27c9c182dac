/*
 * Presenter for a screen that binds a mobile number to the current session. It checks the input,
 * asks the server to send a verification code, then submits the code, phone and session id. Each
 * request runs in the same order: reset the shared ParameterUtils parameters, put the request
 * fields, take the sorted map, sign it, and pass the signature, the map's timestamp entry and the
 * same field values to CompleteInformationModel. Results go to the attached view. A successful
 * completion also stores the returned user's id, nickname, session token and avatar in preferences
 * and in DemoApplication.userLoginToken.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CompleteInformationContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.model.CompleteInformationModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PhoneUtil;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class CompleteInformationPresenter extends BasePresenter<CompleteInformationContract.View> implements CompleteInformationContract.Presenter {
    private final Context mContext;
    CompleteInformationModel registerAccountModel;
    private String userId;

    public CompleteInformationPresenter(Context mContext) {
        registerAccountModel = new CompleteInformationModel();
        this.mContext = mContext;
        // The stored user id is read once here and turned into a string, so a later change in
        // preferences does not update this field.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getVerificationCode(String phone) {
        // An invalid number returns before any parameter is reset or request is sent, so the view
        // only receives the error message.
        if (!PhoneUtil.isMobile(phone)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        // Resetting first keeps fields from an earlier request out of the signed map. The
        // signature covers mobile and status plus whatever else the map holds, so the values
        // passed to sendMobileCode must match the ones put here.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", phone);
        ParameterUtils.putParams("status", Constant.COMPLETEINFORCODE);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(registerAccountModel.sendMobileCode(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), phone, Constant.COMPLETEINFORCODE)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity mVerificationCodeEntity) throws Exception {
                        if (mVerificationCodeEntity.isSuccess()) {
                            mView.showDataSuccess(mVerificationCodeEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(mVerificationCodeEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is split by current connectivity. When offline, the no-network
                        // message is shown. Otherwise the throwable's message is shown, the
                        // content view is restored and the error is logged.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("获取手机验证码异常:" + throwable.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "获取手机验证码异常:" + throwable.getMessage());
                        }
                    }
                }));

    }

    @Override
    public void completeInformation(String verificationCode, String sessionId, String phone, boolean isAgreeSelect) {
        // The format check runs first, so input failing PhoneUtil.isMobile reports the
        // invalid-number message. The agreement checkbox is checked last, only after the phone and
        // code checks pass.
        if (!PhoneUtil.isMobile(phone)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mView.showDataError("手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            mView.showDataError("验证码不能为空!");
            return;
        }
        if (!isAgreeSelect) {
            mView.showDataError("请同意用户协议");
            return;
        }
        // The loading view shown here is replaced by showContentView on every branch of both
        // result handlers below.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId", sessionId);
        ParameterUtils.putParams("mobileCode", verificationCode);
        ParameterUtils.putParams("mobile", phone);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(registerAccountModel.completeInformation(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), sessionId, verificationCode, phone)
                .subscribe(registerSuccessEntity -> {
                    // On success the view is told through applyResult first. Then the returned
                    // entity's id, nickname and avatar and the response's session id are written
                    // to preferences. The session id is also assigned to
                    // DemoApplication.userLoginToken.
                    if (registerSuccessEntity.isSuccess()) {
                        mView.showContentView();
                        mView.applyResult();
                        PreferencesUtils.putInt(mContext, Constant.USERIDKEY, registerSuccessEntity.getEntity().getId());
                        PreferencesUtils.putString(mContext, Constant.USER_NAME_KEY, registerSuccessEntity.getEntity().getNickname());
                        PreferencesUtils.putString(mContext, Constant.USER_LOGIN_TOKEN, registerSuccessEntity.getSessionId());
                        DemoApplication.userLoginToken = registerSuccessEntity.getSessionId();
                        PreferencesUtils.putString(mContext, Constant.USER_HEAD_URL, registerSuccessEntity.getEntity().getAvatar());
                    } else {
                        mView.showDataError(registerSuccessEntity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    if (!NetWorkUtils.isNetConnected(mContext)) {
                        mView.showDataError("没有网络连接,请检查网络!");
                        mView.showContentView();
                    } else {
                        mView.showDataError("注册账号异常:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "注册账号异常:" + throwable.getMessage());
                    }
                }));
    }
}

/*
 * Checks phone, email and code input, then runs signed requests for these actions: sending SMS and
 * email codes, binding a phone or email, checking the old one before a change, and setting a
 * password after a third-party first login. Every request clears the shared ParameterUtils
 * parameters, puts its values, signs the resulting map and passes that signature and the map's
 * timestamp entry to the model. The three binding calls share the private applyResult handler.
 * setPerfectPwd chains two requests: the RSA key fetch, then the password submission built from
 * its result.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.BindingPersonalContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.RsaEntity;
import com.talrivel.dasheng.model.BindingPersonalModel;
import com.talrivel.dasheng.model.RsaModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PhoneUtil;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RSAUtils;

import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * 绑定/更换手机号、邮箱，以及第三方首次登录设置密码。绑定或校验成功都通过 applyResult(message) 回到页面，
 * 换绑的两步由页面自己区分。
 */
public class BindingPersonalPresenter extends BasePresenter<BindingPersonalContract.View> implements BindingPersonalContract.Presenter {
    /**
     * Serves every request in this class except the RSA key fetch, which goes through rsaModel.
     */
    private final BindingPersonalModel model = new BindingPersonalModel();
    private final RsaModel rsaModel = new RsaModel();

    public BindingPersonalPresenter(Context context) {
        this.context = context;
    }

    /**
     * Reads the stored user id as an int from preferences and returns its decimal string. Callers
     * read it once and use the same string both for signing and as the request argument.
     */
    private String userId() {
        return String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    /**
     * Checks for emptiness first, then checks the format with PhoneUtil.isMobile. Either failure
     * shows its own message and returns false, and callers return at once, so no request starts.
     */
    private boolean checkPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            mView.showDataError("手机号不能为空!");
            return false;
        }
        if (!PhoneUtil.isMobile(mobile)) {
            mView.showDataError("手机号码不正确!");
            return false;
        }
        return true;
    }

    /**
     * Shows the caller's message and returns false for null or empty text. Callers chain it with
     * || after the other checks, so only the first failing check shows a message.
     */
    private boolean checkText(String text, String emptyMessage) {
        if (TextUtils.isEmpty(text)) {
            mView.showDataError(emptyMessage);
            return false;
        }
        return true;
    }

    @Override
    public void sendMobileCode(String mobile, String status) {
        // status is signed and sent exactly as given. A successful response goes whole to
        // sendCodeNum, while the email variant below passes only the message.
        if (!checkPhone(mobile)) return;
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobile);
        ParameterUtils.putParams("status", status);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.sendMobileCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), mobile, status).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.sendCodeNum(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("获取验证码异常:" + throwable.getMessage())));
    }

    @Override
    public void sendEmailCode(String email, String status) {
        if (!checkText(email, "邮箱不能为空!")) return;
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", email);
        ParameterUtils.putParams("status", status);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.sendEmailCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), email, status).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.sendEmailCodeNum(entity.getMessage());
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("获取邮箱验证码异常:" + throwable.getMessage())));
    }

    // 首次登录绑定手机：服务器要求选专业时回传 "SUBJECT"。
    @Override
    public void bindingPhoneNum(String sessionId, String mobileCode, String mobile) {
        // Only the phone and the code are checked locally; sessionId is put and sent as given.
        if (!checkPhone(mobile) || !checkText(mobileCode, "验证码不能为空!")) return;
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId", sessionId);
        ParameterUtils.putParams("mobileCode", mobileCode);
        ParameterUtils.putParams("mobile", mobile);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        applyResult(model.bindingPhoneNum(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), sessionId, mobileCode, mobile));
    }

    @Override
    public void bindingPhoneNumNew(String mobile, String code, String oldCode) {
        // userId is read once, before the parameters are reset, so the signed value and the value
        // sent are the same string.
        if (!checkPhone(mobile) || !checkText(code, "验证码不能为空!")) return;
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobile);
        ParameterUtils.putParams("code", code);
        ParameterUtils.putParams("oldCode", oldCode);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        applyResult(model.bindingPhoneNumNew(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), mobile, code, oldCode, userId));
    }

    // oldCode is null for a first binding; then it is neither signed nor sent.
    @Override
    public void bindingEmailNum(String email, String code, String oldCode) {
        if (!checkText(email, "邮箱不能为空!") || !checkText(code, "验证码不能为空!")) return;
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", email);
        ParameterUtils.putParams("code", code);
        if (oldCode != null) {
            ParameterUtils.putParams("oldCode", oldCode);
        }
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        applyResult(model.bindingEmailNum(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), email, code, oldCode, userId));
    }

    // 换绑第一步：校验旧手机号的验证码；status 不是接口字段。
    @Override
    public void checkBindingPhoneNum(String mobile, String mobileCode, String status) {
        if (!checkPhone(mobile) || !checkText(mobileCode, "验证码不能为空!")) return;
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobile);
        ParameterUtils.putParams("mobileCode", mobileCode);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The old-phone check signs and sends only mobile and mobileCode.
        addSubscription(model.checkOldPhoneNum(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), mobile, mobileCode).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.applyResult(entity.getMessage());
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("验证手机号异常:" + throwable.getMessage())));
    }

    @Override
    public void checkBindingEmailNum(String email, String emailCode) {
        if (!checkText(email, "邮箱不能为空!") || !checkText(emailCode, "验证码不能为空!")) return;
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", email);
        ParameterUtils.putParams("emailCode", emailCode);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.checkBindingEmailNum(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), email, emailCode).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.applyResult(entity.getMessage());
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("验证邮箱异常:" + throwable.getMessage())));
    }

    // Like registration: fetch the RSA key first, then send both passwords encoded with it.
    @Override
    public void setPerfectPwd(String pwd, String confirmPwd) {
        // The loading view is shown before the key fetch. Both handlers of the chain call
        // showContentView, so loading ends on success, on a failed response and on an error.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The key request is signed after resetParams and noParams, with no values put.
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .flatMap((RsaEntity rsa) -> {
                    String key = rsa.getEntity().getPublicKey();
                    String password = RSAUtils.encodePwd(pwd, key);
                    String confirm = RSAUtils.encodePwd(confirmPwd, key);
                    String userId = userId();
                    String token = PreferencesUtils.getString(context, Constant.SESSIONID);
                    ParameterUtils.resetParams();
                    ParameterUtils.putParams("userId", userId);
                    ParameterUtils.putParams("token", token);
                    ParameterUtils.putParams("userPassword", password);
                    ParameterUtils.putParams("confirmPassword", confirm);
                    ParameterUtils.putParams("rsaSign", rsa.getEntity().getSign());
                    TreeMap<String, String> map = ParameterUtils.getParamsMap();
                    return model.setPerfectPwd(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                            map.get(Constant.TIME_STAMP), userId, token, password, confirm, rsa.getEntity().getSign());
                }).subscribe(entity -> {
                    mView.showContentView();
                    if (entity.isSuccess()) {
                        mView.setPerfectPwdSuccess(entity.getMessage());
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    mView.showContentView();
                    mView.showDataError("设置密码异常:" + throwable.getMessage());
                }));
    }

    /**
     * Shared result handler for the three binding calls. When the server status is "SUBJECT", that
     * status string goes to applyResult instead of the message, so the page can tell that case
     * apart. Any other success passes the message. For example, status "OK" with message "绑定成功"
     * gives applyResult("绑定成功"). A failed response shows its message, and a thrown error shows the
     * "绑定异常:" text.
     */
    private void applyResult(Observable<PublicEntity> request) {
        addSubscription(request.subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.applyResult("SUBJECT".equals(entity.getStatus()) ? entity.getStatus() : entity.getMessage());
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("绑定异常:" + throwable.getMessage())));
    }
}

/*
 * Runs the two-page password recovery: check the phone, send a recovery SMS code, check that code,
 * then reset the password. Code checking goes through BindingPersonalModel, while sending the code
 * and resetting the password use ForgetPwdFragmentModel. The reset is a two-step chain that
 * fetches an RSA key, then sends the encoded passwords with the key's sign value. Every request
 * resets the shared ParameterUtils parameters, signs the built map and passes its timestamp entry
 * along.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ForgetPwdFragmentContract;
import com.talrivel.dasheng.entity.RsaEntity;
import com.talrivel.dasheng.model.BindingPersonalModel;
import com.talrivel.dasheng.model.ForgetPwdFragmentModel;
import com.talrivel.dasheng.model.RsaModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PhoneUtil;
import com.talrivel.dasheng.util.RSAUtils;

import java.util.TreeMap;

/**
 * 找回密码：第一页取短信验证码并校验，第二页设置新密码。每页进入下一页都通过 applyResult。
 */
public class ForgetPwdFragmentPresenter extends BasePresenter<ForgetPwdFragmentContract.View> implements ForgetPwdFragmentContract.Presenter {
    private final ForgetPwdFragmentModel model = new ForgetPwdFragmentModel();
    private final RsaModel rsaModel = new RsaModel();
    // ForgetPwdFragmentModel has no code check; the retrieve-code check lives here.
    private final BindingPersonalModel checkModel = new BindingPersonalModel();

    public ForgetPwdFragmentPresenter(Context context) {
        this.context = context;
    }

    /**
     * Checks for emptiness first, then the format with PhoneUtil.isMobile, and shows a separate
     * message for each failure.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            mView.showDataError("手机号不能为空!");
            return false;
        }
        if (!PhoneUtil.isMobile(phone)) {
            mView.showDataError("手机号码不正确!");
            return false;
        }
        return true;
    }

    @Override
    public void moveToPageTwo(String phone, String code) {
        // Only the phone is checked before moving on; the code argument is not read here, and
        // checkVercation is the call that validates a code.
        if (checkPhone(phone)) {
            mView.applyResult();
        }
    }

    @Override
    public void getVerificationCode(String phone) {
        if (!checkPhone(phone)) return;
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", phone);
        // The same Constant.SENDFINDPWDCODE value is both signed and sent as status.
        ParameterUtils.putParams("status", Constant.SENDFINDPWDCODE);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.sendMobileCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), phone, Constant.SENDFINDPWDCODE).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("获取验证码异常:" + throwable.getMessage())));
    }

    @Override
    public void checkVercation(String phone, String smsCode) {
        if (!checkPhone(phone)) return;
        // An empty code is rejected before any request. A successful check hands the whole entity
        // to checkVercationSuccess.
        if (TextUtils.isEmpty(smsCode)) {
            mView.showDataError("验证码不能为空!");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", phone);
        ParameterUtils.putParams("mobileCode", smsCode);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(checkModel.checkBindingPhoneNum(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), phone, smsCode).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.checkVercationSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("校验验证码异常:" + throwable.getMessage())));
    }

    @Override
    public void findBackPassword(String type, String phone, String smsCode, String pwd) {
        // type is not used. The single password is passed as both password and confirmation, so
        // the match check in resetAccountPwd always passes and only the emptiness check can stop
        // it.
        resetAccountPwd(phone, smsCode, pwd, pwd);
    }

    // Page two passes (phone, code, new password, repeated password).
    @Override
    public void resetAccountPwd(String phone, String code, String pwd, String confirmPwd) {
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {
            mView.showDataError("密码不能为空!");
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            mView.showDataError("两次输入密码不一致");
            return;
        }
        // Loading is shown only after the local checks pass, and the success handler ends it with
        // showContentView.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .flatMap((RsaEntity rsa) -> {
                    String key = rsa.getEntity().getPublicKey();
                    String password = RSAUtils.encodePwd(pwd, key);
                    String confirm = RSAUtils.encodePwd(confirmPwd, key);
                    ParameterUtils.resetParams();
                    ParameterUtils.putParams("mobile", phone);
                    ParameterUtils.putParams("mobileCode", code);
                    ParameterUtils.putParams("password", password);
                    ParameterUtils.putParams("confirmPwd", confirm);
                    ParameterUtils.putParams("rsaSign", rsa.getEntity().getSign());
                    TreeMap<String, String> map = ParameterUtils.getParamsMap();
                    return model.findBackPassword(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                            map.get(Constant.TIME_STAMP), phone, code, password, confirm, rsa.getEntity().getSign());
                }).subscribe(entity -> {
                    mView.showContentView();
                    if (entity.isSuccess()) {
                        // A successful reset moves the page on through applyResult, which takes no
                        // message.
                        mView.applyResult();
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> mView.showDataError("重置密码异常:" + throwable.getMessage())));
    }
}

/*
 * Password login is two chained requests: a signed request for an RSA public key and sign, then a
 * signed login that carries the encrypted password. Third-party authorization reports back through
 * a listener that posts messages to a main-looper Handler. handleMessage stores the account fields
 * and starts loginBinding. Those fields stay set, so tryLoginBinding can repeat the binding login
 * later.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.LoginContract;
import com.talrivel.dasheng.entity.RsaEntity;
import com.talrivel.dasheng.model.LoginModel;
import com.talrivel.dasheng.model.RsaModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RSAUtils;

import java.util.HashMap;
import java.util.TreeMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/**
 * 登录：账号密码登录（先取 RSA 公钥加密密码）、QQ/微信授权后绑定登录、登录后保存专业。
 * 第三方授权结果经主线程 Handler 回到这里。
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter, Handler.Callback {
    /**
     * Message codes posted by the authorization listener; MSG_CANCEL is handled by the default
     * branch.
     */
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_COMPLETE = 3;
    private final LoginModel model = new LoginModel();
    private final RsaModel rsaModel = new RsaModel();
    /**
     * Bound to the main looper with this class as its callback, so the view is only touched from
     * the main thread, whatever thread the listener runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * The last third-party account, kept so tryLoginBinding can log in again once the phone number
     * is bound.
     */
    private String appType, appId, cusName, avatar;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    // 是否显示 QQ、微信登录
    public void ThirdPartySign() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.thirdPartySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP)).subscribe(entity -> {
            // An unsuccessful answer or a null entity is ignored without any message; only a
            // thrown error is shown.
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.thridPartySign(entity);
            }
        }, throwable -> mView.showDataError("获取登录方式异常:" + throwable.getMessage())));
    }

    @Override
    public void login(String account, String pwd, String area, String ip) {
        // Both checks run before the loading view, so an empty field never starts a request.
        if (TextUtils.isEmpty(account)) {
            mView.showDataError("账号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mView.showDataError("密码不能为空!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The key request is signed with no business keys, and its answer feeds the flatMap.
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .flatMap((RsaEntity rsa) -> {
                    // A fresh key is fetched for every login, and the password is sent only in
                    // this encrypted form, together with the key's sign.
                    String encodePwd = RSAUtils.encodePwd(pwd, rsa.getEntity().getPublicKey());
                    String rsaSign = rsa.getEntity().getSign();
                    String equipment = Build.MODEL;
                    String equipmentId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The shared map is reset again here because the key request used it; all
                    // seven values are signed.
                    ParameterUtils.resetParams();
                    ParameterUtils.putParams("account", account);
                    ParameterUtils.putParams("userPassword", encodePwd);
                    ParameterUtils.putParams("rsaSign", rsaSign);
                    ParameterUtils.putParams("equipment", equipment);
                    ParameterUtils.putParams("equipmentId", equipmentId);
                    ParameterUtils.putParams("area", area);
                    ParameterUtils.putParams("ip", ip);
                    TreeMap<String, String> map = ParameterUtils.getParamsMap();
                    return model.logIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP),
                            account, encodePwd, rsaSign, equipment, equipmentId, area, ip);
                }).subscribe(entity -> {
                    mView.showContentView();
                    if (entity.isSuccess()) {
                        mView.onLoginSuccess(entity);
                    } else {
                        mView.onLoginFailure(entity);
                    }
                }, throwable -> {
                    // The loading view is cleared on failure too, before the error text is shown.
                    mView.showContentView();
                    mView.showDataError("登录异常:" + throwable.getMessage());
                }));
    }

    @Override
    public void loginWith(String type) {
        // Set before authorization starts, so it is ready when MSG_COMPLETE arrives; QQ.NAME maps
        // to "QQ" and any other platform name maps to "WEIXIN".
        appType = QQ.NAME.equals(type) ? "QQ" : "WEIXIN";
        Platform plat = ShareSDK.getPlatform(type);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The platform itself travels in the message, so handleMessage can read its stored
                // account data.
                handler.obtainMessage(MSG_COMPLETE, platform).sendToTarget();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                handler.obtainMessage(MSG_ERROR, throwable).sendToTarget();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                handler.obtainMessage(MSG_CANCEL, platform).sendToTarget();
            }
        });
        plat.authorize();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_COMPLETE:
                Platform platform = (Platform) msg.obj;
                // As in BindingPresenter, the platform's unionid is the account id.
                appId = platform.getDb().get("unionid");
                cusName = platform.getDb().getUserName();
                avatar = platform.getDb().getUserIcon();
                loginBinding();
                break;
            case MSG_ERROR:
                // Every outcome calls loginWithCallback, here before the error text; a cancel does
                // nothing else.
                mView.loginWithCallback();
                mView.showDataError("授权失败:" + ((Throwable) msg.obj).getMessage());
                break;
            default:
                mView.loginWithCallback();
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    // 绑定手机号后用同一个第三方账号再登录一次
    public void tryLoginBinding() {
        // appId is null until an authorization completes, and it stays null if the platform stored
        // no unionid, so nothing is sent in either case.
        if (appId != null) {
            loginBinding();
        }
    }

    private void loginBinding() {
        // The type is copied now, so the success callback reports the platform this request was
        // made for, even if loginWith changes appType in the meantime.
        String type = appType;
        ParameterUtils.resetParams();
        ParameterUtils.putParams("appType", appType);
        ParameterUtils.putParams("appId", appId);
        ParameterUtils.putParams("cusName", cusName);
        ParameterUtils.putParams("avatar", avatar);
        // from is fixed at "1", both in the signed map and in the sent arguments.
        ParameterUtils.putParams("from", "1");
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.loginBinding(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP),
                appType, appId, cusName, avatar, "1").subscribe(entity -> {
            // Called on success, failure and error alike, matching the error and cancel branches
            // of handleMessage.
            mView.loginWithCallback();
            if (entity.isSuccess()) {
                mView.onLoginWithSuccess(entity, type);
            } else {
                mView.onLoginWithFailure(entity);
            }
        }, throwable -> {
            mView.loginWithCallback();
            mView.showDataError("第三方登录异常:" + throwable.getMessage());
        }));
    }

    // The subject chosen after login is saved against the session stored by the login.
    @Override
    public void setUserSubjectData(String subjectId, String childIds) {
        String sessionId = PreferencesUtils.getString(context, Constant.SESSIONID);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId", sessionId);
        // The subject id is signed and sent under the key parentId.
        ParameterUtils.putParams("parentId", subjectId);
        ParameterUtils.putParams("childIds", childIds);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.setUserSubjectData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), sessionId, subjectId, childIds).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("保存专业异常:" + throwable.getMessage())));
    }
}

/*
 * Updates the stored user's profile text fields or password and reports through onResult and
 * onError, which both end the loading view before showing a result. A profile update is one signed
 * request. A password change first checks its three inputs locally, then fetches an RSA key.
 * Inside flatMap it encodes all three passwords with that key and sends them with the key's sign
 * value. Both paths sign through the shared ParameterUtils parameters and reset them before each
 * map is built.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ChangeUserInfoContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.RsaEntity;
import com.talrivel.dasheng.model.ChangeUserInfoModel;
import com.talrivel.dasheng.model.RsaModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RSAUtils;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 修改昵称、真实姓名、个性签名或密码；密码先取 RSA 公钥加密
 */
public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoContract.View> implements ChangeUserInfoContract.Presenter {
    private final ChangeUserInfoModel model = new ChangeUserInfoModel();
    private final RsaModel rsaModel = new RsaModel();
    /**
     * Used by userId() to read the stored user id from preferences.
     */
    private final Context mContext;

    public ChangeUserInfoPresenter(Context context) {
        mContext = context;
    }

    private String userId() {
        return String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void updateUserInfo(String nickname, String realName, String userInfo) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId());
        // 只签名非空的值
        if (!TextUtils.isEmpty(nickname)) ParameterUtils.putParams("nickname", nickname);
        if (!TextUtils.isEmpty(realName)) ParameterUtils.putParams("realName", realName);
        if (!TextUtils.isEmpty(userInfo)) ParameterUtils.putParams("userInfo", userInfo);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // Empty fields are left out of the signature but still passed to the model as given. The
        // two null arguments are positions this method always passes as null.
        addSubscription(model.updateUserInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                userId(), nickname, realName, null, null, userInfo).subscribe(this::onResult,
                throwable -> onError("修改个人信息异常,请稍后重试")));
    }

    @Override
    public void updateUserPwd(String nowPwd, String newPwd, String confirmPwd) {
        // The checks run in this order: all three passwords must be non-empty, then the new
        // password must equal the confirmation; the current password is not compared with
        // anything. The loading view is not shown until both checks pass.
        if (TextUtils.isEmpty(nowPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            mView.showDataError("密码不能为空!");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            mView.showDataError("两次输入密码不一致");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .flatMap((RsaEntity rsa) -> {
                    String key = rsa.getEntity().getPublicKey();
                    String now = RSAUtils.encodePwd(nowPwd, key);
                    String pwd = RSAUtils.encodePwd(newPwd, key);
                    String confirm = RSAUtils.encodePwd(confirmPwd, key);
                    ParameterUtils.resetParams();
                    ParameterUtils.putParams("userId", userId());
                    ParameterUtils.putParams("nowPwd", now);
                    ParameterUtils.putParams("newPwd", pwd);
                    ParameterUtils.putParams("confirmPwd", confirm);
                    ParameterUtils.putParams("rsaSign", rsa.getEntity().getSign());
                    TreeMap<String, String> map = ParameterUtils.getParamsMap();
                    // This request is built through RetrofitUtil directly. It is given io
                    // subscription and main-thread observation here, so onResult updates the view
                    // on the Android main thread.
                    return RetrofitUtil.getDemoApi().updateUserPwd(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                            map.get(Constant.TIME_STAMP), userId(), now, pwd, confirm, rsa.getEntity().getSign())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }).subscribe(this::onResult, throwable -> onError("修改密码异常,请稍后重试")));
    }

    /**
     * Shared by both update paths. A response whose success flag is false shows the server's
     * message instead of calling showDataSuccess.
     */
    private void onResult(PublicEntity entity) {
        mView.showContentView();
        if (entity.isSuccess()) {
            mView.showDataSuccess(entity);
        } else {
            mView.showDataError(entity.getMessage());
        }
    }

    private void onError(String msg) {
        mView.showContentView();
        mView.showDataError(msg);
    }
}

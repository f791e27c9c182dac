/*
 * Handles account registration. It validates the phone number and requests an SMS code.
 * Registration first fetches an RSA public key and signature, encrypts the password with that key,
 * and then sends the registration. Each request resets the static parameter builder, signs the
 * sorted map, and passes the same fields to the model. flatMap chains the two registration
 * requests, so the second starts only after the key arrives.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.RegisterAccountContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.RsaEntity;
import com.talrivel.dasheng.model.RegisterAccountModel;
import com.talrivel.dasheng.model.RsaModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PhoneUtil;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RSAUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.TreeMap;

/**
 * 注册账号
 */
public class RegisterAccountPresenter extends BasePresenter<RegisterAccountContract.View> implements RegisterAccountContract.Presenter {

    RegisterAccountModel registerAccountModel;
    private RsaModel rsaModel;
    private final Context mContext;
    public RegisterAccountPresenter(Context context) {
        this.registerAccountModel = new RegisterAccountModel();
        this.rsaModel=new RsaModel();
        this.mContext=context;
    }

    @Override
    public void getVerificationCode(String mobileNum) {
        // An empty number is rejected before the format check, and neither case sends a request.
        if (TextUtils.isEmpty(mobileNum)) {
            mView.showDataError("手机号不能为空!");
            return;
        }
        if (!PhoneUtil.isMobile(mobileNum)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("mobile", mobileNum);
        // The status value is both signed and passed to the model, so the two must stay equal.
        ParameterUtils.putParams("status", Constant.SENDREGISTERCODE);
        //获取排序好的参数
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        //获取验证码
        addSubscription(registerAccountModel.sendMobileCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), mobileNum, Constant.SENDREGISTERCODE)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if (publicEntity.isSuccess()) {
                            mView.VerificationCodeSuccess(publicEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取验证码异常:"+throwable.getMessage());
                        Log.e("zqerror", "获取验证码异常:"+throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }


    @Override
    public void registerAccountId(String mobile,String code,String pwd,boolean isChecked) {
        // Checks run in the order mobile, code, password, then agreement. The first failure shows
        // its message, and no loading view is shown.
        if (TextUtils.isEmpty(mobile)) {
            mView.showDataError("手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.showDataError("验证码不能为空!");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mView.showDataError("密码不能为空!");
            return;
        }
        if (!isChecked){
            mView.showDataError("请同意用户协议");
            return;
        }
        // Loading starts only after all checks pass. Both the success and error handlers call
        // showContentView to end it.
        mView.showLoadingView();
        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.noParams();
        //获取排序好的参数
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The key request is signed over an empty parameter set via noParams, so only what
        // ParameterUtils itself adds, including the timestamp read here, is signed.
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                    // Runs once the RSA entity arrives: the password is encrypted with its public
                    // key, and only the encrypted form is signed and sent.
                    @Override
                    public Observable<PublicEntity> apply(RsaEntity rsaEntity) throws Exception {

                        //加密密码以后的字符串
                        String encodePwd = RSAUtils.encodePwd(pwd, rsaEntity.getEntity().getPublicKey());
                        //重置参数
                        ParameterUtils.resetParams();
                        //参数排序
                        ParameterUtils.putParams("mobile", mobile);
                        ParameterUtils.putParams("code", code);
                        ParameterUtils.putParams("userPassword", encodePwd);
                        ParameterUtils.putParams("from", "1");
                        // The server's RSA sign is sent back with the registration, along with
                        // from fixed to "1". Both are signed and passed to the model unchanged.
                        ParameterUtils.putParams("rsaSign", rsaEntity.getEntity().getSign());
                        //获取排序好的参数
                        TreeMap<String, String> params = ParameterUtils.getParamsMap();
                        // The map used here is the fresh one built inside apply. It shadows the
                        // outer map, whose entries belonged to the key request.
                        return registerAccountModel.registerAccount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), mobile, code, encodePwd, "1", rsaEntity.getEntity().getSign());
                    }
                }).subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        // The loading view ends before either branch runs.
                        mView.showContentView();
                        if (publicEntity.isSuccess()) {
                            // On success the response's session id is stored in preferences under
                            // Constant.SESSIONID before the view is told.
                            PreferencesUtils.putString(mContext,Constant.SESSIONID,publicEntity.getSessionId());
                            mView.showDataSuccess(publicEntity);
                        } else {
                            // A failed registration reports through VerificationCodeError rather
                            // than showDataError.
                            mView.VerificationCodeError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error is shown to the view, logged, and ends loading.
                        mView.showDataError("注册账号异常:"+throwable.getMessage());
                        Log.e("zqerror", "注册账号异常:"+throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

}

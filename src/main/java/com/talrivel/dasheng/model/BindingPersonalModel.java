/*
 * Covers phone and email verification flows on DemoApi: sending codes, checking them, binding or
 * rebinding a number or address, and setting a password. Each method builds one Observable that
 * forwards key, sign and timestamps first, then its own fields in parameter order, subscribes on
 * the io scheduler and delivers on the Android main thread. The three check methods return
 * PublicStringEntity rather than PublicEntity, so their callers read a different response type.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.PublicStringEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindingPersonalModel {
    /**
     * Same endpoint as CompleteInformationModel.sendMobileCode, with the same argument order.
     */
    public Observable<PublicEntity> sendMobileCode(String key, String sign, String timestamps, String mobile, String status) {
        return RetrofitUtil.getDemoApi().sendMobileCode(key, sign, timestamps, mobile, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 发送邮箱验证码
    public Observable<PublicEntity> sendEmailCode(String key, String sign, String timestamps, String email, String status) {
        // The email and status go to DemoApi.checkBinding, so changes to that endpoint's signature
        // affect this method.
        return RetrofitUtil.getDemoApi().checkBinding(key, sign, timestamps, email, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes a sessionId along with the code and number, while bindingPhoneNumNew below uses
     * oldCode and userId instead.
     */
    public Observable<PublicEntity> bindingPhoneNum(String key, String sign, String timestamps, String sessionId, String mobileCode, String mobile) {
        return RetrofitUtil.getDemoApi().bindingPhoneNum(key, sign, timestamps, sessionId, mobileCode, mobile)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> bindingPhoneNumNew(String key, String sign, String timestamps, String mobile, String code, String oldCode, String userId) {
        return RetrofitUtil.getDemoApi().bindingPhoneNumNew(key, sign, timestamps, mobile, code, oldCode, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirrors bindingPhoneNumNew with email in place of mobile, keeping the same argument order.
     */
    public Observable<PublicEntity> bindingEmailNum(String key, String sign, String timestamps, String email, String code, String oldCode, String userId) {
        return RetrofitUtil.getDemoApi().bindingEmailNum(key, sign, timestamps, email, code, oldCode, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 找回密码时校验短信验证码
    public Observable<PublicStringEntity> checkBindingPhoneNum(String key, String sign, String timestamps, String mobile, String mobileCode) {
        return RetrofitUtil.getDemoApi().checkBindingPhoneNum(key, sign, timestamps, mobile, mobileCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 换绑前校验旧手机号
    public Observable<PublicStringEntity> checkOldPhoneNum(String key, String sign, String timestamps, String mobile, String mobileCode) {
        // Forwards to checkBindingPhoneNumUser, a different endpoint from checkBindingPhoneNum
        // above even though the arguments match.
        return RetrofitUtil.getDemoApi().checkBindingPhoneNumUser(key, sign, timestamps, mobile, mobileCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicStringEntity> checkBindingEmailNum(String key, String sign, String timestamps, String email, String emailCode) {
        return RetrofitUtil.getDemoApi().checkBindingEmailNum(key, sign, timestamps, email, emailCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * password, confirmPwd and rsaSign are forwarded exactly as given, so any encryption, or any
     * check that the two passwords match, has to happen before this call.
     */
    public Observable<PublicEntity> setPerfectPwd(String key, String sign, String timestamps, String userId, String token, String password, String confirmPwd, String rsaSign) {
        return RetrofitUtil.getDemoApi().setPerfectPwd(key, sign, timestamps, userId, token, password, confirmPwd, rsaSign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Wraps the two registration requests, sending a mobile verification code and registering the
 * account, and returns each as an Observable run on IO and observed on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterAccountModel {
    /**
     * rsaSign is forwarded beside the ordinary sign, and the password goes on exactly as the
     * caller gives it.
     */
    public Observable<PublicEntity> registerAccount(String key, String sign, String timestamps, String mobile, String code, String password, String from, String rsaSign) {
        return RetrofitUtil.getDemoApi().registerAccount(key, sign, timestamps, mobile, code, password, from, rsaSign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> sendMobileCode(String key, String sign, String timestamps, String mobile, String status) {
        return RetrofitUtil.getDemoApi().sendMobileCode(key, sign, timestamps, mobile, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

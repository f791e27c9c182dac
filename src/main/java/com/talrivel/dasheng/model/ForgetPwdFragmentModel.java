/*
 * Wraps the two requests of a password-recovery flow: sending a code to a mobile number, then
 * submitting that code with the new password. Each runs on the IO scheduler and emits on the
 * Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdFragmentModel {
    public Observable<PublicEntity> sendMobileCode(String key, String sign, String timestamps, String mobile, String status){
        return RetrofitUtil.getDemoApi().sendMobileCode(key,sign, timestamps, mobile, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * pwd and confirmPwd are sent exactly as given, along with rsaSign. Nothing in this method
     * compares the two passwords, so any match check happens before this call or on the server.
     */
    public Observable<PublicEntity> findBackPassword(String key, String sign, String timestamps, String mobile, String code,String pwd,String confirmPwd, String rsaSign){
        return RetrofitUtil.getDemoApi().findBackPassword(key, sign, timestamps, mobile, code, pwd, confirmPwd, rsaSign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Three binding calls on DemoApi: a login-binding call, a binding query by id and an unbinding
 * call. Each passes key, sign and timestamps through first, then its own fields in parameter
 * order, working on the io scheduler with results delivered on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.BindingEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindingModel {
    public Observable<PublicEntity> loginBinding(String key, String sign, String timestamps, String appType, String appId, String cusName, String avatar, String from) {
        return RetrofitUtil.getDemoApi().loginBinding(key, sign, timestamps, appType, appId, cusName, avatar, from)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BindingEntity> queryUserBundling(String key, String sign, String timestamps, String id) {
        return RetrofitUtil.getDemoApi().queryUserBundling(key, sign, timestamps, id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to DemoApi.unbinding with a lower-case b, and passWord is sent exactly as given,
     * with no hashing in this method.
     */
    public Observable<BindingEntity> unBinding(String key, String sign, String timestamps, String appType, String passWord, String userId) {
        return RetrofitUtil.getDemoApi().unbinding(key, sign, timestamps, appType, passWord, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

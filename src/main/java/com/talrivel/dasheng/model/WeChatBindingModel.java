/*
 * Sends the binding message to a mobile number and saves or updates a user's account with its type
 * and real name, both returned as Observables run on IO and observed on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeChatBindingModel {
    /**
     * account, accountType and realName are strings passed unchanged, with no check here.
     */
    public Observable<PublicEntity> saveOrUpdateAccount(String key, String sign, String timestamps, String userId, String account, String accountType, String realName) {
        return RetrofitUtil.getDemoApi().saveOrUpdateAccount(key, sign, timestamps, userId, account, accountType, realName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> sendBindingMsg(String key, String sign, String timestamps, String mobile) {
        return RetrofitUtil.getDemoApi().sendBindingMsg(key, sign, timestamps, mobile)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

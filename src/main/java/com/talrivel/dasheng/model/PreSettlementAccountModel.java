/*
 * Fetches the agent account for a user: userId and the signing arguments go to
 * queryAgentUserAccount, subscribed on IO and observed on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CheckAgentAccountEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PreSettlementAccountModel {
    public Observable<CheckAgentAccountEntity> queryAgentUserAccount(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().queryAgentUserAccount(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

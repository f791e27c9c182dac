/*
 * Wraps the two promotion-entry calls: checking whether extension is open and opening an agent
 * account for a user, each on IO with results on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrePromotionCenterModel {
    /**
     * Sends only the signing arguments and returns an Integer inside BaseBean.
     */
    public Observable<BaseBean<Integer>> openExtension(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().openExtension(key, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds userId to the signing arguments and returns a PublicEntity.
     */
    public Observable<PublicEntity> openAgentUser(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().openAgentUser(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}

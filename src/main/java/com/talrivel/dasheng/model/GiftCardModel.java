/*
 * Wraps the gift card list request and the card activation request for a user. Both return
 * GiftCardEntity and run on the IO scheduler, emitting on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.GiftCardEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftCardModel {
    public Observable<GiftCardEntity> getGiftCardDatas(String key, String sign, String timestamps, String userId, String currentPage){
        return RetrofitUtil.getDemoApi().getGiftCardList(key, sign, timestamps, userId, currentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Activation sends the card id, code and codePwd with the user id and returns the same entity
     * type as the list call.
     */
    public Observable<GiftCardEntity> activationCard(String key, String sign, String timestamps, String userId, String id, String code, String codePwd){
        return RetrofitUtil.getDemoApi().activationCard(key, sign, timestamps, userId,id,code,codePwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

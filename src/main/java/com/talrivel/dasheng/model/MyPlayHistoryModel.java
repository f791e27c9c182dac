/*
 * Fetches one page of the user's play history: userId and currentPage go with the signing
 * arguments to getPlayHisTory, subscribed on IO and observed on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.MyPlayHistoryEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPlayHistoryModel {
    public Observable<MyPlayHistoryEntity> getDataList(String key, String sign, String timestamps,String userId,String currentPage){
        return RetrofitUtil.getDemoApi().getPlayHisTory(key, sign, timestamps,userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Fetches a page of the user's questions filtered by queryType, passing all six arguments straight
 * to the API, subscribing on IO and delivering the result on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.MyQuestionEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyQuestionModel {
    public Observable<MyQuestionEntity> getMyQuestionList(String key, String sign, String timestamps, String userId, String currentPage, String queryType) {
        return RetrofitUtil.getDemoApi().getMyQuestionList(key, sign, timestamps, userId, currentPage, queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

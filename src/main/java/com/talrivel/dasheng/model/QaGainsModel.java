/*
 * Fetches a user's Q&A gains summary and one page of the gains list through the shared API client,
 * with the request on IO and the results on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.GoCash;
import com.talrivel.dasheng.entity.QaGainsEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QaGainsModel {
    public Observable<GoCash> getQaGains(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getQaGains(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QaGainsEntity> getQaGainsList(String key, String sign, String timestamps, String userId, int currentPage) {
        // The int page becomes its decimal string, so page 2 is sent as "2"; no lower bound is
        // checked.
        return RetrofitUtil.getDemoApi().getQaGainsList(key, sign, timestamps, userId, String.valueOf(currentPage))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

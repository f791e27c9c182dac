/*
 * Provides two requests for the course screens: a recommendation list for a user and a paged list
 * of that user's courses. Both forward key, sign and timestamps, subscribe on the IO scheduler and
 * deliver results on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.MyCourseEntity;
import com.talrivel.dasheng.entity.RecommendEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCourseModel {
    public Observable<RecommendEntity> getRecommendList(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getRecommendList(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currentPage is passed through as a string without being checked.
     */
    public Observable<MyCourseEntity> getMyCourseList(String key, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().getMyCourseList(key, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

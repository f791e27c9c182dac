/*
 * Supplies the banner and recommended-list requests, both built on DemoApi with key, sign and
 * timestamps forwarded first and results observed on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.RecommendEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseLessonRecommendModel {
    /**
     * subjectId and jumpLevel are forwarded as strings, unchecked, in that order.
     */
    public Observable<ChooseBannerEntity> getBanner(String key, String sign, String timestamps, String subjectId, String jumpLevel) {
        return RetrofitUtil.getDemoApi().getBanner(key, sign, timestamps, subjectId, jumpLevel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the userId varies between calls.
     */
    public Observable<RecommendEntity> getRecommendList(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getRecommendList(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

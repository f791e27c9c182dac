/*
 * Builds two activation requests on DemoApi, forwarding key, sign and timestamps unchanged ahead
 * of each call's own ids. Both do their work on the io scheduler and emit on the Android main
 * thread, and subscribing is left to the caller.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ActivationEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActivationCourseModel {
    public Observable<ActivationEntity> activationComb(String key, String sign, String timestamps, String courseIds, String recordId, String userId) {
        return RetrofitUtil.getDemoApi().activationComb(key, sign, timestamps, courseIds, recordId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Argument order here is userId then recordId, the reverse of activationComb.
     */
    public Observable<ActivationEntity> getActivationList(String key, String sign, String timestamps, String userId, String recordId) {
        return RetrofitUtil.getDemoApi().getActivationList(key, sign, timestamps, userId, recordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

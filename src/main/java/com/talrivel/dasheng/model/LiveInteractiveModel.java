/*
 * Wraps one request that fetches a LiveInteractiveEntity for a course id, on the IO scheduler with
 * delivery on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.LiveInteractiveEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveInteractiveModel {
    public Observable<LiveInteractiveEntity> getClassBindingCourse(String key, String sign, String timestamps, String courseId){
        return RetrofitUtil.getDemoApi().getClassBindingCourse(key, sign, timestamps, courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

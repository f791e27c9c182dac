/*
 * Wraps a single remote request for an ExamMajorTvEntity by user id, returning an Observable that
 * runs on the RxJava IO scheduler and emits on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ExamMajorTvEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamMainNewModel {
    public Observable<ExamMajorTvEntity> getMajorTv(String key, String sign, String timestamps, String userId){
        return RetrofitUtil.getDemoApi().getMajorTv(key,sign,timestamps,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Fetches one page of a user's classes from DemoApi.getMyClassList by int page number, on the io
 * scheduler with the result delivered on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassMyModel {
    public Observable<ClassAllEntity> getMyClassList(String key, String sign, String timestamps, String userId, int currentPage) {
        return RetrofitUtil.getDemoApi().getMyClassList(key, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

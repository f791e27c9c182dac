/*
 * Forwards a single per-user request for MyExamCountEntity to the RetrofitUtil API; the request is
 * subscribed on the IO scheduler and the result arrives on the Android main thread, ready for view
 * updates.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.exam.entity.MyExamCountEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamMainModel {
    public Observable<MyExamCountEntity> getExamData(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getExamData(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

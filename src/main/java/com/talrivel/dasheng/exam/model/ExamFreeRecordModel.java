/*
 * Forwards three requests to the RetrofitUtil API: an exam subject lookup by numeric id, a user's
 * group exam record, and the start of a custom exam. Each passes its arguments through unchanged
 * and returns an Observable that subscribes on the RxJava IO scheduler and delivers results on the
 * Android main thread, so observers may touch views. The class keeps no state, so the calls are
 * independent of one another.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;
import com.talrivel.dasheng.exam.entity.GroupExamRecordEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamFreeRecordModel {
    public Observable<ExamSelectSubject> getExamSubject(String key, String sign, String timestamps, int subjectId) {
        return RetrofitUtil.getDemoApi().getExamSubject(key, sign, timestamps, subjectId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GroupExamRecordEntity> getGroupExamRecord(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getGroupExamRecord(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * custom is sent as one opaque string; its format is agreed between the caller and the API and
     * is not checked here.
     */
    public Observable<CreateCustomExamEntity> startExamFreeCustom(String key, String sign, String timestamps, String userId, String custom) {
        return RetrofitUtil.getDemoApi().startExamFreeCustom(key, sign, timestamps, userId, custom)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

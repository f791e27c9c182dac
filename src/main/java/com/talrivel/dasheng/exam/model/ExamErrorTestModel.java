/*
 * Starts an exam built from the user's error questions, with mode and subjectIds passed as
 * strings, subscribing on io and observing on the Android main thread.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamErrorTestModel {
    public Observable<CreateCustomExamEntity> startErrorExam(String key, String sign, String timestamps, String userId, String mode, String subjectIds) {
        return RetrofitUtil.getDemoApi().startErrorExam(key, sign, timestamps, userId, mode, subjectIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

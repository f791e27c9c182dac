/*
 * Fetches an exam report for an examRecordId and userId, returned as SelfEvaluationEntity from the
 * exam package, on the io scheduler with delivery on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseExamReportModel {
    public Observable<SelfEvaluationEntity> getExamReport(String key, String sign, String timestamps, String examRecordId, String userId) {
        return RetrofitUtil.getDemoApi().getExamReport(key, sign, timestamps, examRecordId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

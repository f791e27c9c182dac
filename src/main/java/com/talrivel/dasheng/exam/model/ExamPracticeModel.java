/*
 * Forwards two requests to the RetrofitUtil API, the exam-site list for a set of subject ids and
 * the start of an exam on one point, each subscribed on the IO scheduler and delivered on the
 * Android main thread.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamSitesEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamPracticeModel {
    // 考点列表
    public Observable<ExamSitesEntity> getExamSites(String key, String sign, String timestamps, String subjectIds) {
        // The method name differs from the API call it wraps: getExamSites forwards to
        // getTestSite.
        return RetrofitUtil.getDemoApi().getTestSite(key, sign, timestamps, subjectIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pointId and subjectIds are passed as plain strings; the list format of subjectIds is left to
     * the caller.
     */
    public Observable<CreateCustomExamEntity> startPointExam(String key, String sign, String timestamps, String userId, String pointId, String subjectIds) {
        return RetrofitUtil.getDemoApi().startPointExam(key, sign, timestamps, userId, pointId, subjectIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

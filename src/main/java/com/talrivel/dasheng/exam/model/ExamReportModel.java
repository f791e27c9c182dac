/*
 * Forwards four requests to the RetrofitUtil API: the questions of an exam record, its report, and
 * two separate ways of starting it again. Every Observable is subscribed on the IO scheduler and
 * observed on the Android main thread. The first three use the same API methods as
 * ExamMyHistoryModel, so a change to those signatures touches both classes.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamReportModel {
    public Observable<ExamQuestionEntity> getExamQuestion(String key, String sign, String timestamps, String userId, String type, String examRecordId, String currentPage) {
        return RetrofitUtil.getDemoApi().getExamQuestion(key, sign, timestamps, userId, type, examRecordId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * examRecordId precedes userId in this call, the reverse of the other methods in this class.
     */
    public Observable<SelfEvaluationEntity> getExamReport(String key, String sign, String timestamps, String examRecordId, String userId) {
        return RetrofitUtil.getDemoApi().getExamReport(key, sign, timestamps, examRecordId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCustomExamEntity> startAgainExam(String key, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().startAgainExam(key, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same arguments as startAgainExam but calls a separate API method, so pick the
     * method by the endpoint wanted, not by its parameters.
     */
    public Observable<CreateCustomExamEntity> startNumAgainExam(String key, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().startNumAgainExam(key, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

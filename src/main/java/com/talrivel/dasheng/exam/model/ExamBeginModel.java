/*
 * Wraps the API calls used around taking an exam: answer card, question page, course exam fetch
 * and save, exam record and per-question saves, and exam start. Each method forwards its string
 * arguments unchanged, starting with key, sign and timestamps. It then subscribes on the io
 * scheduler and observes on the Android main thread, so subscribers can update views directly.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.entity.ExamForCourseEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity2;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamQusDetailsEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamBeginModel {
    /**
     * Fetches the answer card for one exam record.
     */
    public Observable<ExamCardEntity2> getExamCard(String key, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().getExamCard(key, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currentPage is sent as a string, so callers convert page numbers themselves, as with every
     * id here.
     */
    public Observable<ExamQuestionEntity> getExamQuestion(String key, String sign, String timestamps, String userId, String type, String examRecordId, String currentPage) {
        return RetrofitUtil.getDemoApi().getExamQuestion(key, sign, timestamps, userId, type, examRecordId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ExamQusDetailsEntity> getNewCourseExam(String key, String sign, String timestamps, String courseId, String catalogId, String userId) {
        return RetrofitUtil.getDemoApi().getNewCourseExam(key, sign, timestamps, courseId, catalogId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same course and catalog ids as getNewCourseExam plus an examRecordId.
     */
    public Observable<ExamForCourseEntity> saveCourseExam(String key, String sign, String timestamps, String courseId, String catalogId, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().saveCourseExam(key, sign, timestamps, courseId, catalogId, userId, examRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * examTime and finish go as strings; their format is set by the caller.
     */
    public Observable<PublicEntity> saveExamRecord(String key, String sign, String timestamps, String userId, String recordId, String examTime, String finish) {
        return RetrofitUtil.getDemoApi().saveExamRecord(key, sign, timestamps, userId, recordId, examTime, finish)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves one answer; userAnswer is passed through as a single string.
     */
    public Observable<PublicEntity> saveQuestionRecord(String key, String sign, String timestamps, String userId, String examRecordId, String questionRecordId, String userAnswer) {
        return RetrofitUtil.getDemoApi().saveQuestionRecord(key, sign, timestamps, userId, examRecordId, questionRecordId, userAnswer)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ExamQusDetailsEntity> startExam(String key, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().startExam(key, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

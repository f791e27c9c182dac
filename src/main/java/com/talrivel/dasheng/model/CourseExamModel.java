/*
 * Loads the exam for a course catalog entry and saves one against an examRecordId, on the io
 * scheduler with results on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CourseExamEntity;
import com.talrivel.dasheng.entity.ExamForCourseEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseExamModel {
    public Observable<CourseExamEntity> getCourseExam(String key, String sign, String timestamps, String courseId, String catalogId, String userId) {
        return RetrofitUtil.getDemoApi().getCourseExam(key, sign, timestamps, courseId, catalogId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ExamForCourseEntity> saveCourseExam(String key, String sign, String timestamps, String courseId, String catalogId, String userId, String examRecordId) {
        // Takes the same courseId, catalogId and userId as getCourseExam plus examRecordId, and
        // answers with an ExamForCourseEntity.
        return RetrofitUtil.getDemoApi().saveCourseExam(key, sign, timestamps, courseId, catalogId, userId, examRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

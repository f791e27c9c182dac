/*
 * Groups three remote lookups built around a teacher id: a paged question list, the teacher's info
 * and a paged course list. Each method forwards its arguments to the API in the same order they
 * arrive. Each returns an Observable subscribed on the IO scheduler and observed on the Android
 * main thread, so subscribers can touch views directly.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.ExpertQuestionListEntity;
import com.talrivel.dasheng.entity.TeacherInfoEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExpertDetailActivityModel {
    public Observable<ExpertQuestionListEntity> getExperQuestionByTeacherId(String key, String sign, String timestamps, String teacherId, String userId, String currentPage){
        return RetrofitUtil.getDemoApi().getExperQuestionListData(key, sign, timestamps, teacherId, userId,currentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<TeacherInfoEntity> getTeacherInfoData(String key, String sign, String timestamps, String teacherId){
        return RetrofitUtil.getDemoApi().getTeacherInfoData(key, sign, timestamps, teacherId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * teacherIds and currentPage are strings and are forwarded unchanged, so the caller must
     * format the id list and page number.
     */
    public Observable<CourseListEntity> getCourseListData(String key, String sign, String timestamps, String teacherIds, String isNotTypeKey, String currentPage){
        return RetrofitUtil.getDemoApi().getCourseListData(key, sign, timestamps, teacherIds, isNotTypeKey,currentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Offers three variants of the course list query on DemoApi, differing in their filters: the base
 * one takes classType, the Aus one drops it, and the Teacher one adds teacherIds. Each forwards
 * key, sign and timestamps first and the rest in parameter order, runs on the io scheduler and
 * emits on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseListModel {
    public Observable<CourseListEntity> getCourseListData(String key, String sign, String timestamps, String currentPage, String orderType, String courseName, String subjectIds, String year, String courseTypeKey, String classType) {
        // All filters, including currentPage and orderType, are Strings passed through untouched.
        return RetrofitUtil.getDemoApi().getCourseListData(key, sign, timestamps, currentPage, orderType, courseName, subjectIds, year, courseTypeKey, classType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseListEntity> getCourseListDataAus(String key, String sign, String timestamps, String currentPage, String orderType, String courseName, String subjectIds, String year, String courseTypeKey) {
        return RetrofitUtil.getDemoApi().getCourseListDataAus(key, sign, timestamps, currentPage, orderType, courseName, subjectIds, year, courseTypeKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseListEntity> getCourseListDataTeacher(String key, String sign, String timestamps, String currentPage, String orderType, String courseName, String subjectIds, String year, String courseTypeKey, String classType, String teacherIds) {
        // teacherIds is forwarded as one String after classType.
        return RetrofitUtil.getDemoApi().getCourseListDataTeacher(key, sign, timestamps, currentPage, orderType, courseName, subjectIds, year, courseTypeKey, classType, teacherIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

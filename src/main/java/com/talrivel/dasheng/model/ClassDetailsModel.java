/*
 * Gathers the requests behind a class detail screen: joining the class, loading its details,
 * paging its topics and loading a course's detail. Each method forwards key, sign and timestamps
 * first, subscribes on the io scheduler and hands results to the Android main thread, and the
 * caller owns the subscription.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassDetailEntity;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassDetailsModel {
    /**
     * Identical to ClassAllListModel.addClass, so both hit the same endpoint with userId then
     * classId.
     */
    public Observable<AddClassEntity> addClass(String key, String sign, String timestamps, String userId, String classId) {
        return RetrofitUtil.getDemoApi().addClass(key, sign, timestamps, userId, classId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassDetailEntity> getClassDetails(String key, String sign, String timestamps, String userId, String classId) {
        return RetrofitUtil.getDemoApi().getClassDetails(key, sign, timestamps, userId, classId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassTopicListEntity> getClassTopicList(String key, String sign, String timestamps, String classId, int currentPage) {
        // currentPage is passed as an int.
        return RetrofitUtil.getDemoApi().getClassTopicList(key, sign, timestamps, classId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same call and return type as CourseDetailModel.getCourseDetail.
     */
    public Observable<CourseDetailEntity.DetailEntity> getCourseDetail(String key, String sign, String timestamps, String userId, String courseId) {
        return RetrofitUtil.getDemoApi().getCourseDetail(key, sign, timestamps, userId, courseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

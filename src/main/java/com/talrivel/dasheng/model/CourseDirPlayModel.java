/*
 * Backs course playback requests: loading a course directory or a package's course list, fetching
 * play info for a catalog entry, fetching a play code by palySign, and loading AcquisitEntity
 * data. Each method forwards key, sign and timestamps first, then its own arguments in parameter
 * order, works on the io scheduler and emits on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.AcquisitEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseDirPlayModel {
    public Observable<AcquisitEntity> getAcquisition(String key, String sign, String timestamps, String catalogId, String courseId, String userId) {
        return RetrofitUtil.getDemoApi().getAcquisition(key, sign, timestamps, catalogId, courseId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseDetailEntity.DirectoryNewCatalogEntity> getCourseDirectory(String key, String sign, String timestamps, String courseId, String buyCourseId, String userId) {
        // buyCourseId is sent beside courseId, and its value is not checked here.
        return RetrofitUtil.getDemoApi().getCourseDirectory(key, sign, timestamps, courseId, buyCourseId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseDetailEntity.DirectoryNewCourseEntity> getPackageCourseLit(String key, String sign, String timestamps, String courseId, String userId) {
        // Returns the DirectoryNewCourseEntity nested type, not the catalog type that
        // getCourseDirectory gives.
        return RetrofitUtil.getDemoApi().getPackageCourseLit(key, sign, timestamps, courseId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PlayCodeInfoEntity> getVideoPlayCode(String key, String sign, String timestamps, String palySign) {
        // palySign is the only request-specific argument, and how it is obtained is left to the
        // caller.
        return RetrofitUtil.getDemoApi().getVideoPlayCode(key, sign, timestamps, palySign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PlayInfoEntity> getVideoPlaySign(String key, String sign, String timestamps, String courseId, String catalogId, String userId, String buyCourseId, String prevCatalogId) {
        // prevCatalogId is forwarded last, after buyCourseId, matching DemoApi's order.
        return RetrofitUtil.getDemoApi().getVideoPlaySign(key, sign, timestamps, courseId, catalogId, userId, buyCourseId, prevCatalogId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

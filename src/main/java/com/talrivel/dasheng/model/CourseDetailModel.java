/*
 * Collects the requests behind a course detail view: creating a free order, paging course
 * comments, listing and claiming course coupons, and loading detail data in two forms. Each method
 * forwards key, sign and timestamps first, then its own arguments in parameter order, runs on the
 * io scheduler and delivers on the Android main thread. Two methods return nested types of
 * CourseDetailEntity, so one entity class covers both detail and comment responses.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.detailsBean;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseDetailModel {
    public Observable<PublicEntity> createFreeOrder(String key, String sign, String timestamps, String userId, String payType, String shopData, String orderForm) {
        // shopData and orderForm are forwarded as already-prepared strings, and no encoding
        // happens here.
        return RetrofitUtil.getDemoApi().createFreeOrder(key, sign, timestamps, userId, payType, shopData, orderForm)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseDetailEntity.FeedBackEntity> getCourseComment(String key, String sign, String timestamps, String courseId, String catalogId, String currentPage) {
        // Comments are paged by a String currentPage and narrowed by catalogId.
        return RetrofitUtil.getDemoApi().getCourseComment(key, sign, timestamps, courseId, catalogId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseCouponEntity> getCourseCouponList(String key, String sign, String timestamps, String userId, String courseId) {
        return RetrofitUtil.getDemoApi().getCourseCouponList(key, sign, timestamps, userId, courseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseDetailEntity.DetailEntity> getCourseDetail(String key, String sign, String timestamps, String userId, String courseId) {
        return RetrofitUtil.getDemoApi().getCourseDetail(key, sign, timestamps, userId, courseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<detailsBean> getDetails(String key, String sign, String timestamps, String userId, String courseId) {
        // Takes the same userId and courseId as getCourseDetail but the answer comes back as a
        // detailsBean.
        return RetrofitUtil.getDemoApi().getDetails(key, sign, timestamps, userId, courseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseCouponEntity> takeCourseCoupon(String key, String sign, String timestamps, String userId, String couponIds) {
        // Matches CouponActivityModel.takeCourseCoupon call for call.
        return RetrofitUtil.getDemoApi().takeCourseCoupon(key, sign, timestamps, userId, couponIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Lists a user's coupons and claims coupons by id, each on the io scheduler with results on the
 * Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CouponActivityEntity;
import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponActivityModel {
    /**
     * Only userId selects the list, and no paging argument is sent.
     */
    public Observable<CouponActivityEntity> getUsersCouponList(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUsersCouponList(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseCouponEntity> takeCourseCoupon(String key, String sign, String timestamps, String userId, String couponIds) {
        // couponIds is one String forwarded as given, and this is the same takeCourseCoupon call
        // that CourseDetailModel makes.
        return RetrofitUtil.getDemoApi().takeCourseCoupon(key, sign, timestamps, userId, couponIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

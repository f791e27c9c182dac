/*
 * Groups the network calls behind the personal page: profile info, agent check, coupon list,
 * coupon claiming, unread messages and integral name. Each method forwards the caller-built key,
 * sign and timestamps with its own arguments to the API object from RetrofitUtil. Each subscribes
 * on the IO scheduler and observes on the Android main thread, so subscribers may update views
 * directly in onNext. The methods share no state and may be called in any order.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.CouponActivityEntity;
import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.entity.IntegralNameEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MeFragmentModel {
    public Observable<PublicEntity> getPersonalData(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUserInfo(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload is a generic BaseBean carrying an Integer rather than a dedicated entity, so
     * callers read the value from that wrapper.
     */
    public Observable<BaseBean<Integer>> checkAgentUser(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().checkAgentUser(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CouponActivityEntity> getUsersCouponList(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUsersCouponList(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only call here with a fifth argument: couponId is sent after userId, in that order, to
     * takeCourseCoupon.
     */
    public Observable<CourseCouponEntity> takeCourseCoupon(String key, String sign, String timestamps, String userId, String couponId) {
        return RetrofitUtil.getDemoApi().takeCourseCoupon(key, sign, timestamps, userId, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserUnreadMsgEntity> getUserUnreadMsg(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUserUnreadMsg(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IntegralNameEntity> getIntegralName(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getIntegralName(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

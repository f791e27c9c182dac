/*
 * Pages through a user's coupons and loads the shop data for one coupon, on the io scheduler with
 * results observed on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CouponEntity;
import com.talrivel.dasheng.entity.CouponShopDataEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponModel {
    public Observable<CouponEntity> getCouponDatas(String key, String sign, String timestamps, String userId, String currentPage) {
        // Named getCouponDatas here but forwards to DemoApi.getCouponList, with currentPage as a
        // String.
        return RetrofitUtil.getDemoApi().getCouponList(key, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CouponShopDataEntity> getCouponShopData(String key, String sign, String timestamps, String couponId) {
        return RetrofitUtil.getDemoApi().getCouponShopData(key, sign, timestamps, couponId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Fetches the details of one order: userId and orderId go with the signing arguments to
 * getOrderInfoActivity, subscribed on the IO scheduler and observed on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.OrderDetailEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailModel {
    public Observable<OrderDetailEntity> getOrderInfoActivity(String key, String sign, String timestamps, String userId, String orderId) {
        return RetrofitUtil.getDemoApi().getOrderInfoActivity(key, sign, timestamps, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Wraps order requests: a paged order list, cancelling an order and a protocol call tied to a
 * course. Every method forwards key, sign and timestamps with its own arguments, subscribes on the
 * IO scheduler and delivers the result on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.MyOrderEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyOrderModel {

    public Observable<MyOrderEntity> getMyOrderList(String key, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().getMyOrderList(key, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only orderId identifies the order here; no userId is sent.
     */
    public Observable<PublicEntity> cancelOrder(String key, String sign, String timestamps, String orderId) {
        return RetrofitUtil.getDemoApi().cancelOrder(key, sign, timestamps, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls onProtocol with courseId, applyContent and userId, in that order, and returns a
     * TypeBean instead of an order entity.
     */
    public Observable<TypeBean> getProtocol(String key, String sign, String timestamps, String courseId, String applyContent, String userId) {
        return RetrofitUtil.getDemoApi().onProtocol(key, sign, timestamps, courseId, applyContent, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Wraps the order and payment requests: loading order data, refreshing the price, listing pay
 * types, creating the order, paying it, and looking an order up again by id. Each method forwards
 * to one shared API client call and returns the Observable on the IO scheduler with results on the
 * main thread. The class holds no state, so a caller signs each request itself.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CreatOrderEntity;
import com.talrivel.dasheng.entity.GoToPayEntity;
import com.talrivel.dasheng.entity.PayAgainEnity;
import com.talrivel.dasheng.entity.QueryPayTypeEntity;
import com.talrivel.dasheng.entity.RefreshPriceEntity;
import com.talrivel.dasheng.entity.SubmitOrderEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitOrderModel {
    // from is not a field of the createOrder form, so it is not sent.
    public Observable<CreatOrderEntity> createAppOrder(String key, String sign, String timestamps, String userId, String payType, String orderType, String shopData, String activityId, String couponCode, String from) {
        return RetrofitUtil.getDemoApi().createAppOrder(key, sign, timestamps, userId, payType, orderType, shopData, activityId, couponCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RefreshPriceEntity> getCommodityPrice(String key, String sign, String timestamps, String userId, String orderType, String shopData, String activityId, String couponCode) {
        // Takes the same userId, orderType, shopData, activityId and couponCode as createAppOrder,
        // but no payType.
        return RetrofitUtil.getDemoApi().getCommodityPrice(key, sign, timestamps, userId, orderType, shopData, activityId, couponCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SubmitOrderEntity> getOrderData(String key, String sign, String timestamps, String userId, String orderType, String shopData, String type) {
        // type is a further string beside orderType, and both go out unchanged.
        return RetrofitUtil.getDemoApi().getOrderData(key, sign, timestamps, userId, orderType, shopData, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GoToPayEntity> gotoPay(String key, String sign, String timestamps, String userId, String shopData, String qrCodeKey, String orderNo, String token, String payType, String payFormClient) {
        // payFormClient is forwarded under that name; token, qrCodeKey and orderNo are strings
        // passed through unchecked.
        return RetrofitUtil.getDemoApi().gotoPay(key, sign, timestamps, userId, shopData, qrCodeKey, orderNo, token, payType, payFormClient)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PayAgainEnity> queryOrderData(String key, String sign, String timestamps, String id) {
        // Only the id identifies the order here, with no user id sent.
        return RetrofitUtil.getDemoApi().queryOrderData(key, sign, timestamps, id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QueryPayTypeEntity> queryPayTypeList(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().queryPayTypeList(key, sign, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

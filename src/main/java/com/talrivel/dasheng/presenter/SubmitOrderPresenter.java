/*
 * Builds signed requests for the order-submission screen and sends each response to the view:
 * loading order data, refreshing prices, creating an app order, querying an order, listing pay
 * types and starting payment. Every method runs the same steps. It resets ParameterUtils, puts its
 * fields, reads the map back, signs it, and passes the authorization code, the signature and the
 * map's timestamp to SubmitOrderModel. It then registers the subscription through addSubscription.
 * A successful entity goes to a view method, a false isSuccess shows the server's message, and a
 * thrown error is logged and shown as an error text.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.SubmitOrderContract;
import com.talrivel.dasheng.entity.CreatOrderEntity;
import com.talrivel.dasheng.entity.GoToPayEntity;
import com.talrivel.dasheng.entity.PayAgainEnity;
import com.talrivel.dasheng.entity.QueryPayTypeEntity;
import com.talrivel.dasheng.entity.SubmitOrderEntity;
import com.talrivel.dasheng.model.SubmitOrderModel;
import com.talrivel.dasheng.model.SureOrderModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {
    private final Context mContext;
    private final SubmitOrderModel submitOrderModel;
    /**
     * Read once at construction from the int stored under Constant.USERIDKEY and turned into a
     * string. Because the field is final, a later change of that preference is not seen by this
     * presenter instance.
     */
    private final String userId;
    private final SureOrderModel sureOrderModel;

    public SubmitOrderPresenter(Context context) {
        this.mContext = context;
        submitOrderModel = new SubmitOrderModel();
        sureOrderModel = new SureOrderModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    /**
     * 获取订单提交数据
     *
     * @param shopData
     */
    @Override
    public void getOrderData(String shopData) {
        String orderType;
        // The order type comes from substrings of shopData, and COMMON wins whenever it appears.
        // "ACCOUNT" alone gives ACCOUNT, "COMMON,ACCOUNT" gives COMMON, and an empty string gives
        // COMMON. A null shopData throws here, before any request is built.
        if (shopData.contains("COMMON") || !shopData.contains("ACCOUNT")) {
            orderType = "COMMON";
        } else {
            orderType = "ACCOUNT";
        }
        // Reset, put, getParamsMap and getSign must run in this order. The timestamp passed to the
        // model is read from the same map that was signed, so the signature and the timestamp
        // belong to one request.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        // The type value "1" is put into the signed map and is also passed to the model as its
        // last argument, so the two must stay equal.
        ParameterUtils.putParams("type", "1");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.getOrderData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                userId, orderType, shopData, "1")
                .subscribe(new Consumer<SubmitOrderEntity>() {
                    @Override
                    public void accept(SubmitOrderEntity submitOrderEntity) throws Exception {
                        // On success the data is delivered before the switch to the content view.
                        // A false isSuccess only shows the message and leaves the current view
                        // state unchanged.
                        if (submitOrderEntity.isSuccess()) {
                            mView.showDataSuccess(submitOrderEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(submitOrderEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取订单数据异常:" + throwable.getMessage());
                        // A failed load of order data moves to the retry view, while the other
                        // methods in this class return to the content view on error.
                        mView.showDataError("服务器开小差了~~~");
                        mView.showRetryView();
                    }
                }));
    }

    @Override
    public void getCommodityPrice(String shopData, String activityId, String couponCode) {
        String orderType;
        if (shopData.contains("COMMON") || !shopData.contains("ACCOUNT")) {
            orderType = "COMMON";
        } else {
            orderType = "ACCOUNT";
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        // activityId and couponCode enter the signed map only when they are non-null. They are
        // passed to the model either way, so a null can reach it as an argument.
        if (activityId != null) {
            ParameterUtils.putParams("activityId", activityId);
        }
        if (couponCode != null) {
            ParameterUtils.putParams("couponCode", couponCode);
        }
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.getCommodityPrice(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                userId, orderType, shopData, activityId, couponCode)
                .subscribe(refreshPriceEntity -> {
                    if (refreshPriceEntity.isSuccess()) {
                        mView.showRefreshPriceData(refreshPriceEntity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(refreshPriceEntity.getMessage());
                    }
                }, throwable -> {
                    // A failed price refresh keeps the content view, so the page that is already
                    // loaded stays usable while the error is shown.
                    mView.showDataError("获取页面价格异常:" + throwable.getMessage());
                    Log.e("zqerror", "获取页面价格异常:" + throwable.getMessage());
                    mView.showContentView();
                }));

    }

    /**
     * 生成 App 支付订单
     *
     * @param payType    支付类型
     * @param shopData
     * @param activityId
     * @param couponCode
     */
    @Override
    public void createAppOrder(final String payType, final String shopData, final String activityId, final String couponCode) {
        // The loading view appears before the request. Both callbacks replace it with the content
        // view, and the success callback does so before it checks isSuccess.
        mView.showLoadingView();
        String orderType;
        if (shopData.contains("COMMON") || !shopData.contains("ACCOUNT")) {
            orderType = "COMMON";
        } else {
            orderType = "ACCOUNT";
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("payType", payType);
        if (activityId != null) {
            ParameterUtils.putParams("activityId", activityId);
        }
        if (couponCode != null) {
            ParameterUtils.putParams("couponCode", couponCode);
        }
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.createAppOrder(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                userId, payType, orderType, shopData, activityId, couponCode, "1")
                .subscribe(new Consumer<CreatOrderEntity>() {
                    @Override
                    public void accept(CreatOrderEntity creatOrderEntity) throws Exception {
                        // showContentView runs first, so the loading view is cleared even when
                        // isSuccess is false.
                        mView.showContentView();
                        if (creatOrderEntity.isSuccess()) {
                            mView.showCreatOrderData(creatOrderEntity);
                        } else {
                            mView.showDataError(creatOrderEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("提交订单异常:" + throwable.getMessage());
                        Log.e("zqerror", "提交订单异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 查询订单
     *
     * @param orderId 订单号
     */
    @Override
    public void queryOrderData(String orderId) {
        // Only orderId is signed for this query; userId is neither put into the map nor passed to
        // the model.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("orderId", orderId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.queryOrderData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                orderId).subscribe(new Consumer<PayAgainEnity>() {
            @Override
            public void accept(PayAgainEnity payAgainEnity) throws Exception {
                if (payAgainEnity.isSuccess()) {
                    mView.showPayAgain(payAgainEnity);
                    mView.showContentView();
                } else {
                    mView.showDataError(payAgainEnity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("查询订单信息异常:" + throwable.getMessage());
                Log.e("zqerror", "查询订单信息异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void queryPayTypeList() {
        ParameterUtils.resetParams();
        // noParams is called between the reset and the map read because this request carries no
        // fields of its own.
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.queryPayTypeList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<QueryPayTypeEntity>() {
                    @Override
                    public void accept(QueryPayTypeEntity queryPayTypeEntity) throws Exception {
                        mView.showContentView();
                        if (queryPayTypeEntity.isSuccess()) {
                            mView.showPayType(queryPayTypeEntity);
                        } else {
                            /**未设置支付方式 只能使用账户余额*/
                            mView.showDataError(Constant.ONLY_ACCOUNT);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取支付类型异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取支付类型异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void gotoPay(String shopData, String shareKey, String orderNo, String orderType, String payType) {
        // Unlike createAppOrder, no loading view is shown first. A false isSuccess only shows the
        // message and does not change the view state.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("shopData", shopData);
        // Only null is checked here, so an empty shareKey is still put into the signed map.
        if (shareKey != null) {
            ParameterUtils.putParams("shareKey", shareKey);
        }
        ParameterUtils.putParams("orderNo", orderNo);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("payType", payType);
        // The client value "ANDROID" is signed as payFormClient and is also passed to the model as
        // its last argument, so both must match.
        ParameterUtils.putParams("payFormClient", "ANDROID");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.gotoPay(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                userId, shopData, shareKey, orderNo, orderType, payType, "ANDROID")
                .subscribe(new Consumer<GoToPayEntity>() {
                    @Override
                    public void accept(GoToPayEntity goToPayEntity) throws Exception {
                        if (goToPayEntity.isSuccess()) {
                            mView.showPayResult(goToPayEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(goToPayEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取支付信息异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取支付信息异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}

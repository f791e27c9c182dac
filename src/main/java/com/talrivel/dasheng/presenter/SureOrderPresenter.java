/*
 * Starts payment for an existing order. It signs userId, shopData, an optional shareKey, orderNo,
 * orderType, payType and the client marker, then calls SubmitOrderModel.gotoPay. The loading view
 * is shown before the request, and both the success path and the error path return to the content
 * view before any result or error is shown.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.SureOrderContract;
import com.talrivel.dasheng.model.SubmitOrderModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class SureOrderPresenter extends BasePresenter<SureOrderContract.View> implements SureOrderContract.Presenter {

    private final Context mContext;
    private final String userId;
    private final SubmitOrderModel submitOrderModel;

    public SureOrderPresenter(Context context) {
        this.mContext = context;
        // The user id is fixed at construction from the int preference stored under
        // Constant.USERIDKEY.
        this.userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        this.submitOrderModel = new SubmitOrderModel();
    }

    @Override
    public void gotoPay(String shopData, String shareKey, String orderNo, String orderType, String payType) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("shopData",shopData);
        // TextUtils.isEmpty keeps both null and "" out of the signed map. The raw shareKey is
        // still passed to the model in either case.
        if (!TextUtils.isEmpty(shareKey)){
            ParameterUtils.putParams("shareKey",shareKey);
        }
        ParameterUtils.putParams("orderNo",orderNo);
        ParameterUtils.putParams("orderType",orderType);
        ParameterUtils.putParams("payType",payType);
        // "ANDROID" is signed as payFormClient and is passed again as the model's last argument,
        // so the two values must match.
        ParameterUtils.putParams("payFormClient", "ANDROID");
        TreeMap<String,String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.gotoPay(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),params.get(Constant.TIME_STAMP),userId,
                shopData,shareKey,orderNo,orderType,payType,"ANDROID")
                .subscribe(goToPayEntity -> {
                    // The loading view is cleared before isSuccess is checked, so a false result
                    // does not leave the screen stuck in loading.
                    mView.showContentView();
                    if (goToPayEntity.isSuccess()) {
                        mView.showPayResult(goToPayEntity);
                    } else {
                        mView.showDataError(goToPayEntity.getMessage());
                    }
                },throwable -> {
                    mView.showDataError("获取支付信息异常:" + throwable.getMessage());
                    Log.e("zqerror", "获取支付信息异常:" + throwable.getMessage());
                    mView.showContentView();
                }));
    }
}

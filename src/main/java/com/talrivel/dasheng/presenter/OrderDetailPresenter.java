/*
 * Loads one order's details, signing the request with the stored user id and the given order id,
 * and passes the coupon and course lists that the server returns to the view. The user id is read
 * from preferences once, in the constructor, so this instance keeps sending that value even if the
 * stored id changes later.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.OrderDetailContract;
import com.talrivel.dasheng.model.OrderDetailModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter{
    private String userId;
    private OrderDetailModel orderDetailModel;
    public OrderDetailPresenter(Context mContext){
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        this.orderDetailModel = new OrderDetailModel();
    }
    @Override
    public void getOrderInfoActivity(String orderId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("orderId",orderId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The signature and the timestamp both come from the params map built just above, and the
        // same userId and orderId values are sent beside them.
        addSubscription(orderDetailModel.getOrderInfoActivity(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),params.get(Constant.TIME_STAMP),userId,orderId).subscribe(orderDetailEntity -> {
            // The content view is shown before the success check, so the loading state ends even
            // when the server reports failure.
            mView.showContentView();
            if (orderDetailEntity.isSuccess()){
                // Each list reaches the view only when it is present and non-empty, so an empty
                // coupon list leaves the view's coupon area as it was.
                if (orderDetailEntity.getEntity().getCoupon() != null&&!orderDetailEntity.getEntity().getCoupon().isEmpty()){
                    mView.setOrderCoupon(orderDetailEntity.getEntity().getCoupon());
                }
                if (orderDetailEntity.getEntity().getCourse() != null && !orderDetailEntity.getEntity().getCourse().isEmpty()){
                    mView.setOrderCourse(orderDetailEntity.getEntity().getCourse());
                }

            }
        },throwable -> {
            // Errors are logged, and the content view is restored without showing the user any
            // error message.
            Log.i("wtf", "throwable:" + throwable.getMessage());
            mView.showContentView();
        }));
    }
}

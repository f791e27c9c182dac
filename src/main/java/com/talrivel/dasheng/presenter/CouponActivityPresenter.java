/*
 * Presenter for a coupon-claiming screen: it loads the coupons offered to a user and claims
 * coupons by id. Both calls reset the shared ParameterUtils parameters, sign the sorted map,
 * forward the signature, timestamp and the same field values to CouponActivityModel, and report to
 * the attached view.
 */
package com.talrivel.dasheng.presenter;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CouponActivityContract;
import com.talrivel.dasheng.model.CouponActivityModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.TreeMap;

public class CouponActivityPresenter extends BasePresenter<CouponActivityContract.View> implements CouponActivityContract.Presenter{
    private CouponActivityModel couponActivityModel;
    public CouponActivityPresenter(){
        couponActivityModel = new CouponActivityModel();
    }

    @Override
    public void getCouponList(String userId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(couponActivityModel.getUsersCouponList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP),
                userId).subscribe(couponActivityEntity -> {
            // A successful response with a null or empty list is handled like a failure: the view
            // gets applyResult and the server message is toasted instead of calling
            // showCouponData. A request error also ends with applyResult, but without a toast.
            if (couponActivityEntity.isSuccess()){
                if(couponActivityEntity.getEntity() == null || couponActivityEntity.getEntity().isEmpty()){
                    mView.applyResult();
                    ToastUtil.showShort(couponActivityEntity.getMessage());
                }else {
                    mView.showCouponData(couponActivityEntity.getEntity());
                }
            }else {
                mView.applyResult();
                ToastUtil.showShort(couponActivityEntity.getMessage());
            }
        },throwable -> {
            mView.applyResult();
        }));
    }

    @Override
    public void takeCourseCoupon(String userId, String couponIds,boolean isAll) {
        // The loading view is cleared by showContentView whether the claim succeeds, is rejected
        // or errors. couponIds is sent as one string. isAll is not sent to the server and is only
        // passed unchanged to takeCouponSuccess on success.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("couponIds",couponIds);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(couponActivityModel.takeCourseCoupon(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP),
                userId,couponIds).subscribe(courseCouponEntity -> {
            mView.showContentView();
            if(courseCouponEntity.isSuccess()){
                mView.takeCouponSuccess(isAll);
                ToastUtil.showShort(courseCouponEntity.getMessage());
            }else {
                ToastUtil.showShort(courseCouponEntity.getMessage());
            }
        },throwable -> {
            mView.showContentView();
        }));
    }
}

/*
 * Presenter for a paged coupon list and for the goods each coupon applies to. The user id is fixed
 * at construction from preferences, falling back to Constant.USERDEFAULTID. Each request resets
 * the shared ParameterUtils parameters, signs the sorted map and passes the signature, timestamp
 * and the same field values to CouponModel. The result handlers then choose which view state to
 * show.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CouponContract;
import com.talrivel.dasheng.entity.CouponEntity;
import com.talrivel.dasheng.model.CouponModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter {
    private final Context mContext;
    private final CouponModel couponModel;
    private final String userId;

    public CouponPresenter(Context mContext) {
        this.mContext = mContext;
        this.couponModel = new CouponModel();
        // Read only once, so this presenter keeps sending the id that was stored when it was
        // created.
        this.userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getCouponList(String currentPage) {
        // The page is parsed before any request, so a non-numeric currentPage throws
        // NumberFormatException here. The parsed value is used only to tell the first page from
        // later ones when the list comes back empty.
        int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(couponModel.getCouponDatas(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, currentPage).subscribe(new Consumer<CouponEntity>() {
            @Override
            public void accept(CouponEntity mGiftCardEntity) throws Exception {
                /**
                 * 如果第一页有数据,显示内容页面
                 * 如果不是第一页,最后一页没数据了 隐藏刷新
                 * 如果没有数据,显示空页面
                 * 如果接口报错,显示重试页面
                 */
                if (mGiftCardEntity.isSuccess() && mGiftCardEntity.getEntity() != null && mGiftCardEntity.getEntity().getList().size() != 0) {
                    mView.showContentView();
                    mView.showCouponData(mGiftCardEntity);
                } else if (mGiftCardEntity.isSuccess() && (mGiftCardEntity.getEntity() == null || mGiftCardEntity.getEntity().getList().size() == 0) && page != 1) {
                    mView.applyResult();
                } else if (mGiftCardEntity.isSuccess() && (mGiftCardEntity.getEntity() == null || mGiftCardEntity.getEntity().getList().size() == 0) && page == 1) {
                    mView.showEmptyView("暂时没有可用的优惠券");
                } else {
                    mView.showDataError(mGiftCardEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request errors lead to the retry view, unlike server-reported failures, which
                // show the message.
                Log.e("zqerror", "获取优惠券列表异常:" + throwable.getMessage());
                mView.showRetryView();
            }
        }));
    }

    /**
     * 获取优惠券适用商品信息
     */
    @Override
    public void getCouponShopData(String couponId, int position) {
        // position is not sent to the server; it is passed back unchanged to setCouponShopData. A
        // failed or empty response only clears the loading view.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("couponId", couponId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(couponModel.getCouponShopData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                couponId).subscribe(couponShopDataEntity -> {
            mView.showContentView();
            if (couponShopDataEntity.isSuccess()) {
                if (couponShopDataEntity.getEntity() != null && !couponShopDataEntity.getEntity().isEmpty()) {
                    mView.setCouponShopData(couponShopDataEntity.getEntity(), position);
                }
            }
        }, throwable -> {
            mView.showContentView();
            Log.i("wtf","Throwable:"+throwable.getMessage());
        }));
    }
}

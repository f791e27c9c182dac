/*
 * Carries a checkout flow for a view typed on SubmitOrderEntity. The presenter lists pay types,
 * refreshes a price for a skuId with coupon and point amounts, creates an order, pays it and reads
 * order data back. Separate view callbacks take the created order, pay result, pay success, pay
 * again, pay type and refreshed price.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CreatOrderEntity;
import com.talrivel.dasheng.entity.GoToPayEntity;
import com.talrivel.dasheng.entity.PayAgainEnity;
import com.talrivel.dasheng.entity.PaySuccessEntity;
import com.talrivel.dasheng.entity.QueryPayTypeEntity;
import com.talrivel.dasheng.entity.RefreshPriceEntity;
import com.talrivel.dasheng.entity.SubmitOrderEntity;

public interface SubmitOrderContract {
    interface View extends BaseViewI<SubmitOrderEntity> {
        void showCreatOrderData(CreatOrderEntity creatOrderEntity);

        void showPayResult(GoToPayEntity payEntity);
        void showPaySuccess(PaySuccessEntity paySuccessEntity);
        void showPayAgain(PayAgainEnity payAgainEnity);
        void showPayType(QueryPayTypeEntity typeEntity);
        void showRefreshPriceData(RefreshPriceEntity refreshPriceEntity);
    }

    interface Presenter {
        void queryPayTypeList();
        void getCommodityPrice(String skuId, String couponAmount, String pointAmount);
        void getOrderData(String orderId);
        void gotoPay(String OrderId, String pointAmount, String couponAmount, String agentUserId, String payType);
        /**
         * Takes no OrderId; agentUserId comes first and the amounts run coupon then point, the
         * reverse of gotoPay's point then coupon.
         */
        void createAppOrder(String agentUserId, String couponAmount, String pointAmount, String payType);
        void queryOrderData(String OrderId);

    }
}

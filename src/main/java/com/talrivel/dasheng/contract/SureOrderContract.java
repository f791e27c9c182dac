/*
 * Pays an order: gotoPay has the same five String parameters as SubmitOrderContract's, and the
 * view, typed on PaySuccessEntity, adds a GoToPayEntity callback.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.GoToPayEntity;
import com.talrivel.dasheng.entity.PaySuccessEntity;

public interface SureOrderContract {
    interface View extends BaseViewI<PaySuccessEntity> {
        void showPayResult(GoToPayEntity payEntity);
    }

    interface Presenter {
        void gotoPay(String OrderId, String pointAmount, String couponAmount, String agentUserId, String payType);
    }
}

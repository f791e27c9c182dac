/*
 * Pairs an available-income count for a uid, with a view typed on BaseBean<Double>, and a
 * settlement-income query by int pageNo that delivers SettlementIncomeEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;

public interface SettlementAccountContract {
    interface View extends BaseViewI<BaseBean<Double>> {
        void showSettlementDataSuccess(SettlementIncomeEntity settlementIncomeEntity);
    }

    interface Presenter {
        void countAvailableIncome(String uid);
        void settlementIncomeInfo(int pageNo);
    }
}

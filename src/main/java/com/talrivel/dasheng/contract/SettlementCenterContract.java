/*
 * Queries the settlement list between a start and end date, both passed as Strings, for a view
 * typed on SettlementListEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.SettlementListEntity;

public interface SettlementCenterContract {
    interface View extends BaseViewI<SettlementListEntity> {
    }

    interface Presenter {
        void querySettlementList(String startDate, String endDate);
    }
}

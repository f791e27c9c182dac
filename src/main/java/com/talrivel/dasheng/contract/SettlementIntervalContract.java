/*
 * Combines a lookup of one settlement by id with a list query over a start and end range. The list
 * comes back as BaseBean<InComeListBean>, and the base view is typed on PublicEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.InComeListBean;
import com.talrivel.dasheng.entity.PublicEntity;

public interface SettlementIntervalContract {
    interface View extends BaseViewI<PublicEntity> {
        void showSettlementListData(BaseBean<InComeListBean> baseBean);
    }

    interface Presenter {
        void findSettlementById(String settlementId);
        void settlementInfoList(String start, String end);
    }
}

/*
 * Pairs a view typed on MyPlayHistoryEntity with a presenter that loads play history for one uid.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.MyPlayHistoryEntity;

public interface MyPlayHistoryContract {
    interface View extends BaseViewI<MyPlayHistoryEntity> {
    }

    interface Presenter {
        void getDataList(String uid);
    }
}

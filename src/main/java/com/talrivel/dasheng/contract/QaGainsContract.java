/*
 * Pairs a presenter that loads a total and an int-paged list with a view typed on QaGainsEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.QaGainsEntity;

public interface QaGainsContract {
    interface View extends BaseViewI<QaGainsEntity> {
        /**
         * The total arrives as a String, not as a number.
         */
        void setQaGains(String total);
        void setQaGainsList(QaGainsEntity.EntityBean entityBean);
    }

    interface Presenter {
        void getQaGains();
        void getQaGainsList(int pag);
    }
}

/*
 * Declares one view callback taking AllSubjectEntity; the Presenter and Model interfaces declare
 * no methods.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AllSubjectEntity;

public interface aaatestContract {
    interface View extends BaseViewI{
        void showAllData(AllSubjectEntity allData);
    }

    interface Presenter {

    }

    interface Model {

    }
}

/*
 * Loads an information list for one info type into a View typed on InformationListEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.InformationListEntity;

public interface InformationListFragmentContract {
    interface View extends BaseViewI<InformationListEntity> {

    }

    interface Presenter {
        void getInformationList(String infoType);
    }
}

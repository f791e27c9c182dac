/*
 * Fetches information categories and then the entries within one. Categories arrive as
 * InformationTypeListEntity and entries as InformationDataListEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.InformationDataListEntity;
import com.talrivel.dasheng.entity.InformationTypeListEntity;

public interface InformationListContract {
    interface View extends BaseViewI<InformationTypeListEntity> {
        void showTypeListSuccess(InformationTypeListEntity typeListEntity);
        void showDataListSuccess(InformationDataListEntity dataListEntity);
    }

    interface Presenter {
        void getTypeList(String info);
        /**
         * page is the only int; the category, type and id go in as strings.
         */
        void getDataList(String infoType, String type, int page, String id);
    }
}

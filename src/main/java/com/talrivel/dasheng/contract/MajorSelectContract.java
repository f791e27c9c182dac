/*
 * Loads vocation data and the full subject list, then saves the user's subject choice. The saved
 * result returns as PublicEntity and the subject list as AllSubjectEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AllSubjectEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.VocationNewEntity;

public interface MajorSelectContract {
    interface View extends BaseViewI<VocationNewEntity> {
        void showDataSuccess(PublicEntity subjectIds);

        void showAllData(AllSubjectEntity allSubjectEntity);
    }

    interface Presenter {
        void getVocationData();

        void querySubjectList();

        /**
         * Here the second argument is a token, while LoginContract's method with the same name
         * takes an id.
         */
        void setUserSubjectData(String subjectId, String token);
    }

    interface Model {

    }
}

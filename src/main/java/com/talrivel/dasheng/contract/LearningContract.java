/*
 * Loads the user's learning data as LearningEntity and adds a subject by id. The result of adding
 * comes back as PublicEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.LearningEntity;
import com.talrivel.dasheng.entity.PublicEntity;

public interface LearningContract {
    interface View extends BaseViewI<LearningEntity> {
        void showSaveAddSuccessData(PublicEntity publicEntity);
    }

    interface Presenter {
        void myAcademic();
        void userAddSubject(String subjectId);
    }

}

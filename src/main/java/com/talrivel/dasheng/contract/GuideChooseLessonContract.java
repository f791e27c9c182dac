/*
 * Saves a user's chosen subject and looks up child subjects by parent id. Child subjects come back
 * as AllChildSubjectEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AllChildSubjectEntity;
import com.talrivel.dasheng.entity.PublicEntity;

public interface GuideChooseLessonContract {
    interface View extends BaseViewI<PublicEntity> {
        void showAllChildData(AllChildSubjectEntity allChildSubjectEntity);
    }

    interface Presenter {
        void setUserSubjectData(String subjectId, String parentId);
        void querySubjectByParentIds(String parentId);
    }
}

/*
 * Loads the user's courses filtered by a type string, and separately loads recommended courses as
 * RecommendEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.MyCourseEntity;
import com.talrivel.dasheng.entity.RecommendEntity;

public interface MyCourseContract {
    interface View extends BaseViewI<MyCourseEntity> {
        void recommendCourseEntity(RecommendEntity entity);
    }

    interface Presenter {
        void getRecommendCourseList();
        void getMyCourseList(String type);
    }
}

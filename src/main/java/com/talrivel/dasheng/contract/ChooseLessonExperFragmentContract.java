/*
 * Contract for a paged list of ExperListEntity, fetched by page number passed as a string.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ExperListEntity;

public interface ChooseLessonExperFragmentContract {
    interface View extends BaseViewI<ExperListEntity> {
    }

    interface Presenter {
        void getExperListData(String currentPage);
    }
}

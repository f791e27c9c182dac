/*
 * My-class contract: one paged request, with empty results reported either as a user name or as
 * the raw entity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ClassAllEntity;

public interface ClassMyContract {
    interface View extends BaseViewI<ClassAllEntity> {
        /**
         * Gets a name to put in the empty prompt.
         */
        void onDataEmpty(String userName);
        void onDataNoEmpty(ClassAllEntity entity);
    }

    interface Presenter {
        void getMyClassList(int currentPage);
    }
}

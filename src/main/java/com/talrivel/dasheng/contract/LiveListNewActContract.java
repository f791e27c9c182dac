/*
 * Pages live courses by user and keyword, with page and rows as ints, and separately loads
 * vocation data as VocationNewEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.LiveCourseListEntity;
import com.talrivel.dasheng.entity.VocationNewEntity;

public interface LiveListNewActContract {
    interface View extends BaseViewI<LiveCourseListEntity> {
        void showVocationData(VocationNewEntity vocationNewEntity);
    }

    interface Presenter {
        void getLiveCourseList(String userId, String keyword, int page, int rows);
        void getVocationData();
    }

}

/*
 * Live course list contract: the presenter loads kind groups and pages live courses by subject and
 * sort type, and the view gets kinds as a map.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ClassRoomKindEntity;
import com.talrivel.dasheng.entity.LiveCourseListEntity;
import java.util.List;
import java.util.Map;

public interface ClassRoomListContract {
    interface View extends BaseViewI<LiveCourseListEntity> {
        /**
         * Signals a failed live list load with no message.
         */
        void setLiveListError();
        /**
         * Kind entries come grouped in lists under string keys.
         */
        void setKindList(Map<String, List<ClassRoomKindEntity.EntityBean>> data);
    }

    interface Presenter {
        void getKindList();
        void getLiveList(String subjectId, int sortType, int currentPage);
    }
}

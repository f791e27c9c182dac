/*
 * Class details contract: the presenter loads the class, pages its topics, joins the class and
 * fetches course info, and the view gets a separate callback for each.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassDetailEntity;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;

public interface ClassDetailsContract {
    interface View extends BaseViewI<ClassDetailEntity> {
        void onTopicListResult(ClassTopicListEntity topicListEntity);
        void onAddClassSuccess(AddClassEntity addClassEntity);
        /**
         * Failure carries no details, unlike success, which gets the AddClassEntity.
         */
        void onAddClassFailed();
        /**
         * Called with no entity, apart from the generic data callbacks.
         */
        void onEmpty();
        void onCourseInfoSuccess(CourseDetailEntity.DetailEntity entity);
    }

    interface Presenter {
        void getClassDetails(String classId);
        void getClassTopicList(String classId, int currentPage);
        /**
         * classesType goes with the class id when joining.
         */
        void addClass(String classId, int classesType);
        void getCourseInfo(String courseId);
    }
}

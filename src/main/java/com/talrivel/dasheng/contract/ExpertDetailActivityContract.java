/*
 * Backs an expert detail screen that loads teacher info, the teacher's courses and the expert's
 * question list. Each of these arrives as its own entity type through a separate View method.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.ExpertQuestionListEntity;
import com.talrivel.dasheng.entity.TeacherInfoEntity;

public interface ExpertDetailActivityContract {
    interface View extends BaseViewI<ExpertQuestionListEntity> {
        void showTeacherInfoSuccess(TeacherInfoEntity teacherInfoEntity);
        void showTeacherCourseListSuccess(CourseListEntity courseListEntity);
        /**
         * This callback takes no data, so the View learns only that this case occurred and gets no
         * values with it.
         */
        void showExperAmmountEmpty();
    }

    interface Presenter {
        void getExperInfoData(String teacherId);
        void getTeacherCourseListData(String userId, String teacherId);
        void getExperDetailData(String id, String buttonType);
    }
}

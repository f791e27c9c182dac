/*
 * Links a course exam screen to requests for getting and saving an exam. Both requests take the
 * same user, course and exam-type strings, and finish data comes back separately as
 * ExamForCourseEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CourseExamEntity;
import com.talrivel.dasheng.entity.ExamForCourseEntity;

public interface CourseExamContract {
    interface View extends BaseViewI<CourseExamEntity> {
        void showExamFinishData(ExamForCourseEntity examForCourseEntity);

    }

    interface Presenter {
        void getCourseExam(String userId, String courseId, String examType);

        void saveCourseExam(String userId, String courseId, String examType);
    }
}

/*
 * Declares the knowledge-point practice pair: getExamPractice loads ExamSitesEntity for the given
 * subject ids, and startPointExam's CreateCustomExamEntity reaches the view through showPointExam.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamSitesEntity;

public interface ExamPracticeContract {
    interface View extends BaseViewI<ExamSitesEntity> {
        void showPointExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamPractice(String subjectIds);
        void startPointExam(String pointId, String subjectIds);
    }
}

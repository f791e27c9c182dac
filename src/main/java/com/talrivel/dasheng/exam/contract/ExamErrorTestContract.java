/*
 * Pairs the error-exam view with a presenter that starts an exam from subject ids and a mode,
 * passing the created exam to showErrorExam.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.QuestionContentEntity;

public interface ExamErrorTestContract {
    interface View extends BaseViewI<QuestionContentEntity> {
        void showErrorExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void startErrorExam(String subjectIds, String mode);
    }
}

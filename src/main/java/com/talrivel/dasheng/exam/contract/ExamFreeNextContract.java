/*
 * Pairs the free-compose exam view with a presenter that loads question types and starts a custom
 * exam from one string, passing it to showExam.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.QuestionType;

public interface ExamFreeNextContract {
    interface View extends BaseViewI<QuestionType> {
        void showExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamQuestionType();
        void startExamFreeCustom(String custom);
    }
}

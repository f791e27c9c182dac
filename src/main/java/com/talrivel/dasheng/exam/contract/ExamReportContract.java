/*
 * Pairs the exam report view, fed with SelfEvaluationEntity, with a presenter that loads the
 * report, restarts the exam in two ways and pages through the record's questions.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;

public interface ExamReportContract {
    interface View extends BaseViewI<SelfEvaluationEntity> {
        void setExamQuestion(ExamQuestionEntity examQuestionEntity);
        void showExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamReport(String examRecordId);
        void startAgainExam(String examRecordId);
        /**
         * Takes the same record id as startAgainExam; the view has a single showExam for
         * CreateCustomExamEntity results.
         */
        void startNumAgainExam(String examRecordId);
        void getExamQuestion(int type, int examRecordId, int currentPage);
    }
}

/*
 * Couples the exam-history view with its presenter. The presenter pages through history records,
 * fetches a record's report, restarts a record and loads its questions. The view receives each
 * result through its matching show or set method.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamMyHistoryEntity;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;

public interface ExamMyHistoryContract {
    interface View extends BaseViewI<ExamMyHistoryEntity> {
        void showExamAnalysisData(SelfEvaluationEntity entity);
        void setExamQuestion(ExamQuestionEntity entity);
        void showExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamHistory(String currentPage, int order, int type);
        void getExamReport(String examRecordId);
        void startAgainExam(String examRecordId);
        /**
         * Here the record id and the page are ints, while getExamReport and startAgainExam take
         * the record id as a String, so callers convert between the two forms.
         */
        void getExamQuestion(int type, int paperRecordId, int currentPage);
    }
}

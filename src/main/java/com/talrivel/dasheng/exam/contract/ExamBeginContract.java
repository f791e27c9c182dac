/*
 * Defines the exam-taking view and its presenter. The presenter starts a record, loads questions
 * by page and the answer card, saves each answer and the whole record, and fetches or saves a
 * course's exam. Each view method receives one of those results.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ExamForCourseEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity2;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamQusDetailsEntity;

public interface ExamBeginContract {
    interface View extends BaseViewI<ExamQusDetailsEntity> {
        void setExamCard(ExamCardEntity2 examCard);
        void setExamQuestion(ExamQuestionEntity examQuestionEntity);
        void saveExamRecordSuccess(PublicEntity publicEntity);
        void saveCourseExam(ExamForCourseEntity entity);
        void showExamErrorData(ExamQusDetailsEntity entity);
        void setCourseExamError(String error);
    }

    interface Presenter {
        void startExam(String examRecordId);
        /**
         * Takes ints where the other calls take string ids, so callers must convert the record id
         * here.
         */
        void getExamQuestion(int type, int examRecordId, int currentPage);
        void getCourseExam(String courseId, String packCourseId, String catalogId);
        void saveCourseExam(String courseId, String catalogId, String examRecordId);
        void getExamCard(int examRecordId);
        void saveQuestionRecord(String examRecordId, String questionRecordId, String userAnswer);
        void saveExamRecord(String recordId, String examTime, String finish);
    }
}

/*
 * Declares the past-paper screen's view and presenter. The presenter loads the classification
 * data, a filtered page of papers, starts a paper and creates a free order. The view gets a
 * ClassifyBean, an ExamListEntity, a started-exam result and a success message.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamListEntity;

public interface ExamRealTopicContract {
    interface View extends BaseViewI<ExamListEntity> {
        void showVocationData(ClassifyBean vocationalEntity);
        void showTrueExam(CreateCustomExamEntity entity);
        void freeJoinSuccess(String message);
    }

    interface Presenter {
        void getVocationData(String subjectId);
        void getExamListData(String currentPage, String order, String subjectId, String year);
        void startTrueExam(String examId);
        /**
         * All four order arguments are strings; the view's freeJoinSuccess receives only a message
         * string.
         */
        void createFreeOrder(String examId, String payType, String shopData, String orderForm);
    }
}

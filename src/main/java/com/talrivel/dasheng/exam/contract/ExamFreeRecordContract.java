/*
 * Pairs a view and a presenter for the free paper-composition screen. The presenter asks for the
 * group exam record and the custom subjects, and starts a custom exam. The view gets those results
 * as GroupExamRecordEntity, ExamSelectSubject and CreateCustomExamEntity.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;
import com.talrivel.dasheng.exam.entity.GroupExamRecordEntity;

public interface ExamFreeRecordContract {
    interface View extends BaseViewI<GroupExamRecordEntity> {
        void showUserCustomSubject(ExamSelectSubject subject);
        void showExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getGroupExamRecord();
        void getExamFreeCustomSubject(int subjectId);
        /**
         * Takes the whole rule set as one string, the same form as the custom parameter that
         * CustomQuestionEntity is converted into.
         */
        void startExamFreeCustom(String custom);
    }
}

/*
 * Declares the subject picker pair: getExamSubject loads ExamSelectSubject by an int id, and
 * setSubject saves the selected ids.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;

public interface ExamSitesContract {
    interface View extends BaseViewI<ExamSelectSubject> {
        /**
         * Receives the outcome flag, the response text and the last subject id all at once.
         */
        void showSetSubjectSuccess(boolean status, String responseDesc, String lastSubjectId);
    }

    interface Presenter {
        void getExamSubject(int subjectId);
        void setSubject(String subjectId, String ids);
    }
}

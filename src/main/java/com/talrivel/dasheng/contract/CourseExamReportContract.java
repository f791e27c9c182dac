/*
 * Ties an exam report screen, typed on SelfEvaluationEntity, to a fetch keyed by paper id;
 * setExamReport carries no data.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;

public interface CourseExamReportContract {
    interface View extends BaseViewI<SelfEvaluationEntity> {
        void setExamReport();
    }

    interface Presenter {
        void getExamReport(String paperId);
    }
}

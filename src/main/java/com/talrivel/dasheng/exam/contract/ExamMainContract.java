/*
 * Declares a view fed with ExamMainEntity and a presenter with one call, getExamData, which takes
 * no arguments.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.exam.entity.ExamMainEntity;

public interface ExamMainContract {
    interface View extends BaseViewI<ExamMainEntity> {
    }

    interface Presenter {
        void getExamData();
    }
}

/*
 * Serves the exam home screen. Neither request takes arguments; major data arrives as
 * ExamMajorTvEntity and exam counts as MyExamCountEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ExamMajorTvEntity;
import com.talrivel.dasheng.exam.entity.MyExamCountEntity;

public interface ExamMainNewContract {
    interface View extends BaseViewI<ExamMajorTvEntity> {
        void onMajorTvSuccess(ExamMajorTvEntity majorTvEntity);
        void onExamDataSuccess(MyExamCountEntity examCountEntity);
    }

    interface Presenter {
        void getMajorTv();
        void getExamData();
    }
}

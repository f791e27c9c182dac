package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ActivationEntity;

public interface ActivationCourseContract {
    interface View extends BaseViewI<ActivationEntity> {
        void onActivationSuccess(String message);
    }

    interface Presenter {
        // courseId comes from the screen; the record request itself is keyed by user and record.
        void getActivationList(String courseId, String recordId);
        void activationComb(String courseIds, String recordId);
    }
}

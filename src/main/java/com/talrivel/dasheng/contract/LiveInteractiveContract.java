/*
 * Fetches the courses bound to a class, passing them to the View as a list of
 * LiveInteractiveEntity.EntityBean.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.LiveInteractiveEntity;

import java.util.List;

public interface LiveInteractiveContract {
    interface View extends BaseViewI<LiveInteractiveEntity> {
        void setClassBindingCourse(List<LiveInteractiveEntity.EntityBean> classBindingCourse);
    }

    interface Presenter {
        void getClassBindingCourse(String classId);
    }
}

/*
 * Links a view that gets ClassAllEntity results with a presenter; neither interface adds methods.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ClassAllEntity;

public interface ClassContract {
    interface View extends BaseViewI<ClassAllEntity> {
    }

    interface Presenter {
    }
}

/*
 * Links a view that gets AdvisoryEntity results with a presenter; neither interface adds methods.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AdvisoryEntity;

public interface AdvisoryContract {
    interface View extends BaseViewI<AdvisoryEntity> {
    }

    interface Presenter {
    }
}

/*
 * Requests account data for one user into a View typed on MyAccountDataEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.MyAccountDataEntity;

public interface MyAccountContract {
    interface View extends BaseViewI<MyAccountDataEntity> {
    }

    interface Presenter {
        void requestMyAccountData(String userId);
    }
}

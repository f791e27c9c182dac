/*
 * Checks the app version for a view typed on VersionCheckEntity and separately updates a device
 * token by user id, with an Object result.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.VersionCheckEntity;

public interface VersionCheckContract {
    interface View extends BaseViewI<VersionCheckEntity> {
        void showUpdateDeviceTokenByUserId(Object bean);
    }

    interface Presenter {
        void checkVersion();

        void updateDeviceTokenByUserId(String id, String token);
    }
}

/*
 * Declares two argument-free presenter requests, getProtocol and getPrivacy, whose view is typed
 * on the single ProtocolEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ProtocolEntity;

public interface ProtocolContract {
    interface View extends BaseViewI<ProtocolEntity> {
    }

    interface Presenter {
        void getProtocol();
        void getPrivacy();
    }
}

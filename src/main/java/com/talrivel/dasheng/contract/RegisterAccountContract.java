/*
 * Pairs registration by phone, password, code and an isRegister flag with a separate
 * verification-code request whose success and error each have a view callback.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;

public interface RegisterAccountContract {
    interface View extends BaseViewI<PublicEntity> {
        void VerificationCodeSuccess(PublicEntity publicEntity);
        void VerificationCodeError(String msg);
    }

    interface Presenter {
        void registerAccountId(String phone, String password, String code, boolean isRegister);
        void getVerificationCode(String phone);
    }
}

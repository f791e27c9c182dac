/*
 * Drives a password recovery flow through phone and SMS code requests. Verification results come
 * back as PublicStringEntity, while other results use the View's PublicEntity type.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.PublicStringEntity;

public interface ForgetPwdFragmentContract {
    interface View extends BaseViewI<PublicEntity> {
        void checkVercationSuccess(PublicStringEntity publicStringEntity);
    }

    interface Presenter {
        void moveToPageTwo(String type, String phone);
        void getVerificationCode(String phone);
        void checkVercation(String phone,String smsCode);
        void findBackPassword(String type, String phone,String smsCode,String pwd);
        /**
         * The new password is passed twice, as setPwd and confirmPwd, along with the phone and
         * verification code; nothing in the contract shows where the two are compared.
         */
        void resetAccountPwd(String phone,String setPwd,String confirmPwd,String verificationCode);

    }
}

/*
 * Phone, email and password binding contract: the presenter sends codes, binds or checks phone and
 * email, and sets a password, and the view gets each server reply.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;

public interface BindingPersonalContract {
    interface View extends BaseViewI<PublicEntity> {
        // 绑定、验证成功，带回服务器消息
        void applyResult(String message);
        void setLoginPwd();
        void setPerfectPwdSuccess(String message);
        /**
         * The phone code result comes back as the whole PublicEntity, while the email one gets
         * only its message.
         */
        void sendCodeNum(PublicEntity data);
        void sendEmailCodeNum(String message);
    }

    interface Presenter {
        void sendMobileCode(String mobile, String status);
        void sendEmailCode(String email, String status);
        void bindingPhoneNum(String sessionId, String mobileCode, String mobile);
        /**
         * The new-number bind takes both the code for the new number and oldCode.
         */
        void bindingPhoneNumNew(String mobile, String code, String oldCode);
        void bindingEmailNum(String email, String code, String oldCode);
        void checkBindingPhoneNum(String mobile, String mobileCode, String status);
        void checkBindingEmailNum(String email, String emailCode);
        void setPerfectPwd(String pwd, String confirmPwd);
    }
}

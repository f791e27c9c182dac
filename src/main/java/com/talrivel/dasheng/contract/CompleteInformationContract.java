/*
 * Profile completion contract: the presenter sends a phone code and then submits it with
 * sessionId, phone and the agreement flag.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;

public interface CompleteInformationContract {
    interface View extends BaseViewI<PublicEntity> {
    }

    interface Presenter {
        void getVerificationCode(String phone);
        void completeInformation(String verificationCode, String sessionId, String phone, boolean isAgreeSelect);
    }
}

/*
 * Handles phone login, third-party login and subject setup. Results go to the View as PublicEntity
 * through separate success, failure and binding callbacks.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.JudgeThirdPartySignEntity;
import com.talrivel.dasheng.entity.PublicEntity;

public interface LoginContract {

    interface View extends BaseViewI<PublicEntity> {
        void onLoginSuccess(PublicEntity result);

        void onLoginFailure(PublicEntity result);

        void onLoginBindingUser(PublicEntity result);

        /**
         * This is the only callback that also receives a token string alongside the PublicEntity.
         */
        void onLoginWithSuccess(PublicEntity result, String token);

        void onLoginWithFailure(PublicEntity result);

        void loginWithCallback();

        void thridPartySign(JudgeThirdPartySignEntity result);
    }

    interface Presenter {
        void login(String phone, String pwd, String sign, String accessToken);
        /**
         * The third-party login channel is chosen by a type string; loginWithCallback takes no
         * data.
         */
        void loginWith(String type);

        void setUserSubjectData(String subjectId, String id);
    }

}

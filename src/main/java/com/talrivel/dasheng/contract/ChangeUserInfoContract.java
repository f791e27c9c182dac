/*
 * Profile edit contract: the presenter updates nickname, real name and info, or changes the
 * password, and results come back as PublicEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;

public interface ChangeUserInfoContract {
    interface View extends BaseViewI<PublicEntity> {
    }

    interface Presenter {
        void updateUserInfo(String nickname, String realName, String userInfo);

        /**
         * The current password is sent along with the new one and its confirmation.
         */
        void updateUserPwd(String nowPwd, String newPwd, String confirmPwd);
    }
}

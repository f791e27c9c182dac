/*
 * Sends a cancellation request with an access token and user id; showResult gives the View no
 * data.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;

public interface LoginOutContract {
    interface View extends BaseViewI<PublicEntity> {
        void showResult();
    }

    interface Presenter {
        void cancellation(String accessToken, String userId);
    }
}

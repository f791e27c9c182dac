/*
 * Declares two requests, one sending a binding message to a phone and one saving or updating an
 * account with pwd and validCode, for a PublicEntity view.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;

public interface WeChatBindingContract {
    interface View extends BaseViewI<PublicEntity> {
        ;
  }

    interface Presenter {
        void sendBindingMsg(String phone);

        void saveOrUpdateAccount(String account, String pwd, String validCode);

    }
}

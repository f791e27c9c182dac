/*
 * Sends system feedback as a feedback string and a describe string to a view typed on
 * PublicEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;

public interface SysFeedBackContract {
    interface View extends BaseViewI<PublicEntity> {
        ;
  }

    interface Presenter {
        void putSysFeedback(String feedback, String describe);
    }
}

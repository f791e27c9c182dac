/*
 * Lists messages by type, marks them read and removes them. isRead is passed as a string, not a
 * boolean.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.MsgEntity;

public interface MyMsgContract {
    interface View extends BaseViewI<MsgEntity> {

    }

    interface Presenter {
        void getMsgList(String type);
        void changeMsgStatus(String id, String isRead);
        void removeMsg(String id);
    }
}

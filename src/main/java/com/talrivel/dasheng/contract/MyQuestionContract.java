/*
 * Pairs a view typed on MyQuestionEntity with a presenter whose single request takes a uid and a
 * state string.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.MyQuestionEntity;

public interface MyQuestionContract {
    interface View extends BaseViewI<MyQuestionEntity> {
    }

    interface Presenter {
        void getMyQuestionData(String uid, String state);
    }
}

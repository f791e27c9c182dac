/*
 * Topic and hot class contract: the presenter pages the user's topics by which and hot classes,
 * and the view also gets empty results and a user name.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ClassTopicListEntity;

public interface ClassHotContract {
    interface View extends BaseViewI<ClassTopicListEntity> {
        void onDataEmpty(ClassTopicListEntity entity);
        void setUserName(String userName);
    }

    interface Presenter {
        void getMyTopic(int which, int currentPage);
        /**
         * The page is passed as a string, while getMyTopic takes an int.
         */
        void getHotClassList(String currentPage);
    }
}

/*
 * Gathers the presenter requests and view callbacks around a base view typed on StudyNewEntity:
 * live courses, majors, play history, free live, types, dimensional data, a banner and unread
 * messages.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.entity.LastPlayHistoryEntity;
import com.talrivel.dasheng.entity.LiveCourBean;
import com.talrivel.dasheng.entity.StudyNewEntity;
import com.talrivel.dasheng.entity.StudyNewFreeLiveEntity;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.TabulatedBean;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;

public interface StudyNewContract {
    interface View extends BaseViewI<StudyNewEntity> {
        void showLiveCourseListSuccess(TabulatedBean tabulated);

        void showMajorListSuccess(StudyNewMajorEntity major);

        void showHistorySuccess(LastPlayHistoryEntity historyEntity);
        /**
         * Play history is the only request here with a dedicated failure callback, and that
         * callback carries no message.
         */
        void showHistoryError();

        void showFreeLiveSuccess(StudyNewFreeLiveEntity typeBeans);
        /**
         * Two type callbacks exist, one taking TypeBean and the other, showTypeSuccessTwo, taking
         * LiveCourBean.
         */
        void showTypeSuccess(TypeBean type);
        void showTypeSuccessTwo(LiveCourBean type);
        void showDimensional(DimensionalBean dimensional);

        void showBannerSuccess(ChooseBannerEntity chooseBannerEntity);

        void showUserUnReadMsg(UserUnreadMsgEntity userUnreadMsgEntity);
    }

    interface Presenter {
        void getLiveCourseListData();
        void getLiveCourseList(String classId, String state);

        void getMajorList();

        void getPlayHistory();
        void getFreeLive();
        /**
         * type is an int here, while getDimensional takes its type as a String.
         */
        void getType(int type);
        void getDimensional(String id, String type);

        void getBanner(String userId, String athleticsId);

        void getUserUnReadMsg();
    }
}

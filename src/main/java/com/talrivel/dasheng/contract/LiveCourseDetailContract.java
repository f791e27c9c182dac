/*
 * Runs the live course detail screen: details, catalog pages, play codes and free orders. Live ids
 * are ints while video and order inputs are strings. Results arrive through separate View
 * callbacks typed on LiveforDetailsBean, ParamBean, PlayCodeInfoEntity and
 * LiveCourseDetailCatalogEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;

public interface LiveCourseDetailContract {
    interface View extends BaseViewI<LiveCourseDetailEntity> {
        /**
         * This takes no argument, unlike CourseDetailContract's showBuyFeeResult, so the View is
         * not passed a success flag.
         */
        void showBuyFeeResult();
        void onPlayCodeSuccess(PlayCodeInfoEntity playCode);

        void onLiveDetails(LiveforDetailsBean data);

        void onPlayCode(ParamBean data);

        void onPlayCodeSuccesslist(LiveCourseDetailCatalogEntity liveCourseDetailCatalogEntity);
    }

    interface Presenter {
        /**
         * Both ids are ints here, while createFreeOrder takes the course and user ids as strings.
         */
        void getLiveDetailData(int liveId,int userId);
        void getVideoPlayCode(String videoId,String vid,String validateCode,String classhour);
        void createFreeOrder(String courseId, String userId, String token);

        void getLiveDetails(int liveId, int id);

        void getLiveCourseCatalog(int liveId, int page);

        void getClassroomLiveDetail(int liveId, int id);
    }

}

/*
 * Defines the two sides of the course detail screen. The View receives detail, feedback, coupon,
 * play and detailsBean data. The Presenter issues requests keyed mostly by string ids. Every
 * Presenter method returns void, so no result comes back from the call itself; anything shown has
 * to arrive through the View's callbacks.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.entity.detailsBean;

import java.util.List;

public interface CourseDetailContract {
    interface View extends BaseViewI<CourseDetailEntity> {
        void showCourseDetailData(CourseDetailEntity.DetailEntity courseDetail);

        void showBuyFeeResult(boolean isSuccess);

        void onPlayCodeSuccess(PlayInfoEntity playCode);

        void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity feedBackEntity);

        /**
         * This is the only callback here that takes a List; it carries
         * CourseCouponEntity.EntityBean items rather than the whole entity.
         */
        void setCourseCoupon(List<CourseCouponEntity.EntityBean> entity);

        void takeCouponSuccess();

        void showDetails(detailsBean details);
    }

    interface Presenter {
        void getCourseDetail(String courseId);

        /**
         * isDollar is the only non-string input among the Presenter's requests, and
         * showBuyFeeResult is the only View callback that takes a boolean.
         */
        void createFreeOrder(String courseId, String userId, String token, boolean isDollar);

        void getCourseComment(String type, String id, String page_num);

        void getCourseCouponList(String courseId);

        void takeCourseCoupon(String couponId);
        void getDetails(String courseId);
    }

}

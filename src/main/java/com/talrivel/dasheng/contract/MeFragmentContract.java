/*
 * Feeds the personal page with unread counts, the points label, coupons and agent status. Each
 * result has its own View callback, and takeCouponSuccess reports a single boolean.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.CouponActivityEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;

import java.util.List;

public interface MeFragmentContract {
    interface View extends BaseViewI<PublicEntity> {
        void showUserUnReadMsg(UserUnreadMsgEntity userUnreadMsgEntity);

        /**
         * This callback receives both the label text and a flag saying whether to show it.
         */
        void showIntegralName(String name, boolean isShow);

        void showCouponData(List<CouponActivityEntity.EntityBean> entity);

        void takeCouponSuccess(boolean success);

        /**
         * The agent check result arrives wrapped as BaseBean<Integer>, not as an entity class.
         */
        void showCheckAgentSuccess(BaseBean<Integer> beanBaseBean);
    }

    interface Presenter {
        void getUserUnReadMsg();

        void getIntegralName();

        void getUserInfo();//个人信息

        void getCouponList(String userId);

        /**
         * isFree is the only non-string input among these requests.
         */
        void takeCourseCoupon(String couponId, String userId, boolean isFree);

        void checkAgentUser();//是否代理
    }

}

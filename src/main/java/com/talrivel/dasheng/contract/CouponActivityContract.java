/*
 * Coupon claim contract: the presenter lists a user's coupons and claims some or all, and the view
 * gets the list and the claim result.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CouponActivityEntity;
import java.util.List;

public interface CouponActivityContract {
    interface View extends BaseViewI<CouponActivityEntity> {
        void showCouponData(List<CouponActivityEntity.EntityBean> couponList);
        void takeCouponSuccess(boolean isAll);
    }

    interface Presenter {
        void getCouponList(String userId);
        /**
         * The isAll passed here is the one takeCouponSuccess receives, so the view can tell a
         * claim-all apart from a single claim.
         */
        void takeCourseCoupon(String userId, String couponIds, boolean isAll);
    }
}

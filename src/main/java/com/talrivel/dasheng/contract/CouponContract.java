/*
 * Coupon list contract: the presenter pages coupons and loads the products for one coupon, and the
 * view gets each result.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CouponEntity;
import com.talrivel.dasheng.entity.CouponShopDataEntity;
import java.util.List;

public interface CouponContract {
    interface View extends BaseViewI<CouponEntity> {
        void showCouponData(CouponEntity entity);
        /**
         * The position given to getCouponShopData comes back here, so the view can match the
         * products to the row that asked for them.
         */
        void setCouponShopData(List<CouponShopDataEntity.EntityBean> data, int position);
    }

    interface Presenter {
        void getCouponList(String currentPage);
        void getCouponShopData(String couponId, int position);
    }
}

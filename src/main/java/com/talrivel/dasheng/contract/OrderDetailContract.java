/*
 * Links a presenter that loads one order by orderId to a view typed on OrderDetailEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.OrderDetailEntity;

import java.util.List;

public interface OrderDetailContract {
    interface View extends BaseViewI<OrderDetailEntity> {
        /**
         * Course and coupon entries share the nested NameBean type, so the view receives each
         * group as its own list.
         */
        void setOrderCourse(List<OrderDetailEntity.EntityBean.NameBean> names);
        void setOrderCoupon(List<OrderDetailEntity.EntityBean.NameBean> names);
    }

    interface Presenter {
        void getOrderInfoActivity(String orderId);
    }
}

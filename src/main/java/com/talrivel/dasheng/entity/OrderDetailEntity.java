/*
 * Order detail payload as two lists of name-only items, one for courses and one for coupons, both
 * reusing NameBean. Either list is null if the data leaves it out, since nothing here initializes
 * them.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 订单详情：所购课程与所用优惠券的名称
public class OrderDetailEntity extends BaseBean<OrderDetailEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private List<NameBean> course;
        private List<NameBean> coupon;

        public List<NameBean> getCourse() { return course; }
        public List<NameBean> getCoupon() { return coupon; }

        public static class NameBean implements Serializable {
            private String name;

            public String getName() { return name; }
        }
    }
}

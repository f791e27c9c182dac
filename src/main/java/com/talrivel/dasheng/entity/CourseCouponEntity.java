/*
 * Adds no fields; the subclass only gives course coupons their own list type.
 */
package com.talrivel.dasheng.entity;

import java.util.List;

// 课程可领的优惠券，单条与 CouponActivityEntity 的相同
public class CourseCouponEntity extends BaseBean<List<CourseCouponEntity.EntityBean>> {
    public static class EntityBean extends CouponActivityEntity.EntityBean {
    }
}

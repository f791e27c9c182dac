/*
 * Wraps the coupons on offer as a plain list; CourseCouponEntity reuses the same item. limitAtion
 * and minAmount arrive as strings, so their formatting stays as sent, and endTime only matters
 * when timeType is 1.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 可领取的优惠券
public class CouponActivityEntity extends BaseBean<List<CouponActivityEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private String id;
        private int type; // 1 折扣券，其余为代金券
        private String limitAtion; // 折扣或面额
        private String minAmount; // 满多少可用
        private int timeType; // 1 有截止日期
        private String endTime;
        private boolean receive; // 是否已领取

        public String getId() { return id; }
        public int getType() { return type; }
        public String getLimitAtion() { return limitAtion; }
        public String getMinAmount() { return minAmount; }
        public int getTimeType() { return timeType; }
        public String getEndTime() { return endTime; }
        public boolean isReceive() { return receive; }
    }
}

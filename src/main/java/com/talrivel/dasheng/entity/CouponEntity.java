/*
 * Wraps one page of the user's coupons. Each item mixes server fields with two client-side fields,
 * shopInfo and show, whose setters let the list keep a coupon's applicable courses and its
 * expanded state on the item itself. limitAtion is a double here, but a string in
 * CouponActivityEntity.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 我的优惠券
public class CouponEntity extends BaseBean<CouponEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int couponId;
            private int type; // 1 折扣券，其余为代金券
            private double limitAtion;
            private int status; // 1 可用 2 冻结 3 删除 4 作废 5 已使用
            /**
             * The meaning differs from CouponActivityEntity, where timeType 1 marks a deadline;
             * here 2 marks no end, so beginTime and endTime only bound other values.
             */
            private int timeType; // 2 长期有效
            private String beginTime;
            private String endTime;
            private CouponBean coupon;
            private String shopInfo; // 本地：适用课程
            private boolean show; // 本地：是否展开适用课程

            public int getCouponId() { return couponId; }
            public int getType() { return type; }
            public double getLimitAtion() { return limitAtion; }
            public int getStatus() { return status; }
            public int getTimeType() { return timeType; }
            public String getBeginTime() { return beginTime; }
            public String getEndTime() { return endTime; }
            public CouponBean getCoupon() { return coupon; }
            public String getShopInfo() { return shopInfo; }
            public void setShopInfo(String shopInfo) { this.shopInfo = shopInfo; }
            public boolean isShow() { return show; }
            public void setShow(boolean show) { this.show = show; }

            public static class CouponBean implements Serializable {
                private String minAmount;
                /**
                 * A string count of remaining days, not a date.
                 */
                private String endDayNum; // 剩余天数
                /**
                 * Other values limit the coupon to certain courses, which is when shopInfo has
                 * something to show.
                 */
                private int settingStatus; // 2 适用所有课程

                public String getMinAmount() { return minAmount; }
                public String getEndDayNum() { return endDayNum; }
                public int getSettingStatus() { return settingStatus; }
            }
        }
    }
}

/*
 * Order confirmation data: items to buy, the order price, the account balance, coupon codes and
 * offer activities. Each coupon code entry wraps a coupon whose rules hold the value, threshold,
 * validity type and an optional subject chain. Nothing here applies coupons or activities to the
 * price; realPrice and the discount amounts are stored as received.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 确认订单：商品、价格、可用优惠券与活动、账户余额
public class SubmitOrderEntity extends BaseBean<SubmitOrderEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private List<ShopVoListBean> shopVoList;
        private OrderPriceBean orderPrice;
        /**
         * The balance is separate from orderPrice; this class does not compare them.
         */
        private UserAccountBean userAccount;
        private List<CouponCodeListBean> couponCodeList;
        private List<ActivityBean> activityList;

        public List<ShopVoListBean> getShopVoList() { return shopVoList; }
        public OrderPriceBean getOrderPrice() { return orderPrice; }
        public UserAccountBean getUserAccount() { return userAccount; }
        public List<CouponCodeListBean> getCouponCodeList() { return couponCodeList; }
        public List<ActivityBean> getActivityList() { return activityList; }

        /**
         * Items carry only a display name; ids and quantities are not part of this payload.
         */
        public static class ShopVoListBean implements Serializable {
            private String shopName;

            public String getShopName() { return shopName; }
        }

        public static class OrderPriceBean implements Serializable {
            private double realPrice;
            private double memberSubPrice; // 会员优惠

            public double getRealPrice() { return realPrice; }
            public double getMemberSubPrice() { return memberSubPrice; }
        }

        public static class UserAccountBean implements Serializable {
            private double balance;

            public double getBalance() { return balance; }
        }

        // 优惠活动：满减/满赠
        public static class ActivityBean implements Serializable {
            /**
             * Activity id is a long, unlike the int ids elsewhere in these beans.
             */
            private long id;
            private String activityName;
            private String activityType;
            private String depict; // html
            /**
             * askAmount and subAmount are two plain doubles; this class defines no relation
             * between them.
             */
            private double askAmount;
            private double subAmount;

            public long getId() { return id; }
            public String getActivityName() { return activityName; }
            public String getActivityType() { return activityType; }
            public String getDepict() { return depict; }
            public double getAskAmount() { return askAmount; }
            public double getSubAmount() { return subAmount; }
        }

        public static class CouponCodeListBean implements Serializable {
            private String code;
            private int type; // 1 折扣券，否则代金券
            private int status; // 1 可用
            /**
             * The code entry and its coupon each have an endTime string; the two are separate
             * fields and are not compared here.
             */
            private String endTime;
            private CouponBean coupon;

            public String getCode() { return code; }
            public int getType() { return type; }
            public int getStatus() { return status; }
            public String getEndTime() { return endTime; }
            public CouponBean getCoupon() { return coupon; }

            public static class CouponBean implements Serializable {
                private String title;
                /**
                 * Read together with the outer type: the same number means a discount when type is
                 * 1 and a face value otherwise.
                 */
                private double limitAtion; // 折扣或面额
                private double minAmount; // 满多少可用
                private int timeType; // 1 时间区间 2 长期有效
                private String endTime;
                private SubjectMapBean subjectMap; // 绑定的专业，null 为全部课程

                public String getTitle() { return title; }
                public double getLimitAtion() { return limitAtion; }
                public double getMinAmount() { return minAmount; }
                public int getTimeType() { return timeType; }
                public String getEndTime() { return endTime; }
                public SubjectMapBean getSubjectMap() { return subjectMap; }

                public static class SubjectMapBean implements Serializable {
                    private String subjectName;
                    /**
                     * The type nests itself: each level may point to a child subject, forming a
                     * chain that ends where subChildmap is null.
                     */
                    private SubjectMapBean subChildmap;

                    public String getSubjectName() { return subjectName; }
                    public SubjectMapBean getSubChildmap() { return subChildmap; }
                }
            }
        }
    }
}

/*
 * The user's gift cards as Page rows. Each card has id, card type, use state, number and secret,
 * plus a GiftCardBean with an amount and the courses it can be exchanged for.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 我的礼品卡
public class GiftCardEntity extends BaseBean<GiftCardEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private int cardType;
            /**
             * Only 1 is named; other values are not handled here.
             */
            private int useType; // 1 未使用
            private String code; // 卡号
            private String codePwd; // 卡密
            /**
             * Card details shared by the card's kind.
             */
            private GiftCardBean giftCard;

            public int getId() { return id; }
            public int getCardType() { return cardType; }
            public int getUseType() { return useType; }
            public String getCode() { return code; }
            public String getCodePwd() { return codePwd; }
            public GiftCardBean getGiftCard() { return giftCard; }

            public static class GiftCardBean implements Serializable {
                /**
                 * Face value as a double.
                 */
                private double amount;
                private List<CourseListBean> courseList; // 可兑换的课程

                public double getAmount() { return amount; }
                public List<CourseListBean> getCourseList() { return courseList; }

                public static class CourseListBean implements Serializable {
                    private String courseName;

                    public String getCourseName() { return courseName; }
                }
            }
        }
    }
}

/*
 * Models a page of orders: each order holds its number, status, time and three prices, plus a list
 * of detail rows, one per bought item. Each detail row holds its own prices, validity, apply
 * status and a shop bean that reaches the course image through ShopBean.CourseBean. orderStatus is
 * the only field this file lets callers change.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 我的订单(分页)
public class MyOrderEntity extends BaseBean<MyOrderEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private String orderNo;
            private String orderStatus; // INIT 待支付 SUCCESS 已支付 CANCEL 已取消
            private String createTime;
            /**
             * sumPrice, yhPrice and realPrice are stored separately and nothing here derives one
             * from the others, e.g. 300.0, 50.0 and 250.0 each arrive as sent.
             */
            private double sumPrice;
            private double yhPrice; // 优惠
            private double realPrice;
            private List<OrderDetailsListBean> orderDetailsList;

            public int getId() { return id; }
            public String getOrderNo() { return orderNo; }
            public String getOrderStatus() { return orderStatus; }
            /**
             * Allows the status to be updated in place, e.g. from INIT to CANCEL, without fetching
             * the order again.
             */
            public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
            public String getCreateTime() { return createTime; }
            public double getSumPrice() { return sumPrice; }
            public double getYhPrice() { return yhPrice; }
            public double getRealPrice() { return realPrice; }
            public List<OrderDetailsListBean> getOrderDetailsList() { return orderDetailsList; }

            // 订单中的商品
            public static class OrderDetailsListBean implements Serializable {
                private int id;
                private int applyStatus; // 1 可申请重修
                private String shopName;
                /**
                 * shopType is the string that tells what kind of item the row is, and the listed
                 * codes are not all of them.
                 */
                private String shopType; // COURSE, QA, EXAM, ATTEND, MEMBER, ACCOUNT ...
                private double price;
                private double realPrice;
                private int validDay;
                private String createTime;
                private String updateTime;
                /**
                 * shop repeats the name and adds oldPrice; its course is only an image holder.
                 */
                private ShopBean shop;

                public int getId() { return id; }
                public int getApplyStatus() { return applyStatus; }
                public String getShopName() { return shopName; }
                public String getShopType() { return shopType; }
                public double getPrice() { return price; }
                public double getRealPrice() { return realPrice; }
                public int getValidDay() { return validDay; }
                public String getCreateTime() { return createTime; }
                public String getUpdateTime() { return updateTime; }
                public ShopBean getShop() { return shop; }

                public static class ShopBean implements Serializable {
                    private String shopName;
                    private double oldPrice;
                    private CourseBean course;

                    public String getShopName() { return shopName; }
                    public double getOldPrice() { return oldPrice; }
                    public CourseBean getCourse() { return course; }

                    public static class CourseBean implements Serializable {
                        /**
                         * Only the image is carried for the course, so the title and price come
                         * from the enclosing beans.
                         */
                        private ImageMapBean imageMap;

                        public ImageMapBean getImageMap() { return imageMap; }
                    }
                }
            }
        }
    }
}

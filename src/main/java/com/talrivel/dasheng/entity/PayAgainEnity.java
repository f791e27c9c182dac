/*
 * Data for paying a pending order again: the order with its price parts and line items, plus the
 * account balance. The balance sits in its own branch apart from the order, so comparing it with
 * realPrice means reading both branches. No method writes any field.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 待支付订单再次支付：订单信息与账户余额
public class PayAgainEnity extends BaseBean<PayAgainEnity.EntityBean> {
    public static class EntityBean implements Serializable {
        private OrderBean order;
        private UserAccountBean userAccount;

        public OrderBean getOrder() { return order; }
        public UserAccountBean getUserAccount() { return userAccount; }

        public static class OrderBean implements Serializable {
            private String orderNo;
            private String orderType;
            /**
             * Amount due, a double stored as received with no rounding here.
             */
            private double realPrice;
            private double yhPrice;
            private double freightPrice;
            /**
             * Each entry names one purchased item by shopId and shopType with its quantity; the
             * list is null when the data omits it.
             */
            private List<OrderDetailsListBean> orderDetailsList;

            public String getOrderNo() { return orderNo; }
            public String getOrderType() { return orderType; }
            public double getRealPrice() { return realPrice; }
            public double getYhPrice() { return yhPrice; }
            public double getFreightPrice() { return freightPrice; }
            public List<OrderDetailsListBean> getOrderDetailsList() { return orderDetailsList; }

            public static class OrderDetailsListBean implements Serializable {
                private int shopId;
                private String shopType;
                private int buyNum;

                public int getShopId() { return shopId; }
                public String getShopType() { return shopType; }
                public int getBuyNum() { return buyNum; }
            }
        }

        public static class UserAccountBean implements Serializable {
            /**
             * Account balance as a double, kept apart from the order so it can be set against the
             * order's realPrice.
             */
            private double balance;

            public double getBalance() { return balance; }
        }
    }
}

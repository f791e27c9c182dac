/*
 * Result of creating an order, giving the order number, a status string and the price as a double.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 创建订单的结果
public class CreatOrderEntity extends BaseBean<CreatOrderEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        /**
         * Identifies the order in later payment calls.
         */
        private String orderNo;
        private String orderStatus; // SUCCESS 表示无需再支付
        private double realPrice;

        public String getOrderNo() { return orderNo; }
        public String getOrderStatus() { return orderStatus; }
        public double getRealPrice() { return realPrice; }
    }
}

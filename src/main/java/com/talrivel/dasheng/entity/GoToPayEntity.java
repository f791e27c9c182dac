/*
 * Payment launch data on the BaseBean subclass itself: orderInfo is one string, and weixinInfo is
 * a key-value map iterated in insertion order.
 */
package com.talrivel.dasheng.entity;

import java.util.LinkedHashMap;

// 去支付：支付宝的 orderInfo 或微信的支付参数
public class GoToPayEntity extends BaseBean<Object> {
    private String orderInfo;
    private LinkedHashMap<String, String> weixinInfo;

    public String getOrderInfo() { return orderInfo; }
    public LinkedHashMap<String, String> getWeixinInfo() { return weixinInfo; }
}

package com.talrivel.dasheng.model;

// 确认订单：下单、支付请求都在 SubmitOrderModel 里。
public class SureOrderModel {
}

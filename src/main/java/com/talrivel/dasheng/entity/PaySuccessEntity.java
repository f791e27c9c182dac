package com.talrivel.dasheng.entity;

// 支付结果
public class PaySuccessEntity extends BaseBean<Object> {
}

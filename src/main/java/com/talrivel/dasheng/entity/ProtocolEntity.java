package com.talrivel.dasheng.entity;

// 用户协议/隐私政策，entity 为富文本
public class ProtocolEntity extends BaseBean<String> {
}

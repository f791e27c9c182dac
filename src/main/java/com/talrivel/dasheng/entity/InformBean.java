package com.talrivel.dasheng.entity;

// 提交报考信息的结果
public class InformBean extends BaseBean<Object> {
}

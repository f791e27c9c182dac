package com.talrivel.dasheng.entity;

// 问答收益接口的返回
public class GoCash extends BaseBean<Object> {
}

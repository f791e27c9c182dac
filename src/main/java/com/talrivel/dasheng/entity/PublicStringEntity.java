package com.talrivel.dasheng.entity;

// 通用返回结果，entity 为字符串(如校验手机号/邮箱)
public class PublicStringEntity extends BaseBean<String> {
}

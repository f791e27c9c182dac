package com.talrivel.dasheng.entity;

// 未读消息查询结果
public class UserUnreadMsgEntity extends BaseBean<Object> {
}

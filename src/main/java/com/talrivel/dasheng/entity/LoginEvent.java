package com.talrivel.dasheng.entity;

// 登录状态改变，刷新页面
public class LoginEvent {
}

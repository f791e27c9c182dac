package com.talrivel.dasheng.entity;

// 发布话题后刷新班级列表
public class MyClassListRefreshEvent {
}

package com.talrivel.dasheng.entity;

// 刷新课程评论
public class RefreshCourseFeedBackEvent {
}

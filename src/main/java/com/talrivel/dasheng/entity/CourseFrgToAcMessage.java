package com.talrivel.dasheng.entity;

// 课程详情 Fragment 发给 Activity 的消息
public class CourseFrgToAcMessage {
    public int what;
    public String orderNo;
    public int teacherId;
}

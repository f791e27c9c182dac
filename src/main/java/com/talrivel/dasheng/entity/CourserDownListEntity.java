package com.talrivel.dasheng.entity;

// 可下载的课程列表
public class CourserDownListEntity extends BaseBean<Object> {
}

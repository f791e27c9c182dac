package com.talrivel.dasheng.model;

// 班级首页：列表请求在 ClassMyModel / ClassAllListModel 里。
public class ClassModel {
}

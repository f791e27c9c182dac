package com.talrivel.dasheng.entity;

// 加入班级的结果
public class AddClassEntity extends BaseBean<Object> {
}

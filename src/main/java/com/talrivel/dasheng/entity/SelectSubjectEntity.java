package com.talrivel.dasheng.entity;

// 设置专业结果
public class SelectSubjectEntity extends BaseBean<Object> {
}

package com.talrivel.dasheng.entity;

// 讲师(专家)详情，与名师列表中的讲师同一结构
public class TeacherInfoEntity extends BaseBean<ExperListEntity.EntityBean.ListBean> {
}

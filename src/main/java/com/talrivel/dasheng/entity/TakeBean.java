package com.talrivel.dasheng.entity;

// 保存笔记结果
public class TakeBean extends BaseBean<Object> {
}

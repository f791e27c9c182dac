package com.talrivel.dasheng.entity;

// 最近一次播放记录
public class LastPlayHistoryEntity extends BaseBean<Object> {
}

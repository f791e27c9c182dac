package com.talrivel.dasheng.entity;

// 累计签到天数
public class DateCheckTotalEntity extends BaseBean<Integer> {
}

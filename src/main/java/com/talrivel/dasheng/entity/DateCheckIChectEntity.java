package com.talrivel.dasheng.entity;

// 今天是否已签到(success 即已签到)
public class DateCheckIChectEntity extends BaseBean<Object> {
}

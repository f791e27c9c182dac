package com.talrivel.dasheng.entity;

// 代理人结算账户查询
public class CheckAgentAccountEntity extends BaseBean<Object> {
}

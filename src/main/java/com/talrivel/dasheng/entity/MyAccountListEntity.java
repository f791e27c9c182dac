/*
 * Models a page of account history: each row has a type code string, an amount as a double and a
 * creation time.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 账户明细(分页)
public class MyAccountListEntity extends BaseBean<MyAccountListEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private String actHistoryType; // SALES 消费, REFUND 退费, CASH 提现 ...
            private double trxAmount;
            private String createTime;

            public String getActHistoryType() { return actHistoryType; }
            public double getTrxAmount() { return trxAmount; }
            public String getCreateTime() { return createTime; }
        }
    }
}

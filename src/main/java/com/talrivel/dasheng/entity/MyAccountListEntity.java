package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 账户明细(分页)
public class MyAccountListEntity extends BaseBean<MyAccountListEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private int pages;
        private List<ListBean> list;

        public int getPages() { return pages; }
        public List<ListBean> getList() { return list; }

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

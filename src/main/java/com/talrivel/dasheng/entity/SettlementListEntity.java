/*
 * Settlement history: a total count and one list of records, each with id, status, cycle, amount
 * and time. It does not use the Page base; the total sits beside the list, so the list's size and
 * totalCount can differ.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 结算中心：结算记录(分页)
public class SettlementListEntity extends BaseBean<SettlementListEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private int totalCount; // 总期数
        private List<SettlementListBean> settlementList;

        public int getTotalCount() { return totalCount; }
        public List<SettlementListBean> getSettlementList() { return settlementList; }

        public static class SettlementListBean implements Serializable {
            private int id;
            private int status; // 1 审核中
            private int cycleNum;
            /**
             * Amount as a double, unlike the String balancePrice in PublicEntity.
             */
            private double balancePrice;
            private String createTime;

            public int getId() { return id; }
            public int getStatus() { return status; }
            public int getCycleNum() { return cycleNum; }
            public double getBalancePrice() { return balancePrice; }
            public String getCreateTime() { return createTime; }
        }
    }
}

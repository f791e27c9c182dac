/*
 * Result of a settlement request: the settled amount as a double and the cycle number as an int.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 申请结算结果：本次结算金额与周期
public class SettlementIncomeEntity extends BaseBean<SettlementIncomeEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private double amount;
        private int cycleNum;

        public double getAmount() { return amount; }
        public int getCycleNum() { return cycleNum; }
    }
}

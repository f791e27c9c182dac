/*
 * Income list. BaseBean wraps InComeListBean, while the nested EntityBean holds one income record
 * with course name, time and amount.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 收益列表
public class InComeListEntity extends BaseBean<InComeListBean> {
    // 一条收益
    public static class EntityBean implements Serializable {
        private String courseName;
        private String createTime;
        /**
         * Amount is a double, so decimal values may not be exact.
         */
        private double incomePrice;

        public String getCourseName() { return courseName; }
        public String getCreateTime() { return createTime; }
        public double getIncomePrice() { return incomePrice; }
    }
}

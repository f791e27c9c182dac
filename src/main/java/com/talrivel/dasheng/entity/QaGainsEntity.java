/*
 * One page of Q&A earning records plus two totals that sit on the page object itself, beside the
 * inherited paging data. Each record gives the amount, time, user and question text.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 问答收益(分页)
public class QaGainsEntity extends BaseBean<QaGainsEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        /**
         * The cumulative total is a String while the withdrawable amount is a double, so the two
         * need different handling.
         */
        private String allUserQaEarning; // 累计收益
        private double userAbleQaEarning; // 可提取收益

        public String getAllUserQaEarning() { return allUserQaEarning; }
        public double getUserAbleQaEarning() { return userAbleQaEarning; }

        public static class ListBean implements Serializable {
            private double amount;
            private String createTime;
            private UserBean user;
            private QaQuestionBean qaQuestion;

            public double getAmount() { return amount; }
            public String getCreateTime() { return createTime; }
            public UserBean getUser() { return user; }
            public QaQuestionBean getQaQuestion() { return qaQuestion; }

            public static class QaQuestionBean implements Serializable {
                private String context;

                public String getContext() { return context; }
            }
        }
    }
}

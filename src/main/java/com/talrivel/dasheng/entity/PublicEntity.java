/*
 * General user and promoter response: besides the payload it carries sessionId, status and
 * shareKey at the top level, next to what BaseBean holds. The payload mixes plain profile fields
 * with promoter fields, so a caller reads the promoter group only when it applies. No method
 * writes any field; missing values stay 0, false or null.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 通用返回结果：用户/推广员信息
public class PublicEntity extends BaseBean<PublicEntity.EntityBean> {
    /**
     * Top-level extras read alongside the payload; status here is a String, unlike the int status
     * inside EntityBean.
     */
    private String sessionId;
    private String status;
    private String shareKey;

    public String getSessionId() { return sessionId; }
    public String getStatus() { return status; }
    public String getShareKey() { return shareKey; }

    public static class EntityBean implements Serializable {
        private int id;
        private String nickname;
        private String realName;
        private String avatar;
        private String mobile;
        private String email;
        private int gender;
        private String birthday;
        private String userInfo;
        private String userKeyWord;
        private String userStatus;
        private String createTime;
        /**
         * An int status, separate from the String userStatus and from the outer String status;
         * this class does not link the three.
         */
        private int status;
        private int marking;
        private int marked;
        // 推广员
        private int userType;
        private String sunNum;
        private String agentUserName;
        private String shareUrl;
        private boolean invite;
        private int customerNum;
        private int cycleNum;
        /**
         * Money amounts in this group arrive as Strings, not numbers, so they must be parsed
         * before any arithmetic; a null or non-numeric value fails at that point, not here.
         */
        private String balancePrice;
        private String spreadPrice;
        private String rewardPrice;
        /**
         * Nested income summary; it is null when the data omits it, so read it behind a null
         * check.
         */
        private AgentIncomeBean agentIncome;

        public int getId() { return id; }
        public String getNickname() { return nickname; }
        public String getRealName() { return realName; }
        public String getAvatar() { return avatar; }
        public String getMobile() { return mobile; }
        public String getEmail() { return email; }
        public int getGender() { return gender; }
        public String getBirthday() { return birthday; }
        public String getUserInfo() { return userInfo; }
        public String getUserKeyWord() { return userKeyWord; }
        public String getUserStatus() { return userStatus; }
        public String getCreateTime() { return createTime; }
        public int getStatus() { return status; }
        public int getMarking() { return marking; }
        public int getMarked() { return marked; }
        public int getUserType() { return userType; }
        public String getSunNum() { return sunNum; }
        public String getAgentUserName() { return agentUserName; }
        public String getShareUrl() { return shareUrl; }
        public boolean isInvite() { return invite; }
        public int getCustomerNum() { return customerNum; }
        public int getCycleNum() { return cycleNum; }
        public String getBalancePrice() { return balancePrice; }
        public String getSpreadPrice() { return spreadPrice; }
        public String getRewardPrice() { return rewardPrice; }
        public AgentIncomeBean getAgentIncome() { return agentIncome; }

        public static class AgentIncomeBean implements Serializable {
            /**
             * Both the income sum and the order count are Strings.
             */
            private String incomeSumPrice;
            private String orderNum;

            public String getIncomeSumPrice() { return incomeSumPrice; }
            public String getOrderNum() { return orderNum; }
        }
    }
}

/*
 * Models a page of agent users as read from JSON with Gson. The outer object holds the list of
 * AgentUserBean and a total count. Each AgentUserBean holds one agent's profile, share scales and
 * counts, plus a nested AgentIncome with order and income sums. The types hold no logic beyond
 * getters and setters, so values are exactly what the parser or caller put in. Any field absent
 * from the JSON keeps its Java default of 0, false or null.
 */
package com.talrivel.dasheng.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentUserListBean {

    /**
     * Null when the JSON has no list key, so callers must check it before iterating.
     */
    private List<AgentUserBean> list;
    /**
     * Gson reads the JSON key total into this field; renaming the Java field keeps the mapping,
     * but changing the annotation value breaks it.
     */
    @SerializedName("total")
    private int totalCount;

    public List<AgentUserBean> getList() {
        return list;
    }

    public void setList(List<AgentUserBean> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * Static nested, so Gson can create it without an outer AgentUserListBean instance. Amounts
     * are doubles, so sums such as orderSumPrice can carry binary rounding error; format them for
     * display rather than testing them for exact equality.
     */
    public static class AgentIncome{
        private int id;
        private int agentUserId;
        private String agentUserName;
        private int orderNum;   //订单数量
        private double orderSumPrice;   //订单总金额
        private double incomeSumPrice;  //总收益
        private double spreadIncomePrice;
        private double bountyIncomePrice;   //推广收益
        private double endIncomeSumPrice;   //已结算
        private double notEndIncomeSumPrice;    //未结算
        private int cycleNum;
        /**
         * createTime and updateTime stay the raw strings from the JSON; nothing here parses them
         * into dates.
         */
        private String createTime;
        private String updateTime;
        /**
         * status is a String in this class but an int in AgentUserBean, so the two cannot be
         * compared directly.
         */
        private String status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getAgentUserId() {
            return agentUserId;
        }

        public void setAgentUserId(int agentUserId) {
            this.agentUserId = agentUserId;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getOrderSumPrice() {
            return orderSumPrice;
        }

        public void setOrderSumPrice(double orderSumPrice) {
            this.orderSumPrice = orderSumPrice;
        }

        public double getIncomeSumPrice() {
            return incomeSumPrice;
        }

        public void setIncomeSumPrice(double incomeSumPrice) {
            this.incomeSumPrice = incomeSumPrice;
        }

        public double getSpreadIncomePrice() {
            return spreadIncomePrice;
        }

        public void setSpreadIncomePrice(double spreadIncomePrice) {
            this.spreadIncomePrice = spreadIncomePrice;
        }

        public double getBountyIncomePrice() {
            return bountyIncomePrice;
        }

        public void setBountyIncomePrice(double bountyIncomePrice) {
            this.bountyIncomePrice = bountyIncomePrice;
        }

        public double getEndIncomeSumPrice() {
            return endIncomeSumPrice;
        }

        public void setEndIncomeSumPrice(double endIncomeSumPrice) {
            this.endIncomeSumPrice = endIncomeSumPrice;
        }

        public double getNotEndIncomeSumPrice() {
            return notEndIncomeSumPrice;
        }

        public void setNotEndIncomeSumPrice(double notEndIncomeSumPrice) {
            this.notEndIncomeSumPrice = notEndIncomeSumPrice;
        }

        public int getCycleNum() {
            return cycleNum;
        }

        public void setCycleNum(int cycleNum) {
            this.cycleNum = cycleNum;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public void setAgentUserName(String agentUserName) {
            this.agentUserName = agentUserName;
        }
    }


    /**
     * One agent user from the list; it is static nested for the same reason as AgentIncome, so
     * Gson can instantiate it on its own.
     */
    public static class AgentUserBean {

        private int id;
        private int status;
        private String createTime;
        private String agentUserName;
        private String mobile;  //联系电话
        private int userId;
        private int userType;
        private int divideType;
        /**
         * The three scale fields are doubles kept as parsed; this class applies no range check to
         * them.
         */
        private double oneScale;    //一级分成比例
        private double twoScale;
        private double bonusScale;
        private int settType;
        private int createFrom; //创建来源
        private int parentId;   //父级Id
        private int customerNum; //下级代理数量
        private int sunNum; //客户数
        /**
         * Gson binds by field name, so this reads the JSON key hasSettlement; the getter's name
         * isHasSettlement matters only to code that calls it, not to parsing.
         */
        private boolean hasSettlement;  //是否有结算记录
        private int days;    //创建了多少天
        /**
         * Built by Gson from a nested JSON object and null when that object is absent, so callers
         * should check it before reading income totals.
         */
        private AgentIncome agentIncome;


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setAgentUserName(String agentUserName) {
            this.agentUserName = agentUserName;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserType() {
            return userType;
        }

        public void setDivideType(int divideType) {
            this.divideType = divideType;
        }

        public int getDivideType() {
            return divideType;
        }

        public void setOneScale(double oneScale) {
            this.oneScale = oneScale;
        }

        public double getOneScale() {
            return oneScale;
        }

        public void setTwoScale(double twoScale) {
            this.twoScale = twoScale;
        }

        public double getTwoScale() {
            return twoScale;
        }

        public void setBonusScale(double bonusScale) {
            this.bonusScale = bonusScale;
        }

        public double getBonusScale() {
            return bonusScale;
        }

        public void setSettType(int settType) {
            this.settType = settType;
        }

        public int getSettType() {
            return settType;
        }

        public void setCreateFrom(int createFrom) {
            this.createFrom = createFrom;
        }

        public int getCreateFrom() {
            return createFrom;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getParentId() {
            return parentId;
        }

        public void setCustomerNum(int customerNum) {
            this.customerNum = customerNum;
        }

        public int getCustomerNum() {
            return customerNum;
        }

        public void setSunNum(int sunNum) {
            this.sunNum = sunNum;
        }

        public int getSunNum() {
            return sunNum;
        }

        public boolean isHasSettlement() {
            return hasSettlement;
        }

        public void setHasSettlement(boolean hasSettlement) {
            this.hasSettlement = hasSettlement;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public AgentIncome getAgentIncome() {
            return agentIncome;
        }

        public void setAgentIncome(AgentIncome agentIncome) {
            this.agentIncome = agentIncome;
        }
    }

}

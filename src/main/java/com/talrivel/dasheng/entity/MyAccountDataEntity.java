/*
 * Combines the balance response, the account detail page and the page number into one object built
 * in a single constructor call. It has no setters, and the constructor stores its arguments
 * without null checks.
 */
package com.talrivel.dasheng.entity;

// 我的账户页数据：余额与账户明细的合并结果
public class MyAccountDataEntity {
    private MyAccountEntity myAccountEntity;
    private MyAccountListEntity myAccountListEntity;
    private int currentPage;

    public MyAccountDataEntity(MyAccountEntity myAccountEntity, MyAccountListEntity myAccountListEntity, int currentPage) {
        this.myAccountEntity = myAccountEntity;
        this.myAccountListEntity = myAccountListEntity;
        this.currentPage = currentPage;
    }

    public MyAccountEntity getMyAccountEntity() { return myAccountEntity; }
    public MyAccountListEntity getMyAccountListEntity() { return myAccountListEntity; }
    public int getCurrentPage() { return currentPage; }
}

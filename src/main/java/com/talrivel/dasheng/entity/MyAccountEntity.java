/*
 * Holds the account balance as a double in the payload.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 我的账户余额
public class MyAccountEntity extends BaseBean<MyAccountEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private double balance;

        public double getBalance() { return balance; }
    }
}

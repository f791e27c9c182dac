/*
 * Lists the membership types on offer, each with an id, name and price. Only the selection flag
 * has a setter, so a screen can mark the chosen entry in place.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 可开通的会员类型
public class UserMemberListEntity extends BaseBean<List<UserMemberListEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private String memberName;
        private double price;
        private boolean check; // 本地选中状态

        public int getId() { return id; }
        public String getMemberName() { return memberName; }
        public double getPrice() { return price; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}

/*
 * Holds a page of membership purchases, each with the item name, its price as a double and the
 * purchase time as a string.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 会员购买记录(分页)
public class UserMemberBuyRecord extends BaseBean<UserMemberBuyRecord.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private String shopName;
            private double price;
            private String createTime;

            public String getShopName() { return shopName; }
            public double getPrice() { return price; }
            public String getCreateTime() { return createTime; }
        }
    }
}

/*
 * Reports which third-party accounts are bound: entity holds one AccountBean per platform, and a
 * platform is bound when its field is non-null. The uppercase field names must match the keys as
 * received.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 第三方账号绑定情况，未绑定的平台为 null
public class BindingEntity extends BaseBean<BindingEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private AccountBean QQ;
        private AccountBean WEIXIN;

        public AccountBean getQQ() { return QQ; }
        public AccountBean getWEIXIN() { return WEIXIN; }
    }

    public static class AccountBean implements Serializable {
        private String name;

        public String getName() { return name; }
    }
}

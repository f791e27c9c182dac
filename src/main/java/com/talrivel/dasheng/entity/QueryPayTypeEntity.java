/*
 * Two payment switches held as strings rather than booleans; any value other than "on", including
 * null, does not mean enabled.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 可用支付方式："on" 为开启
public class QueryPayTypeEntity extends BaseBean<QueryPayTypeEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private String alipayStatus;
        private String weixinStatus;

        public String getAlipayStatus() { return alipayStatus; }
        public String getWeixinStatus() { return weixinStatus; }
    }
}

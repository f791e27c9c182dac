/*
 * Holds one string switch each for QQ and WX login; each is text rather than a boolean, so it is
 * tested against "ON".
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 第三方登录开关，"ON" 为开启
public class JudgeThirdPartySignEntity extends BaseBean<JudgeThirdPartySignEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private String QQ;
        private String WX;

        public String getQQ() { return QQ; }
        public String getWX() { return WX; }
    }
}

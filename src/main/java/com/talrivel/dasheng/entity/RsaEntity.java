/*
 * Carries the public key and a sign string as received; no method here uses them, and they are
 * exposed only through getters.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// RSA 公钥与本次签名，用于加密密码
public class RsaEntity extends BaseBean<RsaEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private String publicKey;
        private String sign;

        public String getPublicKey() { return publicKey; }
        public String getSign() { return sign; }
    }
}

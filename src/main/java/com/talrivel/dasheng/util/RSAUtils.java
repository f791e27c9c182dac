/*
 * Encrypts a password with an RSA public key supplied by the server.
 */
package com.talrivel.dasheng.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    // 用服务器给的公钥(Base64, X.509)加密密码，结果 Base64
    public static String encodePwd(String pwd, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // The key string is Base64 of an X.509 SubjectPublicKeyInfo. PKCS#1 v1.5 padding limits
        // plaintext to the key size minus 11 bytes, for example 117 bytes with a 1024-bit key.
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
        // NO_WRAP keeps the Base64 output on a single line.
        return Base64.encodeToString(cipher.doFinal(pwd.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}

/*
 * Hashes text to a lowercase hex MD5 string.
 */
package com.talrivel.dasheng.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    // 小写十六进制 MD5
    public static String encrypt(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            // Text is encoded as UTF-8 first, so non-ASCII input hashes the same on every device;
            // a null text throws NullPointerException.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte yields two hex digits, from its high and low nibble, masked with 15 so
                // negative bytes work: -1 gives "ff". The 16 digest bytes make 32 characters.
                sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}

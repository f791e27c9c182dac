/*
 * Checks phone strings against an 11-digit mobile number pattern.
 */
package com.talrivel.dasheng.util;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneUtil {
    /**
     * The whole string must be 11 digits: 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}

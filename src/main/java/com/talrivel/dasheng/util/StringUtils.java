/*
 * Counts text length with wide characters counting as one and narrow ones as half.
 */
package com.talrivel.dasheng.util;

/**
 * 字数统计
 */
public class StringUtils {

    // 中文（及全角）字符算 1 个字，其余算半个
    public static double signTextLength(String text) {
        double length = 0;
        if (text == null) {
            return 0;
        }
        for (int i = 0; i < text.length(); i++) {
            // Any char above 255 counts as 1 and the rest as 0.5, so "ab中" gives 2.0.
            length += text.charAt(i) > 255 ? 1 : 0.5;
        }
        return length;
    }
}

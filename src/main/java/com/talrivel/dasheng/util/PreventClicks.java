/*
 * Throttles clicks app-wide with one static timestamp shared by every caller.
 */
package com.talrivel.dasheng.util;

/**
 * 防止连续点击：距上次放行超过 1 秒才返回 true
 */
public class PreventClicks {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes. A call 999 ms after a pass returns
        // false and does not move the window.
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}

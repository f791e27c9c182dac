/*
 * Reports a click as fast when it comes within 500 ms of the previous call.
 */
package com.talrivel.dasheng.util;

import android.util.Log;

/**
 * 防止重复点击工具类
 */

public class NoDoubleClickUtils {
    private static long lastClickTime = 0l;
    private static final int MIN_DELAY_TIME = 500;  // 两次点击间隔不能少于500ms

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        } else {
            flag = true;
        }
        // The time is stored even for a fast click, so taps every 400 ms keep returning true.
        lastClickTime = curClickTime;
        Log.i("zq", "计算: "+flag);
        return flag;
    }
}

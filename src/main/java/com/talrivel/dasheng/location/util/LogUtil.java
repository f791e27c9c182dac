/*
 * Sends messages to android.util.Log under one fixed tag, but only while the static DEBUG flag is
 * set; DEBUG starts false, so nothing prints until it is enabled.
 */
package com.talrivel.dasheng.location.util;

import android.util.Log;

public class LogUtil {
    //Log标记
    public static final String TAG ="tag_sl";

    //是否开启打印
    public static boolean DEBUG;

    public static void d(String msg) {
        if (DEBUG) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (DEBUG) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (DEBUG) Log.w(TAG, msg);
    }

    public static void e(String msg) {
        if (DEBUG) Log.e(TAG, msg);
    }

}

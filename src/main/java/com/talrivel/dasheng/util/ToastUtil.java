/*
 * Shows toasts with the application context, so callers need no Activity; showShort and showLong
 * only pick the duration passed to show.
 */
package com.talrivel.dasheng.util;

import android.widget.Toast;

import com.talrivel.dasheng.app.DemoApplication;

/**
 * Toast 提示，使用应用 Context
 */
public class ToastUtil {

    public static void show(String msg, int duration) {
        Toast.makeText(DemoApplication.getAppContext(), msg, duration).show();
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }
}

/*
 * Lazily created singleton. getInstance is synchronized, so only one instance ever forms, and the
 * context arguments of later calls are ignored. Only the application context is kept, so holding
 * the instance does not hold an Activity.
 */
package com.talrivel.dasheng.live.rtlive;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {
    private static ScreenUtil instance;
    private final Context context;

    private ScreenUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenUtil getInstance(Context context) {
        if (instance == null) instance = new ScreenUtil(context);
        return instance;
    }

    // In pixels, for the current orientation.
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Reports connectivity from the active network info; both checks return false when there is no
 * connectivity service or no active network.
 */
package com.talrivel.dasheng.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null here; a null result then reads as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    // 当前是否在用移动数据
    public static boolean isMobileByType(Context context) {
        NetworkInfo info = activeInfo(context);
        // Wi-Fi and other network types give false even when connected; only TYPE_MOBILE counts.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}

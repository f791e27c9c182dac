package com.talrivel.dasheng.util;

import android.net.Uri;

import com.talrivel.dasheng.app.DemoApplication;

/**
 * Fresco 图片地址：网络图片（Constant.ONLINEPIC）或本地资源（Constant.LOCALRESOURCE）
 */
public class UriUtils {

    /**
     * The type argument is not read; a null url gives a null Uri instead of an error.
     */
    public static Uri getUri(int type, String url) {
        return url == null ? null : Uri.parse(url);
    }

    // 本地资源：res://包名/资源id
    public static Uri getUri(int type, int resId) {
        return Uri.parse("res://" + DemoApplication.getAppContext().getPackageName() + "/" + resId);
    }
}

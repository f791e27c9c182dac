/*
 * Shared helpers for list screens. showProgressDialog sets the loading text and shows the dialog
 * only if it is not already showing. exitProgressDialog dismisses only a dialog that is showing.
 * getDisPlay builds one DisplayImageOptions on first use and returns that same object afterwards.
 */
package com.talrivel.dasheng.live;

import android.app.ProgressDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talrivel.dasheng.R;

/**
 * 直播模块的加载框和图片显示选项
 */
public class HttpUtils {
    private static DisplayImageOptions options;

    public static void showProgressDialog(ProgressDialog dialog) {
        if (!dialog.isShowing()) {
            dialog.setMessage("加载中...");
            dialog.show();
        }
    }

    public static void exitProgressDialog(ProgressDialog dialog) {
        if (dialog.isShowing()) dialog.dismiss();
    }

    // Shared by every list: the course placeholder while loading, for empty addresses and on failure.
    public static DisplayImageOptions getDisPlay() {
        if (options == null) {
            // Loaded images are kept in both the memory cache and the disk cache.
            options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_course_img)
                    .showImageForEmptyUri(R.drawable.default_course_img).showImageOnFail(R.drawable.default_course_img)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }
        return options;
    }
}

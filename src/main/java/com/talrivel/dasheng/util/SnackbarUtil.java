/*
 * Creates short Snackbars and colours the background only for the INFO type.
 */
package com.talrivel.dasheng.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar 提示，type 1 为普通信息（主题蓝底）
 */
public class SnackbarUtil {
    public static final int INFO = 1;

    public static Snackbar ShortSnackbar(View view, String message, int type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        if (type == INFO) {
            // Any other type keeps the default background; the caller still has to call show().
            snackbar.getView().setBackgroundColor(0xFF3E83E5);
        }
        return snackbar;
    }
}

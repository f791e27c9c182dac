/*
 * Shows msg as a short Toast in the given context. Each call makes a new toast.
 */
package com.talrivel.dasheng.live;

import android.content.Context;
import android.widget.Toast;

/**
 * 直播模块的提示
 */
public class ConstantUtils {
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

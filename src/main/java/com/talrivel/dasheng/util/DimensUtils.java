/*
 * Converts density-independent pixels to pixels.
 */
package com.talrivel.dasheng.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimensUtils {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
        // which gives 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

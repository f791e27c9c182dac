// Stand-in for com.githang:status-bar-compat (not served): tints the status bar, dark icons on light colours.
package com.githang.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {
    public static void setStatusBarColor(Activity activity, int color) {
        // Below API 21 this stub leaves the status bar as it is, whereas the library also tints it
        // on KitKat.
        if (Build.VERSION.SDK_INT < 21) return;
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= 23) {
            View d = w.getDecorView();
            int gray = (Color.red(color) * 38 + Color.green(color) * 75 + Color.blue(color) * 15) >> 7;
            int f = d.getSystemUiVisibility();
            d.setSystemUiVisibility(gray > 225 ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

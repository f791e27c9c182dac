// Stand-in for MobSDK (MobTech; the real SDK is proprietary and can't be had here).
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    /** The application calls this at start. */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

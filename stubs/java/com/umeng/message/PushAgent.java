// Stand-in for the Umeng push SDK (the real SDK is proprietary and can't be had here).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Registration answers with a fixed stand-in device token; no pushes arrive. */
public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("standin-device-token"));
    }
}

// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;

/** Turns the join parameters into the room parameter string for RtSdk.initWithParam. */
public class RtComp {
    public interface Callback {
        void onInited(String rtParam);

        void onErr(int code);

        ServiceType getServiceType();
    }

    private final Callback callback;

    public RtComp(Context context, Callback callback) {
        this.callback = callback;
    }

    public void initWithGensee(InitParam p) {
        // nickname last: RtSdk reads it up to the end
        String param = "number=" + p.getNumber() + "&nickname=" + p.getNickName();
        new Handler(Looper.getMainLooper()).post(() -> callback.onInited(param));
    }
}

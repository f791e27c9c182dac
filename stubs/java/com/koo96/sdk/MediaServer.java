// Stand-in for the koo96 (NSK) media/download SDK (the real SDK is proprietary and can't be had here).
package com.koo96.sdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Hands out play addresses. A local file plays from its path. The koo96 service that resolves a
 * video code can't be reached, so a code is taken as its own address for every bit rate.
 */
public class MediaServer {
    public interface OnPreparedListener {
        void onPrepared(String url);

        void onPrepared(JSONObject urls);

        void onError();
    }

    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void prepareLocalFileAsync(String path, int streamType, int rate, OnPreparedListener l) {
        main.post(() -> {
            if (new File(path).exists()) l.onPrepared(path);
            else l.onError();
        });
    }

    public static void prepareNetworkStreamAsync(String code, boolean live, OnPreparedListener l) {
        main.post(() -> {
            try {
                l.onPrepared(new JSONObject().put("video_low_url", code).put("video_high_url", code)
                        .put("mp3_audio_url", code));
            } catch (JSONException e) {
                l.onError();
            }
        });
    }

    public static String preparePlay(String url) {
        return url;
    }
}

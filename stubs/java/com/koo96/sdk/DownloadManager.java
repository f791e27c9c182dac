// Stand-in for the koo96 (NSK) media/download SDK (the real SDK is proprietary and can't be had here).
package com.koo96.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the download list in memory. The koo96 service that serves the files can't be reached, so
 * a started download ends in error (5).
 */
public class DownloadManager {
    public interface OnDownloadStatusChangedListener {
        void onDownloadStatusChanged(DownloadInfo info);
    }

    public interface OnDownloaderInitCompleteListener {
        void onComplete();

        void onError(Exception e);
    }

    private static final Map<String, DownloadInfo> downloads = new LinkedHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static OnDownloadStatusChangedListener listener;

    public static void init(String dir, OnDownloaderInitCompleteListener l) {
        l.onComplete();
    }

    /** @return the id, "url.type.rate" */
    public static synchronized String add(String url, int type, int rate) {
        String id = url + "." + type + "." + rate;
        if (!downloads.containsKey(id)) downloads.put(id, new DownloadInfo(id));
        return id;
    }

    public static void start(String id) {
        set(id, 5);
    }

    public static void stop(String id) {
        set(id, 6);
    }

    public static synchronized void delete(String id) {
        downloads.remove(id);
    }

    public static synchronized DownloadInfo getDownloadInfo(String id) {
        return downloads.get(id);
    }

    public static synchronized List<DownloadInfo> listDownloadInfo() {
        return new ArrayList<>(downloads.values());
    }

    public static void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener l) {
        listener = l;
    }

    private static void set(String id, int status) {
        DownloadInfo info = getDownloadInfo(id);
        if (info == null) return;
        info.status = status;
        main.post(() -> {
            if (listener != null) listener.onDownloadStatusChanged(info);
        });
    }
}

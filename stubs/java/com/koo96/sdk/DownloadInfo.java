// Stand-in for the koo96 (NSK) media/download SDK (the real SDK is proprietary and can't be had here).
package com.koo96.sdk;

/** status: 2 waiting, 3 downloading, 4 done, 5 error, 6 stopped */
public class DownloadInfo {
    private final String id;
    int status = 2;
    private int progress, speed;
    private long size;

    DownloadInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public long getSize() {
        return size;
    }

    public int getSpeed() {
        return speed;
    }
}

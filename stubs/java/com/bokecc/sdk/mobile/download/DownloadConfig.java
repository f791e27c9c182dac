// Stand-in for the CC (bokecc) VOD SDK (the real SDK is proprietary and can't be had here).
package com.bokecc.sdk.mobile.download;

/** One queued download; status is kept by VodDownloadManager. */
public class DownloadConfig {
    final String videoId, title, videoCover;
    final int downloadMode;
    volatile int status = VodDownloadManager.WAIT;

    /** @param downloadMode 1 video, 2 audio */
    public DownloadConfig(String videoId, String verificationCode, String title, int downloadMode, int definition,
                          String videoCover, int subtitleModel, String marqueeData) {
        this.videoId = videoId;
        this.title = title;
        this.downloadMode = downloadMode;
        this.videoCover = videoCover;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCover() {
        return videoCover;
    }

    /** ".mp4" for video, ".mp3" for audio */
    public String getFormat() {
        return downloadMode == 2 ? ".mp3" : ".mp4";
    }

    public int getStatus() {
        return status;
    }
}

/*
 * Holds shared constants for 96k course playback and download: a download folder under the
 * external storage root, file suffixes for audio and video, int codes 0 to 3 for recorded-video
 * variants and 4 to 7 for audio variants, and string keys for stored URLs and for online or local
 * play.
 */
package com.talrivel.dasheng.course96k.video;

import android.os.Environment;

/**
 * Interface fields are implicitly public static final; DOWNLOAD_PATH is not a compile-time
 * constant, so it is computed once, when the interface is first initialized.
 */
public interface Const96k {

    /**下载路径**/
    String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.talrivel.dasheng/download";

    /**音频后缀名**/
    String AUDIO_SUFFIX = ".3.10";

    /**视频后缀名**/
    String VIDEO_SUFFIX = ".2.10";

    /**录播0**/
    int VIDEO_ONE_LOW = 0;

    /**录播1**/
    int VIDEO_ONE_HIGH = 1;

    /**录播2**/
    int VIDEO_TWO_LOW = 2;

    /**录播3**/
    int VIDEO_TWO_HIGH = 3;

    /**音频0**/
    int AUDIO_ONE_LOW = 4;

    /**音频1**/
    int AUDIO_ONE_HIGH = 5;

    /**音频2**/
    int AUDIO_TWO_LOW = 6;

    /**音频3**/
    int AUDIO_TWO_HIGH = 7;

    /**96k已下载视频高清**/
    String DOWNLOAD96K_HIGH_URL = "96k_high_url";

    /**96k已下载视频标清**/
    String DOWNLOAD96K_LOW_URL = "96k_low_url";

    /**96k已下载音频url**/
    String DOWNLOAD96K_AUDIO_URL = "96k_audio_url";

    /**96k视频播放高清**/
    String VIDEO_HIGH_URL = "video_high_url";

    /**视频播放标清**/
    String VIDEO_LOW_URL = "video_low_url";

    /**15倍视频标清**/
    String VIDEO_LOW_15X_URL = "video_low_15x_url";

    /**12倍视频标清**/
    String VIDEO_LOW_12X_URL = "video_low_12x_url ";





    /**在线播放**/
    String ONLINE_PLAY = "online_play";

    /**本地播放**/
    String LOCAL_PLAY = "local_play";

    /**音频url**/
    String MP3_AUDIO_URL = "mp3_audio_url";

    /**高清音频url**/
    String MP3_HIGH_AUDIO_URL = "mp3_high_audio_url";
}

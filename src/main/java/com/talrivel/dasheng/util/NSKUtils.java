/*
 * Resolves playable addresses for course media through the MediaServer SDK and hands them to
 * caller-supplied listeners. Each public set* method stores its listener in a field of the shared
 * instance and then starts an asynchronous request. Network requests take a video id and read the
 * low, high or mp3 address from the JSONObject the SDK returns. The high and mp3 addresses are
 * passed through MediaServer.preparePlay first, while the low one is delivered as read. Local
 * requests prepare a file under Const96k.DOWNLOAD_PATH as an m3u8 or mp3 stream and deliver the
 * string the SDK returns.
 */
package com.talrivel.dasheng.util;

import android.util.Log;

import com.koo96.sdk.MediaServer;
import com.orhanobut.logger.Logger;
import com.talrivel.dasheng.course96k.video.Const96k;

import org.json.JSONObject;

/**
 * NSK 工具类
 */

public class NSKUtils {

    /**
     * These three values are keys looked up in the SDK's JSONObject: the standard request reads
     * the low key, the HD request the high key and the audio request the mp3 key.
     */
    public String VIDEO_LOW_URL = "video_low_url";  //低码率视频点播地址
    public String VIDEO_HIGH_URL = "video_high_url"; //高码率视频点播地址
    public String MP3_AUDIO_URL = "mp3_audio_url";  //音频点播地址

    public static String DOWNLOAD96K_LOW_URL = "96k_low_url";  //低码率视频下载地址
    public static String DOWNLOAD96K_HIGH_URL = "96k_high_url"; //高码率视频下载地址
    public static String DOWNLOAD96K_AUDIO_URL = "96k_audio_url";  //音频下载地址
    public String DOWNLOAD_FILE_NAME = "/yzlvideodownload/";  //视频下載目錄名

    /**
     * The HD, audio and local callbacks read these fields when the SDK answers, not when the
     * request starts, so they deliver to whichever listener was stored last.
     */
    protected NskStandardResultUrlListener nskStandardResultUrlListener;

    protected NskHDResultUrlListener nskHDResultUrlListener;

    protected NskAudioResultUrlListener nskAudioResultUrlListener;

    protected NskLocalAudioResultUrlListener nskLocalAudioResultUrlListener;


    private static NSKUtils instance;

    /**
     * Lazily created single instance for the process. The listener fields live on this shared
     * object, so a new set* call replaces the listener that a still-pending earlier HD, audio or
     * local request will call back.
     */
    public static NSKUtils getInstance() {
        // Every call takes the class lock, so two threads calling at the same time cannot both see
        // null and create two instances.
        synchronized (NSKUtils.class) {
            if (instance == null) {
                instance = new NSKUtils();
            }
        }
        return instance;
    }




    /**
     * 标清视频地址接口
     */
    public interface NskStandardResultUrlListener {
        /**
         * 解析标清视频在线地址成功
         * @param url  标清在线视频地址
         */
        void nskStandardResultUrl(String url);

        /**
         * 解析标清视频在线地址失败
         * @param error
         */
        void nskStandardError(String error);
    }


    /**
     * 设置解析标清视频在线地址接口
     * @param nskStandardResultUrlListener
     * @param urlCode
     */
    public void setNskStandardResultUrlListener(final NskStandardResultUrlListener nskStandardResultUrlListener, String urlCode) {
        // The listener is stored before the request starts, because the request reads this
        // field, not the parameter.
        this.nskStandardResultUrlListener = nskStandardResultUrlListener;
        getStandardNetUrl(urlCode);
     }

    /**
     * 解析标清视频在线地址
     * @param urlCode
     */
    private void getStandardNetUrl(final String urlCode) {
        // The listener is copied into a local when the request starts, so a later call to
        // setNskStandardResultUrlListener cannot redirect this request's result or error.
        final NskStandardResultUrlListener listener = nskStandardResultUrlListener;

    /*** NSK提供点播解析地址方法 1
         * 参数1为需要解析的点播VideoId
         * 参数2为是否为直播
         * 参数3为解析完成回调
         */
        MediaServer.prepareNetworkStreamAsync(urlCode, false, new MediaServer.OnPreparedListener() {

            // Network requests here take their result only from the JSONObject overload, so this
            // overload does nothing.
            @Override
            public void onPrepared(String url) {
            }

            @Override
            public void onPrepared(JSONObject urlObj) {
                // urlObj是解析好以后的JSONObject，其中包含视频文件的各个码率播放地址

                try {

                    // The low-rate address is delivered as read, without preparePlay. A missing
                    // key makes getString throw JSONException, which is reported through
                    // nskStandardError with the exception's message.
                    listener.nskStandardResultUrl(urlObj.getString(VIDEO_LOW_URL));
                } catch (Exception e) {
                    Log.i("zqnsk", "解析视频在线地址异常:" + e.getMessage());
                    listener.nskStandardError(e.getMessage());
                    e.printStackTrace();
                }
            }

            // This path logs and reports the failure to the standard listener.
            @Override
            public void onError() {
                // 解析失败
                Log.i("zqnsk", "解析视频在线地址错误");
                listener.nskStandardError("解析视频在线地址错误");
            }
        });
    }



    /**
     * 高清视频地址接口
     */
    public interface NskHDResultUrlListener {
        /**
         * 解析高清视频在线地址成功
         * @param url  高清在线视频地址
         */
        void nskHDResultUrl(String url);

        /**
         * 解析高清视频在线地址失败
         * @param error
         */
        void nskHDError(String error);
    }
    /**
     * This stores the listener and then starts the request, the same order as the standard setter,
     * but no local copy is taken, so the answer goes to the listener held in the field when it
     * arrives.
     */
    public void setNskHDResultUrlListener(final NskHDResultUrlListener nskHDResultUrlListener, String urlCode) {
        this.nskHDResultUrlListener = nskHDResultUrlListener;
        getHDNetUrl(urlCode);
    }

    /**
     * 解析高清视频在线地址
     * @param urlCode
     */
    private void getHDNetUrl(final String urlCode) {

    /*** NSK提供点播解析地址方法 1
         * 参数1为需要解析的点播VideoId
         * 参数2为是否为直播
         * 参数3为解析完成回调
         */
        MediaServer.prepareNetworkStreamAsync(urlCode, false, new MediaServer.OnPreparedListener() {

            @Override
            public void onPrepared(String url) {
            }

            @Override
            public void onPrepared(JSONObject urlObj) {

                try {
                    // The address goes through preparePlay before delivery. A missing key or a
                    // failed preparePlay goes to nskHDError.
                    nskHDResultUrlListener.nskHDResultUrl(MediaServer.preparePlay(urlObj.getString(VIDEO_HIGH_URL)));
                } catch (Exception e) {
                    // A missing high-rate key and a failure in preparePlay both end here with the
                    // exception's message.
                    nskHDResultUrlListener.nskHDError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                nskHDResultUrlListener.nskHDError("解析视频在线地址错误");
            }
        });
    }


    /**
     * 音频视频地址接口
     */
    public interface NskAudioResultUrlListener {
        /**
         * 解析音频视频在线地址成功
         * @param url  音频在线视频地址
         */
        void nskAudioResultUrl(String url);

        /**
         * 解析音频，视频在线地址失败
         */
        void nskAudioResultError();

    }
    /**
     * This stores the listener and then starts the audio request; the callbacks read the field, so
     * a second call before the answer replaces the receiver of both answers.
     */
    public void setNskAudioResultUrlListener(final NskAudioResultUrlListener nskAudioResultUrlListener, String urlCode) {
        this.nskAudioResultUrlListener = nskAudioResultUrlListener;
        getAudioNetUrl(urlCode);
    }


    /**
     * 解析音频在线地址
     * @param urlCode
     */
    private void getAudioNetUrl(final String urlCode) {
        Logger.i(urlCode);

    /*** NSK提供点播解析地址方法 1
         * 参数1为需要解析的点播VideoId
         * 参数2为是否为直播
         * 参数3为解析完成回调
         */
        MediaServer.prepareNetworkStreamAsync(urlCode, false, new MediaServer.OnPreparedListener() {

            @Override
            public void onPrepared(String url) {
            }

            @Override
            public void onPrepared(JSONObject urlObj) {
                // urlObj是解析好以后的JSONObject，其中包含视频文件的各个码率播放地址

                try {
                    // If the mp3 key is missing or preparePlay fails, the listener gets only
                    // nskAudioResultError with no detail; the message goes to the log alone.
                    nskAudioResultUrlListener.nskAudioResultUrl(MediaServer.preparePlay(urlObj.getString(MP3_AUDIO_URL)));
                } catch (Exception e) {
                    Log.i("zqnsk", "解析音频在线地址异常:" + e.getMessage());
                    nskAudioResultUrlListener.nskAudioResultError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                Log.i("zqnsk", "解析音频在线地址错误");
                nskAudioResultUrlListener.nskAudioResultError();
            }
        });
    }




    /**
     * 音频本地播放地址接口
     */
    public interface NskLocalAudioResultUrlListener {
        /**
         * 解析音频本地播放地址成功
         * @param url  音频本地播放视频地址
         */
        void nskLocalAudioResultUrl(String url);

    }
    /**
     * For local requests, the second argument is a path relative to Const96k.DOWNLOAD_PATH, joined
     * to it with "/", not a video id.
     */
    public void setNskLocalAudioResultUrlListener(final NskLocalAudioResultUrlListener nskLocalAudioResultUrlListener, String urlCode) {
        this.nskLocalAudioResultUrlListener = nskLocalAudioResultUrlListener;
        getAudioLocalUrl(urlCode);

    }


    /**
     * 解析音频本地地址
     * @param dowloadUrl
     */
    private void getAudioLocalUrl(String dowloadUrl){
    /*** NSK提供点播解析地址方法 2
     * 参数1为需要解析的视频本地地址
     * 参数2为流类型 2为m3u8格式 3为mp3格式
     * 参数4为解析完成回调
     */
        MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH+"/" + dowloadUrl, 3, 10, new MediaServer.OnPreparedListener() {
            // Local preparation answers through this String overload. An exception thrown by the
            // listener is caught and only printed, so it never propagates back into the SDK
            // callback.
            @Override
            public void onPrepared(String url) {
                try {

                    nskLocalAudioResultUrlListener.nskLocalAudioResultUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPrepared(JSONObject urlObj) {
            }

            @Override
            public void onError() {
            }
        });

    }


    /**
     * 视频本地播放地址接口
     */
    public interface NskLocalVideoResultUrlListener {
        /**
         * 解析视频本地播放地址成功
         * @param url  视频本地播放视频地址
         */
        void nskLocalVideoResultUrl(String url);

    }
    private NskLocalVideoResultUrlListener nskLocalVideoResultUrlListener;
    /**
     * This stores the listener and then starts local preparation; like the audio case, the
     * callback reads the field when it fires.
     */
    public void setNskLocalVideoResultUrlListener(final NskLocalVideoResultUrlListener nskLocalVideoResultUrlListener, String urlCode) {
        this.nskLocalVideoResultUrlListener = nskLocalVideoResultUrlListener;
        getLocalVideoUrl(urlCode);
    }


    /**
     * 解析本地视频地址
     * @param dowloadUrl
     */
    private void getLocalVideoUrl(String dowloadUrl){
    /*** NSK提供点播解析地址方法 2
     * 参数1为需要解析的视频本地地址
     * 参数2为流类型 2为m3u8格式 3为mp3格式
     * 参数4为解析完成回调
     */
        Log.i("zq","传递到工具类中的url" + dowloadUrl);
        // Stream type 2 prepares the downloaded file as m3u8, where the local audio path uses type
        // 3 for mp3; the file path is built the same way in both.
        MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH+"/" + dowloadUrl, 2, 10, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(String url) {
                try {
                    Log.i("zq","解析后的m3u8地址----" + url);
                    nskLocalVideoResultUrlListener.nskLocalVideoResultUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPrepared(JSONObject urlObj) {
            }

            @Override
            public void onError() {
            }
        });

    }


    private static String getAudioDownloadUrl(String urlCode) {
        return null;
    }

    private static String getHDDownloadUrl(String urlCode) {
        return null;
    }

    private static String getStandardDownloadUrl(String urlCode) {
        return null;
    }
}

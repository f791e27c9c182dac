/*
 * Creates one shared helper on first use; its constructor sets the download manager's directory
 * before any caller gets the instance. It also returns the fixed account values and starts a local
 * DRM server on first request, reusing it after that.
 */
package com.peldetec.videomodule;

import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.talrivel.dasheng.app.DemoApplication;

import java.io.File;

/**
 * CC 点播 SDK 的账号、DRM 服务与下载目录
 */
public class VideoSDKHelper {
    // CC 账号信息（占位，不是真实账号）
    private static final String ACCOUNT_ID = "CC_ACCOUNT_ID";
    private static final String API_KEY = "CC_API_KEY";
    private static VideoSDKHelper instance;
    private DRMServer drmServer;

    private VideoSDKHelper() {
        VodDownloadManager.getInstance().setDownloadPath(getDownloadPath());
    }

    public static synchronized VideoSDKHelper getInstance() {
        if (instance == null) {
            instance = new VideoSDKHelper();
        }
        return instance;
    }

    public String getAccountId() {
        return ACCOUNT_ID;
    }

    public String getApikey() {
        return API_KEY;
    }

    // 加密视频经本地 DRM 服务解密播放，第一次使用时启动
    public synchronized DRMServer getDRMServer() {
        // The method is synchronized, so concurrent first calls start only one server.
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.start();
        }
        return drmServer;
    }

    public int getDRMServerPort() {
        return getDRMServer().getPort();
    }

    // 视频下载目录，以分隔符结尾
    public String getDownloadPath() {
        File dir = DemoApplication.getAppContext().getExternalFilesDir("download");
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        if (dir == null) {
            dir = new File(DemoApplication.getAppContext().getFilesDir(), "download");
        }
        return dir.getAbsolutePath() + File.separator;
    }
}

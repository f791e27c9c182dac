/*
 * Process entry point that sets up EventBus with its index, Fresco and the saved login token on
 * every start, and leaves Logger, MobSDK and the video SDK to initAPP. onCreate calls initAPP only
 * when FIRSTINSTALL is stored as false; otherwise it waits for an outside call. Other code reads
 * the token and the instance through statics.
 */
package com.talrivel.dasheng.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.peldetec.videomodule.VideoSDKHelper;
import com.orhanobut.logger.Logger;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zaltavex.easyconvey.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用入口：图片库与 EventBus 在启动时初始化，其余第三方 SDK 在用户同意隐私政策后由 initAPP 初始化
 */
public class DemoApplication extends Application {
    /** 登录会话 token，请求签名与 H5 的 msid cookie 使用 */
    public static String userLoginToken = "";
    /** 服务端的会员/印章显示开关 */
    public static int sealSwitch;
    /**
     * Set in onCreate; before that getInstance returns null and getAppContext throws.
     */
    private static DemoApplication instance;
    /**
     * Guards initAPP so that a second call, from onCreate or elsewhere, returns at once.
     */
    private boolean appInited;

    public static DemoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // installDefaultEventBus throws once a default bus exists; the catch keeps the first
            // bus and its index.
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (RuntimeException alreadyInstalled) {
            // the default bus outlives the application in one process
        }
        Fresco.initialize(this);
        // Read from preferences on every launch, "" when never saved, so a logged-in session
        // survives a restart.
        userLoginToken = PreferencesUtils.getString(this, Constant.USER_LOGIN_TOKEN, "");
        // 已同意过隐私政策时直接初始化
        if (!PreferencesUtils.getBoolean(this, Constant.FIRSTINSTALL, true)) {
            initAPP();
        }
    }

    /** 同意隐私政策后初始化第三方 SDK */
    public void initAPP() {
        if (appInited) {
            return;
        }
        appInited = true;
        Logger.addLogAdapter(new AndroidLogAdapter());
        MobSDK.init(this);
        // 视频 SDK：DRM 本地服务与下载目录
        VideoSDKHelper.getInstance();
    }

    /** 注册推送，设备 token 存在 pushtoken 下 */
    public void initPushSDK() {
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Stored under the literal key "pushtoken"; a failed registration leaves any
                // earlier value untouched.
                PreferencesUtils.putString(DemoApplication.this, "pushtoken", deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
            }
        });
    }
}

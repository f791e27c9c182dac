/*
 * Bridge object exposed to page JavaScript. Each @JavascriptInterface method captures its
 * arguments and posts a task to a main-thread Handler, where the matching OnJsActionListener
 * method runs. post drops the call when no listener is set at that moment. replay takes a
 * different route: it posts a JsCallBackReplayTask built with this instance, and that task reaches
 * onReplay through deliverReplay.
 */
package com.talrivel.dasheng.util;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * H5 页面通过 JS 对象 android 调用的方法。JS 在 WebView 自己的线程上调用，这里转到主线程交给监听器
 */
public class JsCallBack {
    /**
     * Bound to the main looper, so listener calls run on the UI thread instead of the WebView
     * bridge thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Checked on the bridge thread inside post, then read again on the main thread when the posted
     * task runs.
     */
    private OnJsActionListener listener;

    public void setOnJsActionListener(OnJsActionListener listener) {
        this.listener = listener;
    }

    private void post(Runnable action) {
        // Calls that arrive before setOnJsActionListener are discarded, not queued.
        if (listener != null) {
            handler.post(action);
        }
    }

    // 返回
    @JavascriptInterface
    public void back() {
        // The lambda reads listener when it runs, so it calls whichever listener is set at the
        // moment the main thread executes it.
        post(() -> listener.onBack());
    }

    // 充值
    @JavascriptInterface
    public void recharge() {
        post(() -> listener.onRecharge());
    }

    // 绑定微信
    @JavascriptInterface
    public void bindingWithWechat() {
        post(() -> listener.onBindingWithWechat());
    }

    // 进入课程详情
    @JavascriptInterface
    public void enterCourse(String courseType, String courseId, String imgUrl, String courseName) {
        post(() -> listener.onEnterCourse(courseType, courseId, imgUrl, courseName));
    }

    // 进入直播课程详情
    @JavascriptInterface
    public void enterLive(String courseId, String courseType) {
        post(() -> listener.onEnterLive(courseId, courseType));
    }

    // 进入直播间
    @JavascriptInterface
    public void enterLiveRoom(String token, String liveId, String liveAccountId, String courseId, String catalogId,
                              String materialId) {
        post(() -> listener.onEnterLiveRoom(token, liveId, liveAccountId, courseId, catalogId, materialId));
    }

    // 进入小班课直播间
    @JavascriptInterface
    public void enterClassLiveRoom(String roomId, String ccRoomId, String courseId, String catalogId, String materialId) {
        post(() -> listener.onEnterClassLiveRoom(roomId, ccRoomId, courseId, catalogId, materialId));
    }

    // 回放
    @JavascriptInterface
    public void replay(String type, String name, String value, String courseUrl, String courseId, String catalogId,
                       String materialId, String liveAccountId, String roomId, String liveId, String videoId,
                       String secretKey) {
        // The twelve arguments and this instance go into a task object instead of a lambda;
        // posting it on the handler is what moves delivery onto the main thread.
        post(new JsCallBackReplayTask(this, type, name, value, courseUrl, courseId, catalogId, materialId,
                liveAccountId, roomId, liveId, videoId, secretKey));
    }

    // 由 JsCallBackReplayTask 在主线程调用
    void deliverReplay(String type, String name, String value, String courseUrl, String courseId,
                                     String catalogId, String materialId, String liveAccountId, String roomId,
                                     String liveId, String videoId, String secretKey) {
        // Package-private and not annotated, so page JavaScript cannot call it; it relies on the
        // listener check already made in post.
        listener.onReplay(type, name, value, courseUrl, courseId, catalogId, materialId, liveAccountId, roomId,
                liveId, videoId, secretKey);
    }

    // JS 日志
    @JavascriptInterface
    public void jsLog(String log) {
        post(() -> listener.onJsLog(log));
    }

    // 登录失效，重新登录
    @JavascriptInterface
    public void reLogin() {
        post(() -> listener.reLogin());
    }

    /**
     * Implemented by the hosting screen; calls reached through this bridge always arrive on the
     * main thread.
     */
    public interface OnJsActionListener {
        void onBack();

        void onRecharge();

        void onBindingWithWechat();

        void onEnterCourse(String courseType, String courseId, String imgUrl, String courseName);

        void onEnterLive(String courseId, String courseType);

        void onEnterLiveRoom(String token, String liveId, String liveAccountId, String courseId, String catalogId,
                             String materialId);

        void onEnterClassLiveRoom(String roomId, String ccRoomId, String courseId, String catalogId, String materialId);

        void onReplay(String type, String name, String value, String courseUrl, String courseId, String catalogId,
                      String materialId, String liveAccountId, String roomId, String liveId, String videoId,
                      String secretKey);

        void onJsLog(String log);

        void reLogin();
    }
}

/*
 * Bundles one replay request so it can run later as a Runnable. The constructor captures a
 * callback plus twelve strings, and run() passes them to deliverReplay in the order they were
 * given.
 */
package com.talrivel.dasheng.util;

public final class JsCallBackReplayTask implements Runnable {
    public final JsCallBack callBack;
    public final String type;
    public final String name;
    public final String value;
    public final String courseUrl;
    public final String courseId;
    public final String catalogId;
    public final String materialId;
    public final String liveAccountId;
    public final String roomId;
    public final String liveId;
    public final String videoId;
    public final String secretKey;

    public JsCallBackReplayTask(JsCallBack callBack, String type, String name, String value, String courseUrl, String courseId, String catalogId, String materialId, String liveAccountId, String roomId, String liveId, String videoId, String secretKey) {
        this.callBack = callBack;
        this.type = type;
        this.name = name;
        this.value = value;
        this.courseUrl = courseUrl;
        this.courseId = courseId;
        this.catalogId = catalogId;
        this.materialId = materialId;
        this.liveAccountId = liveAccountId;
        this.roomId = roomId;
        this.liveId = liveId;
        this.videoId = videoId;
        this.secretKey = secretKey;
    }

    @Override
    public final void run() {
        callBack.deliverReplay(type, name, value, courseUrl, courseId, catalogId, materialId, liveAccountId
                , roomId, liveId, videoId, secretKey);
    }
}

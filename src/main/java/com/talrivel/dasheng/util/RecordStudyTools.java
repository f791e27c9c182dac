/*
 * Fire-and-forget reporting of play progress and page views. Each method resets the shared
 * ParameterUtils parameters, adds its fields and signs that map. It then sends the same values,
 * plus the signature and the map's timestamp, through DemoApi on an io thread. Both subscribers
 * ignore the response and any error.
 */
package com.talrivel.dasheng.util;

import android.content.Context;

import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.constant.Address;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习记录与页面统计上报，结果不影响界面，失败只忽略
 */
public class RecordStudyTools {
    // 上报来源：移动端
    private static final String SOURCE = "APP";
    /**
     * Eagerly created single instance; it holds no state of its own.
     */
    private static final RecordStudyTools INSTANCE = new RecordStudyTools();

    public static RecordStudyTools getInstance() {
        return INSTANCE;
    }

    /**
     * 保存播放记录
     *
     * @param duration    学习时长（秒），也作为续播位置
     * @param buyCourseId 所属套餐课程id，单课为课程本身
     */
    public void savePlayRecordFlow(String courseId, String catalogId, String duration, String materialTypeKey,
                                   String finish, String buyCourseId, String materialId) {
        Context context = DemoApplication.getAppContext();
        // A user id that was never stored reads as Constant.USERDEFAULTID, so progress is still
        // reported, under that id.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // The reset must come first because ParameterUtils is called statically and shares one
        // parameter set, so leftover entries from another request would enter the signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("duration", duration);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("materialTypeKey", materialTypeKey);
        ParameterUtils.putParams("finish", finish);
        ParameterUtils.putParams("source", SOURCE);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("materialId", materialId);
        // lastPosition repeats duration, so the resume point sent is the study time reported.
        ParameterUtils.putParams("lastPosition", duration);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The timestamp is read from the same map passed to getSign instead of being generated
        // again, so the two stay in step.
        RetrofitUtil.getDemoApi().savePlayRecordFlow(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), courseId, catalogId, duration, buyCourseId, materialTypeKey, finish,
                SOURCE, userId, materialId, duration)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                }, throwable -> {
                });
    }

    /**
     * 页面访问统计
     *
     * @param key 页面编号
     */
    public void savePageCount(String key) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("key", key);
        // The signed map uses the key fromSource while the API receives SOURCE as its own
        // argument; key and source are the only fields added here.
        ParameterUtils.putParams("fromSource", SOURCE);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        RetrofitUtil.getDemoApi().savePageCount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), key, SOURCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                }, throwable -> {
                });
    }
}

/*
 * Requests play permission and a personal play code for a course item from the server, and reports
 * results through a single registered listener. Each request first builds a signed parameter map
 * with ParameterUtils. The sign request returns a PlayInfoEntity, and its sign is sent in a second
 * signed request that fetches a PlayCodeInfoEntity. getVideoPlayCode chains the two calls and
 * reports failures of either call to the listener. checkPlay checks the buy and play flags before
 * calling getPlayCode, and on failure it only toasts or logs. setNetCheckPlayDataListener must be
 * called before any request, because the result handlers call the listener directly.
 */
package com.talrivel.dasheng.util;

import android.util.Log;

import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.entity.AudioPayEvent;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.model.CourseDirPlayModel;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求播放相关信息
 */
public class VideoCodeNetTools {

    private String TAG = "zqservice";
    /**
     * The instance, the model and userId are static and are set together, only when the instance
     * is first created.
     */
    private static VideoCodeNetTools instance;
    private static CourseDirPlayModel courseDetailModel;
    private static String userId;

    public static VideoCodeNetTools getInstance() {
        synchronized (VideoCodeNetTools.class) {
            if (instance == null) {
                instance = new VideoCodeNetTools();
                // userId is read from preferences only here, so later requests keep the id that
                // was stored at the first getInstance call.
                userId = String.valueOf(PreferencesUtils.getInt(DemoApplication.getAppContext(), Constant.USERIDKEY));
                courseDetailModel = new CourseDirPlayModel();
            }
        }
        return instance;
    }

    /**
     * Runs the sign request and then the play code request as one chain. Unlike checkPlay, it
     * ignores the play, audition and needBuy flags and needs only a non-null entity and sign.
     */
    public void getVideoPlayCode(String classId, String exerciseClassId, String
            globalExerciseClassId, String prevCatalogId) {

        /**==========获取签名===============*/
        ParameterUtils.resetParams();
        // ParameterUtils keeps its parameters in shared static state, so they are cleared first.
        // The map taken next is what gets signed, and its timestamp entry is sent along with the
        // signature.
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", classId);
        ParameterUtils.putParams("catalogId", exerciseClassId);
        ParameterUtils.putParams("buyCourseId", globalExerciseClassId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        /**==========获取播放码==========*/
        courseDetailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                classId, exerciseClassId, userId, globalExerciseClassId, prevCatalogId).flatMap((PlayInfoEntity entity) -> {
            // A missing entity or sign becomes an exception, so the error handler below reports it
            // to the listener with the server message.
            if (entity.getEntity() == null) {
                throw new Exception(entity.getMessage());
            }
            String sign = entity.getEntity().getSign();//需要使用sign 获取 个人播放码

            if (sign == null) {
                throw new Exception(entity.getMessage());
            }
            // Clearing again drops the course parameters of the first request, so the second
            // signature covers only the sign value.
            ParameterUtils.resetParams();
            ParameterUtils.putParams("palySign", sign);

            TreeMap<String, String> signParams = ParameterUtils.getParamsMap();

            return courseDetailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(signParams), signParams.get(Constant.TIME_STAMP), sign);
        }).subscribe(playCodeInfoEntity -> {
            if (playCodeInfoEntity.isSuccess()) {//请求是否成功
                listener.checkPlaySuccess(playCodeInfoEntity);
            } else {//后台错误
                listener.checkPlayFailed(playCodeInfoEntity.getMessage());
            }
        }, throwable -> listener.checkPlayFailed("服务器播放地址错误! 错误代码:" + throwable.getMessage()));

    }

    /**
     * 请求 播放接口
     */
    public void checkPlay(String classesId, String eClassId, String globalClassId, String prevCatalogId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", classesId);
        ParameterUtils.putParams("catalogId", eClassId);
        ParameterUtils.putParams("buyCourseId", globalClassId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        /**==========获取签名===============*/
        courseDetailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                classesId, eClassId, userId, globalClassId, prevCatalogId).subscribe((PlayInfoEntity playInfoEntityBaseResp) -> {
            if (playInfoEntityBaseResp.isSuccess()) { //请求成功
                boolean play = playInfoEntityBaseResp.getEntity().isPlay();
                boolean audition = playInfoEntityBaseResp.getEntity().isAudition();
                int needBuy = playInfoEntityBaseResp.getEntity().getNeedBuy();//非0需要进行购买
                // Buying takes priority: a non-zero needBuy notifies the listener and posts the
                // same value as an AudioPayEvent, even if play or audition is true.
                if (needBuy != 0) {
                    listener.needBuy();
                    EventBus.getDefault().post(new AudioPayEvent(needBuy));
                } else if (play || audition) {
                    // Either full play or audition access is enough to fetch the play code, using
                    // the sign from this same response.
                    getPlayCode(playInfoEntityBaseResp.getEntity().getSign());
                } else {
                    ToastUtil.showShort("请先完成上一节的学习");
                }
            } else {// 请求失败
                ToastUtil.showShort(playInfoEntityBaseResp.getMessage());
            }
        }, throwable -> Log.i("wtf", "检查播放异常"));
    }

    /**
     * 请求获取播放码
     */
    public void getPlayCode(String sign) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("palySign", sign);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        courseDetailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), sign)
                .subscribe(playCodeInfoEntity -> {
                    if (playCodeInfoEntity.isSuccess()) {//请求是否成功
                        listener.checkPlaySuccess(playCodeInfoEntity);
                    } else {
                        listener.checkPlayFailed(playCodeInfoEntity.getMessage());
                    }
                }, throwable -> Log.i("wtf", "检查播放异常"));
    }

    private NetCheckPlayDataListener listener;

    public void setNetCheckPlayDataListener(NetCheckPlayDataListener listener) {
        this.listener = listener;
    }

    /**
     * 播放校验回调
     */
    public interface NetCheckPlayDataListener {
        void checkPlaySuccess(PlayCodeInfoEntity playCodeInfoEntity);

        void checkPlayFailed(String errorCode);

        void needBuy();
    }
}

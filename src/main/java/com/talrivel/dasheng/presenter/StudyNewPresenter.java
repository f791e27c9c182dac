/*
 * Each page request builds its signed map through params, reads the timestamp from that map, and
 * hands the answer to its own view callback. Most thrown errors go to error, which calls
 * applyResult before showing the message. Play history and unread messages handle failure
 * themselves. Only some calls restore the content view: getLiveCourseList, getMajorList, getType
 * and getDimensional.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.StudyNewContract;
import com.talrivel.dasheng.model.StudyNewModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 首页各级分类页：轮播图、分类课程、专业列表、直播分类、最近播放、免费直播、未读消息。
 * 每个请求各有自己的成功回调；失败时只提示。
 */
public class StudyNewPresenter extends BasePresenter<StudyNewContract.View> implements StudyNewContract.Presenter {
    private final StudyNewModel model = new StudyNewModel();

    public StudyNewPresenter(Context context) {
        this.context = context;
    }

    private String userId() {
        return String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    /**
     * Takes keys and values in pairs: params("userId", "12") puts one entry, and params() puts
     * none. An odd count reads past the end of the array and throws before any request is made.
     */
    private TreeMap<String, String> params(String... keyValues) {
        ParameterUtils.resetParams();
        // Reset and noParams run before the pairs, whether or not any pairs are given.
        ParameterUtils.noParams();
        for (int i = 0; i < keyValues.length; i += 2) {
            ParameterUtils.putParams(keyValues[i], keyValues[i + 1]);
        }
        return ParameterUtils.getParamsMap();
    }

    /**
     * Shared failure path: applyResult comes first so load-more stops, then the exception message
     * is shown.
     */
    private void error(Throwable throwable) {
        mView.applyResult();
        mView.showDataError(throwable.getMessage());
    }

    @Override
    public void getLiveCourseListData() {
        // This call has no keys of its own; only the sign and the timestamp are sent.
        TreeMap<String, String> map = params();
        addSubscription(model.getLiveCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP)).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showLiveCourseListSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, this::error));
    }

    // 二级、三级分类页的分类课程，state 为页面层级
    @Override
    public void getLiveCourseList(String subjectId, String jumpLevel) {
        TreeMap<String, String> map = params("subjectId", subjectId, "jumpLevel", jumpLevel);
        addSubscription(model.getLiveCourseList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), subjectId, jumpLevel).subscribe(entity -> {
            // Restores the content view on every answer, unlike the banner call and the first live
            // course call.
            mView.showContentView();
            if (entity.isSuccess()) {
                mView.showTypeSuccessTwo(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, this::error));
    }

    @Override
    public void getMajorList() {
        TreeMap<String, String> map = params();
        addSubscription(model.getMajorList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP)).subscribe(entity -> {
            mView.showContentView();
            if (entity.isSuccess()) {
                mView.showMajorListSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, this::error));
    }

    @Override
    public void getPlayHistory() {
        String userId = userId();
        TreeMap<String, String> map = params("userId", userId);
        addSubscription(model.getPlayHistory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId).subscribe(entity -> {
            // A failed answer, a null entity and a thrown error all end in showHistoryError, and
            // none of them reaches error.
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showHistorySuccess(entity);
            } else {
                mView.showHistoryError();
            }
        }, throwable -> mView.showHistoryError()));
    }

    @Override
    public void getFreeLive() {
        String userId = userId();
        TreeMap<String, String> map = params("userId", userId);
        addSubscription(model.getFreeLive(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId).subscribe(entity -> {
            // Any successful answer is passed on, whatever its entity holds.
            if (entity.isSuccess()) {
                mView.showFreeLiveSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, this::error));
    }

    // 一级分类页：名师课程和其他专业课程
    @Override
    public void getType(int subjectId) {
        // The int id becomes text once, so the signed value and the sent value match; jumpLevel is
        // fixed at "1" in both places.
        String id = String.valueOf(subjectId);
        TreeMap<String, String> map = params("subjectId", id, "jumpLevel", "1");
        addSubscription(model.getType(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), id, "1").subscribe(entity -> {
            mView.showContentView();
            // Here a null entity counts as an error, so showTypeSuccess always receives one.
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showTypeSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, this::error));
    }

    @Override
    public void getDimensional(String subjectId, String jumpLevel) {
        TreeMap<String, String> map = params("subjectId", subjectId, "jumpLevel", jumpLevel);
        addSubscription(model.getDimensional(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), subjectId, jumpLevel).subscribe(entity -> {
            mView.showContentView();
            if (entity.isSuccess()) {
                mView.showDimensional(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, this::error));
    }

    @Override
    public void getBanner(String subjectId, String jumpLevel) {
        TreeMap<String, String> map = params("subjectId", subjectId, "jumpLevel", jumpLevel);
        addSubscription(model.getBanner(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), subjectId, jumpLevel).subscribe(entity -> {
            // Banner answers don't restore the content view; only success or a message follows.
            if (entity.isSuccess()) {
                mView.showBannerSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, this::error));
    }

    @Override
    public void getUserUnReadMsg() {
        String userId = userId();
        TreeMap<String, String> map = params("userId", userId);
        addSubscription(model.getUserUnReadMsg(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId).subscribe(entity -> {
            // An unsuccessful answer is dropped without a message. Only a thrown error is shown,
            // and applyResult is not called for it.
            if (entity.isSuccess()) {
                mView.showUserUnReadMsg(entity);
            }
        }, throwable -> mView.showDataError(throwable.getMessage())));
    }
}

/*
 * Collects the home screen study requests: banner, dimensional data, free live courses, the live
 * course list, the major list, the last play record, unread messages, and the category courses by
 * level. Each method forwards to one call of the shared API client and returns its Observable,
 * subscribed on IO and observed on the main thread. For getDimensional, getLiveCourseList and
 * getType the timestamp goes last in the forwarded call, after subjectId and jumpLevel.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.entity.LastPlayHistoryEntity;
import com.talrivel.dasheng.entity.LiveCourBean;
import com.talrivel.dasheng.entity.StudyNewFreeLiveEntity;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.TabulatedBean;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyNewModel {
    public Observable<ChooseBannerEntity> getBanner(String key, String sign, String timestamps, String subjectId, String jumpLevel) {
        return RetrofitUtil.getDemoApi().getBanner(key, sign, timestamps, subjectId, jumpLevel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DimensionalBean> getDimensional(String key, String sign, String timestamps, String subjectId, String jumpLevel) {
        // The forwarded order is key, sign, subjectId, jumpLevel, timestamps, unlike this method's
        // own parameters; all are strings, so when editing, any swap compiles silently and must
        // follow the client method's order.
        return RetrofitUtil.getDemoApi().getDimensional(key, sign, subjectId, jumpLevel, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<StudyNewFreeLiveEntity> getFreeLive(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getFreeLive(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TabulatedBean> getLiveCourseListData(String key, String sign, String timestamps) {
        // Takes no user or subject, only key, sign and timestamp.
        return RetrofitUtil.getDemoApi().getMainNewLiveCourseList(key, sign, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 首页分类课程（二级、三级）
    public Observable<LiveCourBean> getLiveCourseList(String key, String sign, String timestamps, String subjectId, String jumpLevel) {
        // Forwards to getTypeHisToryTwo with the timestamp last, the same order as getType.
        return RetrofitUtil.getDemoApi().getTypeHisToryTwo(key, sign, subjectId, jumpLevel, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<StudyNewMajorEntity> getMajorList(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getMajorList(key, sign, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LastPlayHistoryEntity> getPlayHistory(String key, String sign, String timestamps, String userId) {
        // Only the user id selects which play history is returned.
        return RetrofitUtil.getDemoApi().getLastPlayHisTory(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 首页分类课程（一级）
    public Observable<TypeBean> getType(String key, String sign, String timestamps, String subjectId, String jumpLevel) {
        // The timestamp goes last here as well; keep it matched to getTypeHisTory's parameter
        // order.
        return RetrofitUtil.getDemoApi().getTypeHisTory(key, sign, subjectId, jumpLevel, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserUnreadMsgEntity> getUserUnReadMsg(String key, String sign, String timestamps, String userId) {
        // The client method is getUserUnreadMsg, spelled differently from this method's name.
        return RetrofitUtil.getDemoApi().getUserUnreadMsg(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

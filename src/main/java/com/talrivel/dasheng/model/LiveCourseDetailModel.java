/*
 * Wraps the requests behind a live course detail screen: two forms of the course detail, a
 * classroom-live variant, the course catalog, and two video steps. The video steps take a play
 * sign for a catalog entry and then a play code for a playSign string. Course and user ids are
 * ints for the detail calls but strings for the video calls. Every method runs on the IO scheduler
 * and emits on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveCourseDetailModel {
    /**
     * userId and courseId are ints here and go to the API in userId, courseId order.
     */
    public Observable<LiveCourseDetailEntity> getLiveDetailData(String key,String sign,String timestamps,int userId,int courseId){
        return RetrofitUtil.getDemoApi().getLiveDetailData(key, sign, timestamps,userId,courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //直播间详情接口2
    public Observable<LiveforDetailsBean> getLiveDetails(String key, String sign, String timestamps, int userId, int courseId) {
        return RetrofitUtil.getDemoApi().getLiveDetails(key, sign, timestamps, userId, courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * catalogId, buyCourseId and prevCatalogId go to the API method getVideoPlay in the order
     * received, and the response arrives as a ParamBean.
     */
    public Observable<ParamBean> getVideoPlaySign(String key, String sign, String timestamps, String courseId, String catalogId, String userId, String buyCourseId, String prevCatalogId){
        return RetrofitUtil.getDemoApi().getVideoPlay(key, sign, timestamps,courseId, catalogId, userId,buyCourseId, prevCatalogId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Takes only a playSign string. This class does not chain this call to getVideoPlaySign, so
     * the caller supplies the value.
     */
    public Observable<PlayCodeInfoEntity> getVideoPlayCode(String key, String sign, String timestamps, String playSign ){
        return RetrofitUtil.getDemoApi().getVideoPlayCode(key, sign, timestamps, playSign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns the same LiveCourseDetailEntity type as getLiveDetailData but through a different
     * API method.
     */
    public Observable<LiveCourseDetailEntity> getClassroomLiveDetail(String key, String sign, String timestamps, int userId, int courseId){
        return RetrofitUtil.getDemoApi().getClassroomLiveDetail(key, sign, timestamps,userId,courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<LiveCourseDetailCatalogEntity> getLiveDetailCatalogData(String key, String sign, String timestamps, int userId, int courseId){
        return RetrofitUtil.getDemoApi().getLiveDetailCatalogData(key, sign, timestamps,userId,courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

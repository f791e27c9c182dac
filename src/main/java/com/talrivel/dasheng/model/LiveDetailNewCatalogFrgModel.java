/*
 * Wraps four live course requests: the catalog, the detail bean, and the two video steps that get
 * a play sign and then a play code. Each forwards exactly the arguments that
 * LiveCourseDetailModel's methods of the same name forward. All run on the IO scheduler and emit
 * on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveDetailNewCatalogFrgModel {
    public Observable<LiveCourseDetailCatalogEntity> getLiveDetailCatalogData(String key, String sign, String timestamps, int userId, int courseId){
        return RetrofitUtil.getDemoApi().getLiveDetailCatalogData(key, sign, timestamps,userId,courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * String ids are forwarded in courseId, catalogId, userId, buyCourseId, prevCatalogId order,
     * and the response arrives as a ParamBean.
     */
    public Observable<ParamBean> getVideoPlaySign(String key, String sign, String timestamps, String courseId, String catalogId, String userId, String buyCourseId, String prevCatalogId){
        return RetrofitUtil.getDemoApi().getVideoPlay(key, sign, timestamps,courseId, catalogId, userId,buyCourseId, prevCatalogId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<PlayCodeInfoEntity> getVideoPlayCode(String key, String sign, String timestamps, String playSign ){
        return RetrofitUtil.getDemoApi().getVideoPlayCode(key, sign, timestamps, playSign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Uses int ids, unlike the string ids of the video calls above.
     */
    public Observable<LiveforDetailsBean> getLiveDetails(String key, String sign, String timestamps, int userId, int courseId){
        return RetrofitUtil.getDemoApi().getLiveDetails(key, sign, timestamps,userId,courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

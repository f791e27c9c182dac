/*
 * Wraps four device-related requests: one fetch, one unbundle that carries files, and two uploads
 * that send only multipart parts. Every call runs on the IO scheduler and delivers its result on
 * the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.FacilityBean;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class FacilityModel {
    public Observable<FacilityBean> getFacility(String key,String sign,String timestamps,String userId,String equipmentId){
        return RetrofitUtil.getDemoApi().getFacility(key, sign, timestamps, userId, equipmentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike updateImg and getTransaction, this takes raw File objects together with the key, sign
     * and timestamp arguments, and hands the list to the API as is.
     */
    public Observable<FacilityBean> getUnbundle(String key, String sign, String timestamps, List<File> parts,String userId, String equipmentId, String describe){
        return RetrofitUtil.getDemoApi().getUnbundle(key, sign, timestamps, parts, userId, equipmentId, describe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes parts the caller has already built and sends no key, sign or timestamp arguments;
     * getTransaction below has the same shape.
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> parts){
        return RetrofitUtil.getDemoApi().getupdateImg(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImgEntity> getTransaction(List<MultipartBody.Part> parts){
        return RetrofitUtil.getDemoApi().getTransaction(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

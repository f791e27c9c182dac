/*
 * Handles the personal center: loading the profile, uploading image parts and setting the avatar
 * string. Each call runs on the IO scheduler and is observed on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class PersonalCenterModel {

    public Observable<PublicEntity> getPersonalData(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUserInfo(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only call here without key, sign and timestamps; the multipart parts list goes to
     * updateImg exactly as the caller built it.
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> parts) {
        return RetrofitUtil.getDemoApi().updateImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * avatar is sent as a plain string after userId, in the same signed form as the other calls.
     */
    public Observable<PublicEntity> updateUserAvatar(String key, String sign, String timestamps, String userId, String avatar) {
        return RetrofitUtil.getDemoApi().updateUserAvatar(key, sign, timestamps, userId, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

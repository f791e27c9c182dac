/*
 * Exposes two API calls through RetrofitUtil.getDemoApi(): an error-correction submission with
 * text and images, and a multipart image upload. Both do the work on the RxJava io scheduler and
 * deliver results on the Android main thread.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import okhttp3.MultipartBody;

public class ErrorCorrectionModel {
    public Observable<PublicEntity> errorCurrection(String key, String sign, String timestamps, String userId, String questionId, String content, String images) {
        return RetrofitUtil.getDemoApi().errorCurrection(key, sign, timestamps, userId, questionId, content, images)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the parts list as given; callers build the MultipartBody parts.
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> map) {
        return RetrofitUtil.getDemoApi().updateImg(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

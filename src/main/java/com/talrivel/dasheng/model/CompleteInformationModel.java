/*
 * Provides a mobile-code send and an information-completion call that takes a sessionId, a mobile
 * code and a number, both running on the io scheduler and delivering on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompleteInformationModel {
    public Observable<PublicEntity> completeInformation(String key, String sign, String timestamps, String sessionId, String mobileCode, String mobile) {
        return RetrofitUtil.getDemoApi().completeInformation(key, sign, timestamps, sessionId, mobileCode, mobile)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> sendMobileCode(String key, String sign, String timestamps, String mobile, String status) {
        // Same request as BindingPersonalModel.sendMobileCode.
        return RetrofitUtil.getDemoApi().sendMobileCode(key, sign, timestamps, mobile, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

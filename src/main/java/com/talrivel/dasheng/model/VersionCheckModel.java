/*
 * Checks the app version and uploads the device token for a user, each returned as an Observable
 * with the request on IO and the result on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.VersionCheckEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VersionCheckModel {
    public Observable<VersionCheckEntity> checkVersion(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().checkVersion(key, sign, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result is typed Object, so subscribers get no typed fields back from the token update.
     */
    public Observable<Object> updateDeviceTokenByUserId(String key, String sign, String timestamps, String userId, String deviceToken) {
        return RetrofitUtil.getDemoApi().updateDeviceTokenByUserId(key, sign, timestamps, userId, deviceToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

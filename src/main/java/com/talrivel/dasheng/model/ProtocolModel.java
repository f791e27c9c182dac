/*
 * Fetches the two legal texts, user protocol and privacy, each with only the signing arguments, on
 * the IO scheduler with results on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ProtocolEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProtocolModel {
    public Observable<ProtocolEntity> getProtocol(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getProtocol(key, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as getProtocol, reaching getPrivacy instead and also returning a ProtocolEntity.
     */
    public Observable<ProtocolEntity> getPrivacy(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getPrivacy(key, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

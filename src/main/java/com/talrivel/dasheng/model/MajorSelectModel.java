/*
 * Wraps the vocation data request: key, sign and timestamps pass through unchanged, the request is
 * subscribed on the IO scheduler and its result is observed on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MajorSelectModel {
    public Observable<VocationNewEntity> getVocationDataNew(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getVocationDataText(key, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

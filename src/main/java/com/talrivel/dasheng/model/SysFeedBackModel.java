/*
 * Sends a user's system feedback with a contact email and text, returning the Observable on the IO
 * scheduler and observed on the main thread; no field is checked here.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SysFeedBackModel {
    public Observable<PublicEntity> putSysFeedback(String key, String sign, String timestamps, String userId, String feedBackEmail, String context) {
        return RetrofitUtil.getDemoApi().putSysFeedback(key, sign, timestamps, userId, feedBackEmail, context)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Requests the server's RSA public key and sign using only key, sign and timestamp, returning the
 * Observable on the IO scheduler with results on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.RsaEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RsaModel {
    // 取 RSA 公钥和 sign
    public Observable<RsaEntity> getRsaSgin(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getSignKey(key, sign, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

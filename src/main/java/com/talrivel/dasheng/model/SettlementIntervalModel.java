/*
 * Wraps the requests for one settlement: its record by id and a page of its income entries, each
 * returned as an Observable with the request on IO and the result on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.InComeListBean;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementIntervalModel {
    public Observable<PublicEntity> findSettlementById(String key, String sign, String timestamps, String settlementId, String userId) {
        return RetrofitUtil.getDemoApi().findSettlementById(key, sign, timestamps, settlementId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Arguments go out as settlementId, page, userId, the order of this method's own parameters;
     * page is a string, not an int.
     */
    public Observable<BaseBean<InComeListBean>> settlementInfoList(String key, String sign, String timestamps, String settlementId, String page, String userId) {
        return RetrofitUtil.getDemoApi().settlementInfoList(key, sign, timestamps, settlementId, page, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

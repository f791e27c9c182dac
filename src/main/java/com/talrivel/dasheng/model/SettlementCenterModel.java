/*
 * Fetches one page of an agent's settlement list; page is a string passed unchanged, and the
 * Observable runs on the IO scheduler with results on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.SettlementListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementCenterModel {
    public Observable<SettlementListEntity> querySettlementList(String key, String sign, String timestamps, String agentId, String page) {
        return RetrofitUtil.getDemoApi().querySettlementList(key, sign, timestamps, agentId, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

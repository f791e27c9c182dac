/*
 * Fetches a user's available income as a Double wrapped in BaseBean, and the settlement income
 * info for a given settlementFrom, each as an Observable run on IO and observed on the main
 * thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementAccountModel {
    public Observable<BaseBean<Double>> countAvailableIncome(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().countAvailableIncome(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * settlementFrom stays an int and is passed as such; TotalIncomeModel makes the same call with
     * the same arguments.
     */
    public Observable<SettlementIncomeEntity> settlementIncomeInfo(String key, String sign, String timestamps, String userId, int settlementFrom) {
        return RetrofitUtil.getDemoApi().settlementIncomeInfo(key, sign, timestamps, userId, settlementFrom)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

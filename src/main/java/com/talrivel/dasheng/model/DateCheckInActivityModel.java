/*
 * Wraps the four check-in requests of the shared API client: saving a check-in, the accumulated
 * total, whether today is already checked in, and the check-in days of one year and month. Each
 * method forwards its arguments unchanged and returns the Observable without subscribing, so the
 * caller owns the subscription.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.DataCheckSignInEntity;
import com.talrivel.dasheng.entity.DateCheckIChectEntity;
import com.talrivel.dasheng.entity.DateCheckSaveSingInEntity;
import com.talrivel.dasheng.entity.DateCheckTotalEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DateCheckInActivityModel {
    // 签到
    public Observable<DateCheckSaveSingInEntity> checkIn(String key, String sign, String timestamps, String userId) {
        // subscribeOn runs the request on an IO thread and observeOn delivers results and errors
        // on the Android main thread, so subscribers may update views directly; every method in
        // this class ends with this same pair.
        return RetrofitUtil.getDemoApi().saveSignIn(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 累计签到
    public Observable<DateCheckTotalEntity> getDataAccumulative(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getCheckInTotalData(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 今日是否已签到
    public Observable<DateCheckIChectEntity> getDataRecord(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getIsCheckIn(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 某年某月的签到日期
    public Observable<DataCheckSignInEntity> getDataSignIn(String key, String sign, String timestamps, String userId, String year, String month) {
        return RetrofitUtil.getDemoApi().getCheckInData(key, sign, timestamps, userId, year, month)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

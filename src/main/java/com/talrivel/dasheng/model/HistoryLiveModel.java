/*
 * Wraps a paged request for past live sessions filtered by date parts and user, plus a booking
 * request. Both run on the IO scheduler and emit on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryLiveModel {
    /**
     * The date parts are declared and forwarded in year, date, month order, which differs from
     * FreeLiveModel's year, month, date. Callers must match this order exactly.
     */
    public Observable<FreeLiveEntity> getHistoryLiveList(String key,String sign,String timestamps,String year,String date,String month,String userId,String currentPage){
        return RetrofitUtil.getDemoApi().getHistoryLiveList(key, sign, timestamps, year, date, month, userId, currentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //立即预约直播
    public Observable<PublicEntity> saveCourseOpenBespeak(String key,String sign,String timestamps,String openId,String userId){
        return RetrofitUtil.getDemoApi().saveCourseOpenBespeak(key, sign, timestamps, openId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

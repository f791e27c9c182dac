/*
 * Wraps two requests: a paged list of free live sessions filtered by date parts, and a booking
 * request for one session. Both run on the IO scheduler and emit on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FreeLiveModel {
    /**
     * The date filter goes out as three separate strings in year, month, date order, followed by
     * currentPage, which is also a string.
     */
    public Observable<FreeLiveEntity> getFreeLiveListData(String key,String sign,String timestamps,String year,String month,String date,String currentPage){
        return RetrofitUtil.getDemoApi().getFreeListListData(key, sign, timestamps, year, month, date,currentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //立即预约免费直播
    public Observable<PublicEntity> saveCourseOpenBespeak(String key,String sign,String timestamps,String openId,String operation,String userId){
        return RetrofitUtil.getDemoApi().saveCourseOpenBespeak(key, sign, timestamps, openId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

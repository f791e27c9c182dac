/*
 * Wraps one request that fetches an InformationListEntity by articleId, on the IO scheduler with
 * delivery on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.InformationListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationListFragmentModel {
    public Observable<InformationListEntity> getInformationListData(String key, String sign, String timestamps, String articleId){
        return RetrofitUtil.getDemoApi().getFindInfo(key, sign, timestamps, articleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

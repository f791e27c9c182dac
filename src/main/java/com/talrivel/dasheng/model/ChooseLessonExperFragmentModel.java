/*
 * Fetches one ExperListEntity page from DemoApi by a String page number, working on the io
 * scheduler and emitting on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ExperListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseLessonExperFragmentModel {
    public Observable<ExperListEntity> getExperListData(String key, String sign, String timestamps, String currentPage) {
        return RetrofitUtil.getDemoApi().getExperListData(key, sign, timestamps, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

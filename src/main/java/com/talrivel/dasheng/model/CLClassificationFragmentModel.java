/*
 * Loads classification and filter data for a subject from DemoApi, doing the work on the io
 * scheduler and delivering results on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CLClassificationFragmentModel {
    public Observable<ClassifyBean> getClassifyDataText(String key, String sign, String timestamps, String subjectId) {
        return RetrofitUtil.getDemoApi().getClassifyDataText(key, sign, timestamps, subjectId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * subjectId arrives as an int and is turned into text with String.valueOf, so 12 is sent as
     * "12"; the other two methods take it already as a String.
     */
    public Observable<FiltrateBean> getFiltrate(String key, String sign, String timestamps, int subjectId) {
        return RetrofitUtil.getDemoApi().getFiltrate(key, sign, timestamps, String.valueOf(subjectId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 分类数据，与 getClassifyDataText 同一接口
    public Observable<ClassifyBean> getVocationData(String key, String sign, String timestamps, String subjectId) {
        // Kept apart from getClassifyDataText only by name, so both must change together if the
        // endpoint's arguments change.
        return RetrofitUtil.getDemoApi().getClassifyDataText(key, sign, timestamps, subjectId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Pages through the hot class list and a user's topics on DemoApi, both as ClassTopicListEntity,
 * working on the io scheduler and emitting on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassHotModel {
    public Observable<ClassTopicListEntity> getHotClassList(String key, String sign, String timestamps, String currentPage, String userId) {
        // Here currentPage is a String and comes before userId.
        return RetrofitUtil.getDemoApi().getHotClassList(key, sign, timestamps, currentPage, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassTopicListEntity> getMyTopic(String key, String sign, String timestamps, String userId, String which, int currentPage) {
        // which is forwarded untouched, between userId and the int page number.
        return RetrofitUtil.getDemoApi().getMyTopic(key, sign, timestamps, userId, which, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

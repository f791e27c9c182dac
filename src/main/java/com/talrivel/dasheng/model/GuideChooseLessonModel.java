/*
 * Wraps one request that stores a user's chosen parent subject and child subject ids. It runs on
 * the IO scheduler and emits a PublicEntity on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GuideChooseLessonModel {
    /**
     * subjectIds is one string, so several ids must already be joined by the caller.
     */
    public Observable<PublicEntity> setUserSubjectData(String key, String sign, String timestamps, String userId, String parentSubjectId, String subjectIds){
        return RetrofitUtil.getDemoApi().setUserSubjectData(key,sign,timestamps, userId, parentSubjectId, subjectIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

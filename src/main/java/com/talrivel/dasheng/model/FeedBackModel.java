/*
 * Sends one course review for a course and catalog entry, with quality, teach, comment and feel
 * values, and returns the Observable with the request on the IO scheduler and the result on the
 * main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedBackModel {
    public Observable<PublicEntity> commentCourse(String key, String sign, String timestamps, String courseId, String catalogId, String userId, String quality, String teach, String comment, String feel) {
        return RetrofitUtil.getDemoApi().commentCourse(key, sign, timestamps, courseId, catalogId, userId, quality, teach, comment, feel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Wraps two reply calls on DemoApi: fetching a page of child replies and posting a new reply. Both
 * forward key, sign and timestamps first, subscribe on the io scheduler and deliver on the Android
 * main thread, and subscribing is left to the caller.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.AllReplyEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AllReplyModel {
    /**
     * currentPage is a String here and is sent unchanged.
     */
    public Observable<AllReplyEntity> getChildReplyListByReplyId(String key, String sign, String timestamps, String replyId, String currentPage) {
        return RetrofitUtil.getDemoApi().getChildReplyListByReplyId(key, sign, timestamps, replyId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> comment(String key, String sign, String timestamps, String userId, String questionId, String replyContext, String parentId, String toUserId) {
        return RetrofitUtil.getDemoApi().comment(key, sign, timestamps, userId, questionId, replyContext, parentId, toUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

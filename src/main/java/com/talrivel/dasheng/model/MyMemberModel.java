/*
 * Wraps the membership requests: the user's current membership, the list of memberships on offer
 * and a paged purchase record. Each method passes its arguments straight to the API, subscribes on
 * the IO scheduler and observes on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.UserMemberBuyRecord;
import com.talrivel.dasheng.entity.UserMemberEntity;
import com.talrivel.dasheng.entity.UserMemberListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMemberModel {
    public Observable<UserMemberEntity> queryMyMember(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().queryMyMember(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the signing arguments; no userId or other user-specific value goes with this
     * request.
     */
    public Observable<UserMemberListEntity> queryUserMemberList(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().queryUserMemberList(key, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged like the other list calls, with currentPage forwarded as a string after userId.
     */
    public Observable<UserMemberBuyRecord> userMemberBuyRecord(String key, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().userMemberBuyRecord(key, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

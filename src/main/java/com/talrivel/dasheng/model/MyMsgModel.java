/*
 * Covers message handling: fetching a page of messages, changing one message's status and removing
 * messages. All three return MsgEntity, subscribe on the IO scheduler and observe on the Android
 * main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.MsgEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMsgModel {
    public Observable<MsgEntity> getMsgList(String key, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().getMsgList(key, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Argument order matters: id comes before userId, matching ChangeMsgStatus.
     */
    public Observable<MsgEntity> changeMsgStatus(String key, String sign, String timestamps, String id, String userId) {
        return RetrofitUtil.getDemoApi().ChangeMsgStatus(key, sign, timestamps, id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes ids as one string and no userId; the caller decides how several ids are joined.
     */
    public Observable<MsgEntity> removeMsg(String key, String sign, String timestamps, String ids) {
        return RetrofitUtil.getDemoApi().removeMsg(key, sign, timestamps, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Reads and writes notes for one catalog entry of a bought course. Both calls forward their
 * arguments unchanged, subscribe on the IO scheduler and observe on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.NoteBean;
import com.talrivel.dasheng.entity.TakeBean;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoteModel {

    public Observable<NoteBean> getMainNoteList(String key, String sign, String timestamps, String userId, String buyCourseId, String courseId, String catalogId) {
        return RetrofitUtil.getDemoApi().getMainNoteList(key, sign, timestamps, userId, buyCourseId, courseId, catalogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same userId, buyCourseId, courseId and catalogId as getMainNoteList, plus progres
     * as an int and the note text.
     */
    public Observable<TakeBean> getMaingTake(String key, String sign, String timestamps, String userId, String buyCourseId, String courseId, String catalogId, int progres, String note) {
        return RetrofitUtil.getDemoApi().getMaingTake(key, sign, timestamps, userId, buyCourseId, courseId, catalogId, progres, note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

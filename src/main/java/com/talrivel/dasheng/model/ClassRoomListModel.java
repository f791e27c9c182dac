/*
 * Loads the live classroom kinds and a filtered, sorted page of live courses, both on the io
 * scheduler with results on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ClassRoomKindEntity;
import com.talrivel.dasheng.entity.LiveCourseListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassRoomListModel {
    /**
     * Takes no filter, so only key, sign and timestamps are sent.
     */
    public Observable<ClassRoomKindEntity> getKindList(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getLiveClassRoomKind(key, sign, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LiveCourseListEntity> getClassRoomLiveList(String key, String sign, String timestamps, int currentPage, String subjectIds, String courseName, int orderType) {
        // Arguments are reordered for DemoApi: orderType moves up right after currentPage, ahead
        // of subjectIds and courseName.
        return RetrofitUtil.getDemoApi().getClassRoomLiveList(key, sign, timestamps, currentPage, orderType, subjectIds, courseName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Wraps the paged live course list request, filtered by subject ids and course name and sorted by
 * an order type, plus a request for the vocation data. Both run on the IO scheduler and emit on
 * the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.LiveCourseListEntity;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveListNewActModel {

    /**
     * The API takes orderType right after currentPage, ahead of subjectIds and courseName, so the
     * arguments are reordered here. A caller passing them in this method's order gets the right
     * mapping.
     */
    public Observable<LiveCourseListEntity> getLiveCourseListData(String key, String sign, String timestamps, int currentPage, String subjectIds, String courseName, int orderType) {
        return RetrofitUtil.getDemoApi().getLiveCourseListData(key, sign, timestamps, currentPage, orderType, subjectIds, courseName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VocationNewEntity> getVocationData(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getVocationDataText(key, sign, timestamps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}

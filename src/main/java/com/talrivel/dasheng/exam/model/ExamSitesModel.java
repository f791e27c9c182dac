/*
 * Forwards two subject requests to the RetrofitUtil API: an exam subject lookup by numeric id and
 * the saving of a user's subject ids. Both are subscribed on the IO scheduler and observed on the
 * Android main thread.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.entity.SelectSubjectEntity;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamSitesModel {
    /**
     * Duplicates ExamFreeRecordModel.getExamSubject; both call the same API method.
     */
    public Observable<ExamSelectSubject> getExamSubject(String key, String sign, String timestamps, int subjectId) {
        return RetrofitUtil.getDemoApi().getExamSubject(key, sign, timestamps, subjectId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SelectSubjectEntity> setSubject(String key, String sign, String timestamps, String userId, String subjectIds) {
        return RetrofitUtil.getDemoApi().setSubject(key, sign, timestamps, userId, subjectIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

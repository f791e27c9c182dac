/*
 * Forwards three requests to the RetrofitUtil API: creating a free order, loading a paged and
 * filtered exam list, and starting an exam by examId. Each is subscribed on the IO scheduler and
 * delivered on the Android main thread, and the class keeps no state between calls.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamRealTopicModel {
    /**
     * payType, shopData and orderForm are opaque strings passed through unchanged; the answer is a
     * PublicEntity, not an exam entity.
     */
    public Observable<PublicEntity> createFreeOrder(String key, String sign, String timestamps, String userId, String payType, String shopData, String orderForm) {
        return RetrofitUtil.getDemoApi().createFreeOrder(key, sign, timestamps, userId, payType, shopData, orderForm)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging and filters (currentPage, order, subjectIds, year) are all strings; userId comes last
     * here, unlike most calls in these models.
     */
    public Observable<ExamListEntity> getExamListData(String key, String sign, String timestamps, String currentPage, String order, String subjectIds, String year, String userId) {
        return RetrofitUtil.getDemoApi().getExamListData(key, sign, timestamps, currentPage, order, subjectIds, year, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCustomExamEntity> startTrueExam(String key, String sign, String timestamps, String userId, String examId) {
        return RetrofitUtil.getDemoApi().startTrueExam(key, sign, timestamps, userId, examId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

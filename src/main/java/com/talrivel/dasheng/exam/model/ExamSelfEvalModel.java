/*
 * Forwards three exam-record requests to the RetrofitUtil API (examMark, examMarkScore and
 * getExamCard), each subscribed on the IO scheduler with its result delivered on the Android main
 * thread. The class holds no state.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity2;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamSelfEvalModel {
    public Observable<PublicEntity> examMark(String key, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().examMark(key, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id, type, index and score are all strings sent as given; no number or range check happens
     * here, so whatever text the caller passes reaches the API.
     */
    public Observable<PublicEntity> examMarkScore(String key, String sign, String timestamps, String userId, String id, String type, String index, String score) {
        return RetrofitUtil.getDemoApi().examMarkScore(key, sign, timestamps, userId, id, type, index, score)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ExamCardEntity2> getExamCard(String key, String sign, String timestamps, String userId, String examRecordId) {
        return RetrofitUtil.getDemoApi().getExamCard(key, sign, timestamps, userId, examRecordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

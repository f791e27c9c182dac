/*
 * Wraps the requests for asking a teacher a question: the teacher's question categories, the image
 * upload, and the question submission, which names the category, package, course and catalog it
 * belongs to. Each method only forwards its arguments to the shared API client and returns the
 * Observable scheduled on IO with results on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PutQuestionEntity;
import com.talrivel.dasheng.entity.QuestionClassificationEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import okhttp3.MultipartBody;

public class PutQuestionModel {
    // 老师的问题分类
    public Observable<QuestionClassificationEntity> getQuestionDetailData(String key, String sign, String timestamps, String teacherId) {
        // The client call behind this method is getQuestionClassification, not a detail call,
        // despite this method's name.
        return RetrofitUtil.getDemoApi().getQuestionClassification(key, sign, timestamps, teacherId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * imageStr carries the images as one string field, separate from the multipart upload in
     * updateImg; privacy and typeId are passed through unchecked.
     */
    public Observable<PutQuestionEntity> putQuestion(String key, String sign, String timestamps, String privacy, String typeId, String teacherId, String context, String imageStr, String userId, String packageId, String courseId, String catalogId) {
        return RetrofitUtil.getDemoApi().putQuestion(key, sign, timestamps, privacy, typeId, teacherId, context, imageStr, userId, packageId, courseId, catalogId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> map) {
        return RetrofitUtil.getDemoApi().updateImg(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

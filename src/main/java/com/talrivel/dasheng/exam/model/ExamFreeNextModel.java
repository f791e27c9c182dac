/*
 * Wraps two API calls for a custom free exam: loading question types and starting the exam from a
 * custom string. Both subscribe on the io scheduler and deliver results on the Android main
 * thread.
 */
package com.talrivel.dasheng.exam.model;

import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.QuestionType;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamFreeNextModel {
    public Observable<QuestionType> getExamQuestionType(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getExamQuestionType(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The custom selection arrives as one string and is forwarded unchanged.
     */
    public Observable<CreateCustomExamEntity> startExamFreeCustom(String key, String sign, String timestamps, String userId, String custom) {
        return RetrofitUtil.getDemoApi().startExamFreeCustom(key, sign, timestamps, userId, custom)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

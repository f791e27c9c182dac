/*
 * Gathers the requests of a question's detail screen: loading the question, a page of its comments
 * and its look list, and the actions of adding a follow-up ask, commenting and liking. Every
 * method forwards its arguments in order to the shared API client and returns the Observable, run
 * on the IO scheduler and observed on the main thread. No state is kept between calls, so the
 * caller builds key, sign and timestamp for each request.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.QuestionAttendEntity;
import com.talrivel.dasheng.entity.QuestionListEntity;
import com.talrivel.dasheng.entity.QuestionTeacherDetailEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionDetailModel {
    public Observable<PublicEntity> againAsk(String key, String sign, String timestamps, String userId, String questionId, String addContext) {
        return RetrofitUtil.getDemoApi().againAsk(key, sign, timestamps, userId, questionId, addContext)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * parentId and toUserId are sent as given, so a reply and a top-level comment differ only in
     * what the caller puts in them.
     */
    public Observable<PublicEntity> comment(String key, String sign, String timestamps, String userId, String questionId, String replyContext, String parentId, String toUserId) {
        return RetrofitUtil.getDemoApi().comment(key, sign, timestamps, userId, questionId, replyContext, parentId, toUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QuestionListEntity> getCommentListByQuestionId(String key, String sign, String timestamps, String questionId, int currentPage) {
        // currentPage is passed as an int, unlike QaGainsModel, which turns its page into a string
        // first.
        return RetrofitUtil.getDemoApi().getCommentListByQuestionId(key, sign, timestamps, questionId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QuestionAttendEntity> getLookListByQuestionId(String key, String sign, String timestamps, String questionId) {
        return RetrofitUtil.getDemoApi().getLookListByQuestionId(key, sign, timestamps, questionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QuestionTeacherDetailEntity> getQuestionDetailData(String key, String sign, String timestamps, String userId, String questionId) {
        return RetrofitUtil.getDemoApi().getQuestionDetailData(key, sign, timestamps, userId, questionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * QuetionDeatailsModel.addLiked uses the same client call but builds its own sign instead of
     * taking one.
     */
    public Observable<PublicEntity> questionLike(String key, String sign, String timestamps, String userId, String questionId) {
        return RetrofitUtil.getDemoApi().questionLike(key, sign, timestamps, userId, questionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

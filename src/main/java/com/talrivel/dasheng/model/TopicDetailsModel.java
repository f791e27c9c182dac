/*
 * Gathers a topic's detail requests: the topic itself, a page of its comments, commenting, liking
 * and reporting. Each forwards its arguments to one shared API client call and returns the
 * Observable run on IO and observed on the main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.LikeTopicEntity;
import com.talrivel.dasheng.entity.TopicCommentEntity;
import com.talrivel.dasheng.entity.TopicDetailsEntity;
import com.talrivel.dasheng.entity.TopicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicDetailsModel {
    /**
     * targetId and rootId are long values passed as numbers, while userId and topicId are strings,
     * so the two kinds of id are not interchangeable here.
     */
    public Observable<TopicCommentEntity> commentTopic(String key, String sign, String timestamps, String userId, String topicId, long targetId, String content, long rootId) {
        return RetrofitUtil.getDemoApi().commentTopic(key, sign, timestamps, userId, topicId, targetId, content, rootId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TopicEntity> getTopicDetails(String key, String sign, String timestamps, String userId, String topicId) {
        return RetrofitUtil.getDemoApi().getTopicDetails(key, sign, timestamps, userId, topicId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TopicDetailsEntity> getTopicDetailsComment(String key, String sign, String timestamps, String topicId, int currentPage) {
        // currentPage is an int passed straight through, with no bound check.
        return RetrofitUtil.getDemoApi().getTopicDetailsComment(key, sign, timestamps, topicId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LikeTopicEntity> likeTopic(String key, String sign, String timestamps, String userId, String topicId) {
        // Result type is LikeTopicEntity, not the shared PublicEntity used for likes elsewhere.
        return RetrofitUtil.getDemoApi().likeTopic(key, sign, timestamps, userId, topicId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TopicCommentEntity> topicReport(String key, String sign, String timestamps, String userId, String content, String topicId, String type) {
        // Reports use the comment result type TopicCommentEntity; type and content are strings
        // passed unchanged.
        return RetrofitUtil.getDemoApi().topicReport(key, sign, timestamps, userId, content, topicId, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

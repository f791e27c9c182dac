/*
 * Posts a comment on a topic and pages through a topic's comments, on the io scheduler with
 * results on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.AllCommentEntity;
import com.talrivel.dasheng.entity.TopicCommentEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassCommentModel {
    /**
     * targetId and rootId are longs here, while getAllComment takes rootId as a String, so callers
     * convert between the two.
     */
    public Observable<TopicCommentEntity> commentTopic(String key, String sign, String timestamps, String userId, String topicId, long targetId, String content, long rootId) {
        return RetrofitUtil.getDemoApi().commentTopic(key, sign, timestamps, userId, topicId, targetId, content, rootId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AllCommentEntity> getAllComment(String key, String sign, String timestamps, String topicId, String rootId, int currentPage) {
        // currentPage is an int page number forwarded as is.
        return RetrofitUtil.getDemoApi().getAllComment(key, sign, timestamps, topicId, rootId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Serves topic details: the view, typed on TopicDetailsEntity, receives the TopicEntity detail, an
 * empty signal, comment and report messages, and a LikeTopicEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.LikeTopicEntity;
import com.talrivel.dasheng.entity.TopicDetailsEntity;
import com.talrivel.dasheng.entity.TopicEntity;

public interface TopicDetailsContract {

    interface View extends BaseViewI<TopicDetailsEntity> {
        void onDetailsSuccess(TopicEntity topicEntity);
        void onEmpty();
        void onCommentSuccess(String msg);
        void onLikeSuccess(LikeTopicEntity msg);
        void onReportSuccess(String msg);
    }

    /**
     * Ids are mixed: topicId is a String everywhere except commentTopic, which takes long topicId
     * and long parentId.
     */
    interface Presenter {
        //获取主题详情
        void getTopicDetails(String topicId);

        //获取主题详情的评论
        void getTopicDetailsComment(String topicId, String userId, int pageNumber);

        //评论主题
        void commentTopic(String content,long topicId,String userId,long parentId);

        //对主题点赞
        void likeTopic(String topicId);

        //举报主题
        void topicReport(String theme, String reason, String topicId);
    }
}

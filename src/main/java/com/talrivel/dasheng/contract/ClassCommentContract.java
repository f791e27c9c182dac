/*
 * Topic comment contract: the presenter pages comments under a topic and root, and posts a reply
 * aimed at a target and root.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AllCommentEntity;

public interface ClassCommentContract {
    interface View extends BaseViewI<AllCommentEntity> {
        void onCommentSuccess(String content);
    }

    interface Presenter {
        void getAllComment(String topicId, String rootId, int currentPage);
        /**
         * The ids are longs here, while getAllComment takes them as strings.
         */
        void commentTopic(String topicId, long targetId, String content, long rootId);
    }
}

/*
 * Reply thread contract: the presenter pages child replies of one reply and posts comments, and
 * the view gets the list or a comment result.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AllReplyEntity;
import com.talrivel.dasheng.entity.PublicEntity;

public interface AllReplyContract {
    interface View extends BaseViewI<AllReplyEntity> {
        void showCommentSuccess(PublicEntity publicEntity);
    }

    interface Presenter {
        /**
         * The page number is passed as a string here.
         */
        void getChildReplyListByReplyId(String replyId, String currentPage);
        void comment(String questionId, String context, String parentId, String toUserId);
    }
}

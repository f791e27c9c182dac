/*
 * Serves a question detail view typed on PublicEntity. Teacher detail, question list and attend
 * data arrive as their own entity types, while like, comment and again-ask results all arrive as
 * PublicEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.QuestionAttendEntity;
import com.talrivel.dasheng.entity.QuestionListEntity;
import com.talrivel.dasheng.entity.QuestionTeacherDetailEntity;

public interface QuestionDetailContract {
    interface View extends BaseViewI<PublicEntity> {
        void showQuestionTeacherData(QuestionTeacherDetailEntity teacherEntity);
        void showQuestionListData(QuestionListEntity questionListEntity);
        void showAttendData(QuestionAttendEntity questionAttendEntity);
        void showLikeSuccess(PublicEntity likeSuccess);
        void showCommentSuccess(PublicEntity commentSuccess);
        void showAgainAskSuccess(PublicEntity againAskSuccess);
    }

    interface Presenter {
        void getQuestionDetailData(String questionId);
        /**
         * Paged by an int pag, while the other lookups take only the questionId.
         */
        void getCommentListByQuestionId(int pag, String questionId);
        void getLookListByQuestionId(String questionId);
        void questionLike(String uid, String questionId);
        /**
         * ImageIds is a single String, passed with uid, contents and questionId.
         */
        void comment(String uid, String contents, String ImageIds, String questionId);
        void againAsk(String uid, String questionId);
    }
}

/*
 * Supports asking a question: the presenter uploads images, loads question classifications for a
 * courseId and submits the question. The view, typed on QuestionClassificationEntity, also takes
 * the PutQuestionEntity result and an ImgEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PutQuestionEntity;
import com.talrivel.dasheng.entity.QuestionClassificationEntity;

import java.io.File;
import java.util.ArrayList;

public interface PutQuestionContract {
    interface View extends BaseViewI<QuestionClassificationEntity> {
        void showPutQuestionSuccess(PutQuestionEntity putEntity);
        void updateImg(ImgEntity imgEntity);
  }

    interface Presenter {
      void  updateImg(ArrayList<File> files);
        void getQuestionClassification(String courseId);
        /**
         * classifyId comes before courseId and imgs closes the list, with all eight arguments
         * passed as Strings.
         */
        void putQuestion(String classifyId,String courseId, String lessonId, String title, String examination, String content, String uid, String imgs);
    }
}

/*
 * Covers publishing a topic: the presenter uploads image files, loads topic types for an id and
 * submits a topic. The view, typed on PublishTopicEntity, also takes an ImgEntity and a list of
 * TopicTypeEntity.EntityBean.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublishTopicEntity;
import com.talrivel.dasheng.entity.TopicTypeEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface PublishTopicContract {
    interface View extends BaseViewI<PublishTopicEntity> {
          void updateImg(ImgEntity imgEntity);
        void setClassesTopicType(List<TopicTypeEntity.EntityBean> topicTypeEntity);
  }

    interface Presenter {
        void  updateImg(ArrayList<File> files);
        /**
         * All seven arguments are Strings, so imageIds, categoryId and the other ids travel as
         * text.
         */
        void  publishTopic(String title,String content,String imageIds,String categoryId,String classRoomId,String lessonId,String userId);
        void getClassesTopicType(String id);
    }
}

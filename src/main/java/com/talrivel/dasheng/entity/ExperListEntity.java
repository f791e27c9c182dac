/*
 * Expert list rows. The payload is a Page typed to ListBean. Each row gives the expert's id, name,
 * intro, whether questions are allowed and at what fee, three counts and an image.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 名师(专家)列表
public class ExperListEntity extends BaseBean<ExperListEntity.EntityBean> {
    /**
     * Adds no fields; its rows come through Page's type parameter.
     */
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private String teacherName;
            private String depict; // 简介
            /**
             * Int flag rather than boolean, so it is compared against 0 and 1.
             */
            private int isQuestion; // 0 不可提问 1 可提问
            /**
             * A double fee, so decimal amounts may not be exact.
             */
            private double questionFee; // 提问费用，0 免费
            /**
             * Course, user and question counts, each a separate int.
             */
            private int courseNum;
            private int userNum;
            private int questionNum;
            private ImageMapBean imageMap;

            public int getId() { return id; }
            public String getTeacherName() { return teacherName; }
            public String getDepict() { return depict; }
            public int getIsQuestion() { return isQuestion; }
            public double getQuestionFee() { return questionFee; }
            public int getCourseNum() { return courseNum; }
            public int getUserNum() { return userNum; }
            public int getQuestionNum() { return questionNum; }
            public ImageMapBean getImageMap() { return imageMap; }
        }
    }
}

/*
 * Only empty nested classes exist, so this type maps no fields.
 */
package com.talrivel.dasheng.exam.entity;

// 试卷内容：按题型分组的题目
public class QuestionContentEntity {

    public static class EntityBean {

        public static class ExamPaperQuestionTypeListBean {

            public static class ExamPaperQuestionListBean {
            }
        }
    }
}

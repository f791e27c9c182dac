/*
 * Read-only model of in-class exercise questions. BaseBean wraps an EntityBean that lists
 * questions. Each question has a stem, an answer, a type name, a content block (type code, stem,
 * options) and optional sub-questions. No setter or constructor assigns any field, so values stay
 * at their defaults unless filled by deserialization or reflection.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

// 随堂练习的试题
public class CourseExamEntity extends BaseBean<CourseExamEntity.EntityBean> {
    /**
     * The list may be null when no questions are filled in, since nothing here initializes it.
     */
    public static class EntityBean implements Serializable {
        private List<QuestionMapListBean> questionMapList;

        public List<QuestionMapListBean> getQuestionMapList() { return questionMapList; }

        /**
         * One question; answers with several blanks arrive as a single string.
         */
        public static class QuestionMapListBean implements Serializable {
            private int id;
            private String trunk; // 题干
            /**
             * For example a two-blank answer reads as x@y, and splitting on @ gives one entry per
             * blank.
             */
            private String answer; // 多个空用 @ 分隔
            private ExamQuestionTypeBean examQuestionType;
            private ExamQuestionContentBean examQuestionContent;
            private List<SubTrunksBean> subTrunks; // 小题

            public int getId() { return id; }
            public String getTrunk() { return trunk; }
            public String getAnswer() { return answer; }
            public ExamQuestionTypeBean getExamQuestionType() { return examQuestionType; }
            public ExamQuestionContentBean getExamQuestionContent() { return examQuestionContent; }
            public List<SubTrunksBean> getSubTrunks() { return subTrunks; }

            public static class ExamQuestionTypeBean implements Serializable {
                private String name;

                public String getName() { return name; }
            }

            /**
             * Type code, stem and options kept apart from the outer stem and answer.
             */
            public static class ExamQuestionContentBean implements Serializable {
                private int type; // 1 单选 2 多选 3 判断 4 填空
                private String trunk;
                /**
                 * LinkedHashMap iterates in insertion order, so option keys come back in the order
                 * they were put.
                 */
                private LinkedHashMap<String, String> options;

                public int getType() { return type; }
                public String getTrunk() { return trunk; }
                public LinkedHashMap<String, String> getOptions() { return options; }
            }

            /**
             * Same shape as a question's content plus its own answer, but with no sub-list, so
             * nesting stops at one level.
             */
            public static class SubTrunksBean implements Serializable {
                private int type;
                private String trunk;
                private String answer;
                private LinkedHashMap<String, String> options;

                public int getType() { return type; }
                public String getTrunk() { return trunk; }
                public String getAnswer() { return answer; }
                public LinkedHashMap<String, String> getOptions() { return options; }
            }
        }
    }
}

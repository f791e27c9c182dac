/*
 * Serializable model of an exam report response, made of a success flag, a message and an entity.
 * The entity pairs answer-card scores with the exam record. Every class has getters only, so all
 * values are written from outside this code. Being Serializable lets the whole report travel in a
 * Bundle or Intent.
 */
package com.talrivel.dasheng.exam.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

// 考试报告：考试记录及答题卡得分
public class SelfEvaluationEntity implements Serializable {
    private boolean success;
    private String message;
    /**
     * Stays null unless filled from outside, so callers of getEntity must handle null.
     */
    private EntityBean entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public EntityBean getEntity() { return entity; }

    public static class EntityBean implements Serializable {
        private CardDataBean cardData;
        private ExamRecordBean examRecord;

        public CardDataBean getCardData() { return cardData; }
        public ExamRecordBean getExamRecord() { return examRecord; }

        public static class CardDataBean implements Serializable {
            /**
             * May be null when the response has no card list; getCardDataList returns it
             * unchanged.
             */
            private List<CardDataListBean> cardDataList;

            public List<CardDataListBean> getCardDataList() { return cardDataList; }

            public static class CardDataListBean implements Serializable {
                /**
                 * Full marks for the question; userScore beside it is what the user earned. Both
                 * are doubles, so fractional marks such as 2.5 are kept.
                 */
                private double questionScore;
                private double userScore;

                public double getQuestionScore() { return questionScore; }
                public double getUserScore() { return userScore; }
            }
        }

        // status 2 已交卷；marking 2 需阅卷，marked 1 已阅；examTime 为秒；allPointMap 为考点
        public static class ExamRecordBean implements Serializable {
            /**
             * Read-only exam record with whole-exam totals next to the per-question card data.
             */
            private int id;
            private int type;
            private String name;
            private int status;
            private int marking;
            private int marked;
            private double accuracy;
            /**
             * Total available score, as against userScore, the user's total.
             */
            private double score;
            private double userScore;
            private int examTime;
            private int rightNum;
            /**
             * LinkedHashMap keeps insertion order, so iterating lists the points in the order they
             * were put in.
             */
            private LinkedHashMap<String, String> allPointMap;

            public int getId() { return id; }
            public int getType() { return type; }
            public String getName() { return name; }
            public int getStatus() { return status; }
            public int getMarking() { return marking; }
            public int getMarked() { return marked; }
            public double getAccuracy() { return accuracy; }
            public double getScore() { return score; }
            public double getUserScore() { return userScore; }
            public int getExamTime() { return examTime; }
            public int getRightNum() { return rightNum; }
            public LinkedHashMap<String, String> getAllPointMap() { return allPointMap; }
        }
    }
}

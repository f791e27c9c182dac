/*
 * Holds the exam home statistics as typed numbers: counts and rank are ints, accuracy and average
 * score are doubles, and custom is a string.
 */
package com.talrivel.dasheng.exam.entity;

// 我的考试首页统计
public class ExamMainEntity {
    /**
     * Unlike the other responses here, it has no success or message field; only entity is mapped.
     */
    private EntityBean entity;

    public EntityBean getEntity() { return entity; }

    public static class EntityBean {
        private int totalCount;
        private double accuracy;
        private int examCount;
        private double avgScore;
        private int rank;
        private String custom;

        public int getTotalCount() { return totalCount; }
        public double getAccuracy() { return accuracy; }
        public int getExamCount() { return examCount; }
        public double getAvgScore() { return avgScore; }
        public int getRank() { return rank; }
        public String getCustom() { return custom; }
    }
}

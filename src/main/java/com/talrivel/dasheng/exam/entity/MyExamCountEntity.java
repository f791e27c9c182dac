/*
 * Response for the exam home page where every statistic arrives as a String, unlike
 * ExamMainEntity's typed numbers, so values must be parsed before arithmetic. It also carries
 * lastSelectSubjectIds as a single string.
 */
package com.talrivel.dasheng.exam.entity;

// 考试首页数据，数值均为文本
public class MyExamCountEntity {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public EntityBean getEntity() { return entity; }

    public static class EntityBean {
        private String totalCount;
        private String examCount;
        /**
         * averageScore and averagePrecision stay text, so their formatting, such as decimal
         * places, is exactly what the server sent.
         */
        private String averageScore;
        private String averagePrecision;
        private String rank;
        private String custom;
        private String lastSelectSubjectIds;

        public String getTotalCount() { return totalCount; }
        public String getExamCount() { return examCount; }
        public String getAverageScore() { return averageScore; }
        public String getAveragePrecision() { return averagePrecision; }
        public String getRank() { return rank; }
        public String getCustom() { return custom; }
        public String getLastSelectSubjectIds() { return lastSelectSubjectIds; }
    }
}

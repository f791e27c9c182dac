/*
 * Response returned when an exam starts. The top level holds success and a message that can also
 * be set, and EntityBean gives the exam's id, type, mode, name, timing and question count.
 */
package com.talrivel.dasheng.exam.entity;

// 开始考试返回的考试信息；mode 1 限时，answerTime 为限时分钟，examTime 为已用秒数
public class ExamQusDetailsEntity {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    /**
     * The only setter in this file, so a caller can replace the message text after loading.
     */
    public void setMessage(String message) { this.message = message; }
    public EntityBean getEntity() { return entity; }

    public static class EntityBean {
        private int id;
        private int type;
        private int mode;
        private String name;
        private int answerTime;
        /**
         * Example: with mode 1 and answerTime 60 the limit is 3600 seconds; if examTime is 900,
         * then 3600 − 900 = 2700 seconds remain.
         */
        private int examTime;
        /**
         * Total number of questions in the exam; 0 when absent.
         */
        private int questionCount;

        public int getId() { return id; }
        public int getType() { return type; }
        public int getMode() { return mode; }
        public String getName() { return name; }
        public int getAnswerTime() { return answerTime; }
        public int getExamTime() { return examTime; }
        public int getQuestionCount() { return questionCount; }
    }
}

/*
 * Holds one question's answer, to be serialized for the server, with a nested type for each
 * sub-question. There are only setters, so an instance is filled field by field and then read from
 * its fields by Gson. Each field starts as 0 or null until set.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.List;

// 一道题的作答，Gson 转成 JSON 回传后台；type 1 为普通题，2 为含子题
public class AnswerBean {
    private int type;
    private int typeValue;
    /**
     * Option answers, blank answers and specialAnswer are separate fields; a field left unset
     * stays null and Gson leaves null fields out of the JSON by default.
     */
    private List<String> answerOptList;
    private List<String> answerBlankList;
    private String specialAnswer;
    /**
     * Filled for type 2 answers; each entry carries its own index, type, typeValue and answer
     * fields.
     */
    private List<SubAnswerListBean> subAnswerList;

    public void setType(int type) { this.type = type; }
    public void setTypeValue(int typeValue) { this.typeValue = typeValue; }
    public void setAnswerOptList(List<String> answerOptList) { this.answerOptList = answerOptList; }
    public void setAnswerBlankList(List<String> answerBlankList) { this.answerBlankList = answerBlankList; }
    public void setSpecialAnswer(String specialAnswer) { this.specialAnswer = specialAnswer; }
    public void setSubAnswerList(List<SubAnswerListBean> subAnswerList) { this.subAnswerList = subAnswerList; }

    // 子题作答，index 从 1 开始
    public static class SubAnswerListBean {
        private int index;
        /**
         * Mirrors the parent's type, typeValue and answer fields for a single sub-question; it has
         * no subAnswerList, so sub-answers do not nest further.
         */
        private int type;
        private int typeValue;
        private List<String> answerOptList;
        private List<String> answerBlankList;
        private String specialAnswer;

        public void setIndex(int index) { this.index = index; }
        public void setType(int type) { this.type = type; }
        public void setTypeValue(int typeValue) { this.typeValue = typeValue; }
        public void setAnswerOptList(List<String> answerOptList) { this.answerOptList = answerOptList; }
        public void setAnswerBlankList(List<String> answerBlankList) { this.answerBlankList = answerBlankList; }
        public void setSpecialAnswer(String specialAnswer) { this.specialAnswer = specialAnswer; }
    }
}

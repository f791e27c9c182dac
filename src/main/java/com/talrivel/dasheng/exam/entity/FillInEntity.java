/*
 * The blank number is final and kept as a String, while the content can be replaced later with
 * setQuestionContent.
 */
package com.talrivel.dasheng.exam.entity;

// 填空题的一个空：编号及填写内容
public class FillInEntity {
    private final String questionNum;
    private String questionContent;

    public FillInEntity(String questionNum, String questionContent) {
        this.questionNum = questionNum;
        this.questionContent = questionContent;
    }

    public String getQuestionNum() { return questionNum; }
    public String getQuestionContent() { return questionContent; }
    public void setQuestionContent(String questionContent) { this.questionContent = questionContent; }
}

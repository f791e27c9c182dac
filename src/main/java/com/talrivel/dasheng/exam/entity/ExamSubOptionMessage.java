/*
 * questionNum identifies the sub-question, and questionContent carries the answer as text; the
 * fields stay 0 or null until set.
 */
package com.talrivel.dasheng.exam.entity;

// 随堂练习子题单选作答(msgFlag EXAM_FRG_TO_ACTIVITY_SUB_OP)
public class ExamSubOptionMessage {
    public int msgFlag;
    public int questionId;
    public int questionNum;
    public String questionContent;
}

/*
 * A message with public int fields only; subSize gives the number of sub-questions and stays 0
 * until set.
 */
package com.talrivel.dasheng.exam.entity;

// 随堂练习含子题的题目(msgFlag EXAM_FRG_TO_ACTIVITY_SUB_COUNT)及其子题数
public class ExamSubCountMessage {
    public int msgFlag;
    public int questionId;
    public int subSize;
}

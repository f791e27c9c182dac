/*
 * Carries the blanks of one fill-in answer together with an answer-card cell; the public fields
 * stay null or 0 until the sender sets them.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.List;

// 随堂练习填空作答消息：EXAM_FRG_TO_ACTIVITY_FILL_IN 整题，EXAM_FRG_TO_ACTIVITY_SUB_FILLIN 子题
public class ExamFillInMessage {
    public int msgFlag;
    public int questionId;
    public int questionNum;
    public List<FillInEntity> fillInEntityList;
    public ExamCardEntity examCardEntity;
}

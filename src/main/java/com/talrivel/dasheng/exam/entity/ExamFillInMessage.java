package com.talrivel.dasheng.exam.entity;

import java.util.List;

// 随堂练习填空作答消息：104 整题，108 子题
public class ExamFillInMessage {
    public int msgFlag;
    public int questionId;
    public int questionNum;
    public List<FillInEntity> fillInEntityList;
    public ExamCardEntity examCardEntity;
}

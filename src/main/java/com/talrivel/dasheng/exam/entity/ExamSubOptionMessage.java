package com.talrivel.dasheng.exam.entity;

// 随堂练习子题单选作答(msgFlag 106)
public class ExamSubOptionMessage {
    public int msgFlag;
    public int questionId;
    public int questionNum;
    public String questionContent;
}

package com.talrivel.dasheng.exam.entity;

// 随堂练习多选作答消息：103 整题，107 子题；optionsBeanCList 为所选字母
public class ExamMultiOptionEntity {
    public int msgFlag;
    public int questionId;
    public int questionNum;
    public String optionsBeanCList;
    public boolean isFinish;
}

/*
 * Same shape as ExamNormalAnswerMessage plus index for the sub-question; multi starts empty, so
 * values can be appended without a null check.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.ArrayList;
import java.util.List;

// 考试中某一子题(index 从 1 开始)的作答
public class ExamSubAnswerMessage {
    public int position;
    public int index;
    public int type;
    public int examRecordId;
    public int questionId;
    public String answer;
    public List<String> multi = new ArrayList<>();
}

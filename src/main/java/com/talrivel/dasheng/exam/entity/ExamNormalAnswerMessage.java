/*
 * Answer event for a question without sub-questions; multi starts as an empty list, so values can
 * be added without a null check, while answer carries a single value.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.ArrayList;
import java.util.List;

// 考试中无子题的题目作答；answer 单值作答，multi 多选或填空
public class ExamNormalAnswerMessage {
    public int position;
    public int type;
    public int examRecordId;
    public int questionId;
    public String answer;
    public List<String> multi = new ArrayList<>();
}

/*
 * The fields sit on the BaseBean subclass itself, not in its payload, and both rates are strings
 * rather than numbers.
 */
package com.talrivel.dasheng.entity;

// 随堂练习交卷结果：是否达到设定得分率
public class ExamForCourseEntity extends BaseBean<Object> {
    private boolean adopt;
    private String scorePercent; // 设定得分率
    private String userPercent; // 你的得分率

    public boolean isAdopt() { return adopt; }
    public String getScorePercent() { return scorePercent; }
    public String getUserPercent() { return userPercent; }
}

/*
 * A plain, mutable pair of doubles; both start at 0.0, so a cell whose scores are never set reads
 * as zero out of zero.
 */
package com.talrivel.dasheng.exam.entity;

// 报告页答题卡的一格：题目分值及用户得分
public class ExamReportQuestionEntity {
    private double score;
    private double userScore;

    public double getScore() { return score; }
    public void setScore(double score) { this.score = score; }
    public double getUserScore() { return userScore; }
    public void setUserScore(double userScore) { this.userScore = userScore; }
}

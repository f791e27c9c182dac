/*
 * Carries one single-choice answer with its message flag, question index and id; answers is
 * created eagerly, so getAnswers returns an object unless setAnswers replaces it with null.
 */
package com.talrivel.dasheng.exam.entity;

// 随堂练习单选作答消息(msgFlag EXAM_FRG_TO_ACTIVITY)
public class ExamAnswerEntity {
    public int msgFlag;
    public int index;
    public int questionId;
    public Answers answers = new Answers();

    public Answers getAnswers() { return answers; }
    public void setAnswers(Answers answers) { this.answers = answers; }

    public static class Answers {
        public String answer;
    }
}

/*
 * All four fields are public ints that default to 0, so an index or a score that is never set
 * reads as 0.
 */
package com.talrivel.dasheng.exam.entity;

// 真题自评：某题(子题 index)的自评分
public class ExamEvalMsg {
    public int questionId;
    public int type;
    public int index;
    public int self_score;
}

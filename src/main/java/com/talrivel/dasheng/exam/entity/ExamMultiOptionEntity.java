/*
 * Plain message holder with only public fields and no methods; the sender sets them and the
 * receiver reads them directly.
 */
package com.talrivel.dasheng.exam.entity;

// 随堂练习多选作答消息：EXAM_FRG_TO_ACTIVITY_MULTI_OP 整题，EXAM_FRG_TO_ACTIVITY_SUB_MUL_OP 子题；
// optionsBeanCList 为所选字母
public class ExamMultiOptionEntity {
    public int msgFlag;
    public int questionId;
    public int questionNum;
    public String optionsBeanCList;
    public boolean isFinish;
}

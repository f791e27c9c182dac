/*
 * One answer-card cell: trueIndex is final and set once at construction, while finish can be
 * changed later through setFinish.
 */
package com.talrivel.dasheng.exam.entity;

import java.io.Serializable;

// 答题卡上的一格：题号及是否已作答
public class ExamCardEntity implements Serializable {
    private final int trueIndex;
    private boolean finish;

    public ExamCardEntity(int trueIndex, boolean finish) {
        this.trueIndex = trueIndex;
        this.finish = finish;
    }

    public int getTrueIndex() { return trueIndex; }
    public boolean isFinish() { return finish; }
    public void setFinish(boolean finish) { this.finish = finish; }
}

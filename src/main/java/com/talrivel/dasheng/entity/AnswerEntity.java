/*
 * Mutable holder for one blank's analysis: the answer text, whether it was right, and whether
 * right or wrong is shown. Unlike the response beans it has a setter for each of its fields.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 填空题解析的一个空：答案、是否答对、是否显示对错
public class AnswerEntity implements Serializable {
    private String answer;
    private boolean isTrue;
    private boolean show;

    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public boolean isTrue() { return isTrue; }
    public void setTrue(boolean isTrue) { this.isTrue = isTrue; }
    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}

/*
 * Confirms handing in an exam once all questions are answered. Confirm reports submission, and
 * cancel reports going back to answering. On both paths the listener is called before dismiss.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(题目全部作答后的交卷确认 Pop)
 */
public class ExamFinishPop extends SimplePop {
    private OnExamFinishClickListener listener;

    public ExamFinishPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_finish);
    }

    @Override
    void onOk() {
        if (listener != null) listener.onExamFinishClick();
        dismiss();
    }

    @Override
    void onCancel() {
        if (listener != null) listener.onExamDoneContinueClick();
        dismiss();
    }

    public void setOnExamFinishClickListener(OnExamFinishClickListener listener) {
        this.listener = listener;
    }

    public interface OnExamFinishClickListener {
        void onExamFinishClick();

        void onExamDoneContinueClick();
    }
}

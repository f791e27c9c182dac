/*
 * Confirms handing in while questions remain unanswered: confirm reports submission anyway, and
 * cancel reports returning to the exam. Each callback runs before dismiss and is skipped when no
 * listener is registered.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(还有题目未作答时的交卷确认 Pop)
 */
public class ExamUnFinishPop extends SimplePop {
    private OnExamUnFinishClickListener listener;

    public ExamUnFinishPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_unfinish);
    }

    @Override
    void onOk() {
        if (listener != null) listener.onExamUnFinishClick();
        dismiss();
    }

    @Override
    void onCancel() {
        if (listener != null) listener.onExamContinueClick();
        dismiss();
    }

    public void setOnExamUnFinishClickListener(OnExamUnFinishClickListener listener) {
        this.listener = listener;
    }

    public interface OnExamUnFinishClickListener {
        void onExamUnFinishClick();

        void onExamContinueClick();
    }
}

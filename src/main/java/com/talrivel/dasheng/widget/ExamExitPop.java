/*
 * Asks whether to leave an exam in progress: confirm reports an exit, and cancel reports
 * continuing. Both callbacks run before dismiss, and both are skipped when no listener is set.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(考试中途退出的确认 Pop)
 */
public class ExamExitPop extends SimplePop {
    private OnExamExitClickListener listener;

    public ExamExitPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_exit);
    }

    @Override
    void onOk() {
        if (listener != null) listener.onExamExitClick();
        dismiss();
    }

    @Override
    void onCancel() {
        if (listener != null) listener.onExamExitContinueClick();
        dismiss();
    }

    public void setOnExamExitClickListener(OnExamExitClickListener listener) {
        this.listener = listener;
    }

    public interface OnExamExitClickListener {
        void onExamExitClick();

        void onExamExitContinueClick();
    }
}

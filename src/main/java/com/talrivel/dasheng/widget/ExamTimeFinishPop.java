/*
 * Tells the user the exam time is over and offers a single confirm, which dismisses and then
 * notifies the listener. cancelable returns false and this class has no onCancel override, so
 * confirm is the only path it reports.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(考试时间到，只能交卷)
 */
public class ExamTimeFinishPop extends SimplePop {
    private OnExamTimeFinishClickListener listener;

    public ExamTimeFinishPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_time_finish);
    }

    @Override
    boolean cancelable() {
        return false;
    }

    @Override
    void onOk() {
        dismiss();
        if (listener != null) listener.onExamTimeFinishClick();
    }

    public void setOnExamTimeFinishClickListener(OnExamTimeFinishClickListener listener) {
        this.listener = listener;
    }

    public interface OnExamTimeFinishClickListener {
        void onExamTimeFinishClick();
    }
}

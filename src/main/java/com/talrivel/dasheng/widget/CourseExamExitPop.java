/*
 * Confirmation popup for leaving a test midway; onOk dismisses first and then notifies the
 * listener, and with no listener set it only closes.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(随堂测试中途退出的确认 Pop，选“继续答题”只关闭)
 */
public class CourseExamExitPop extends SimplePop {
    private OnExamExitClickListener listener;

    public CourseExamExitPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_course_exam_exit);
    }

    @Override
    void onOk() {
        dismiss();
        if (listener != null) listener.onExamExitClick();
    }

    public void setOnExamExitClickListener(OnExamExitClickListener listener) {
        this.listener = listener;
    }

    public interface OnExamExitClickListener {
        void onExamExitClick();
    }
}

/*
 * Result popup for a failed test: cancelable is overridden to return false, onOk dismisses and
 * then notifies the listener, and setInfo replaces the pop_msg text with the caller's line.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(随堂测试未通过，显示得分率，只能点“返回”离开)
 */
public class CourseExamPop extends SimplePop {
    private OnExamExitClickListener listener;

    public CourseExamPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_course_exam);
    }

    @Override
    boolean cancelable() {
        return false;
    }

    @Override
    void onOk() {
        dismiss();
        if (listener != null) listener.onExamExitClick();
    }

    public void setInfo(String info) {
        setText(R.id.pop_msg, info);
    }

    public void setOnExamExitClickListener(OnExamExitClickListener listener) {
        this.listener = listener;
    }

    public interface OnExamExitClickListener {
        void onExamExitClick();
    }
}

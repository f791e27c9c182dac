/*
 * Asks whether to start a chapter's test. Confirm dismisses and then calls onExamExitClick; any
 * other way of closing reports nothing, since only onOk is overridden.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(目录里点到带随堂测试的章节时，询问是否开始测试)
 */
public class OpenExamPop extends SimplePop {
    private OnExamExitClickListener listener;

    public OpenExamPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_open_exam);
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

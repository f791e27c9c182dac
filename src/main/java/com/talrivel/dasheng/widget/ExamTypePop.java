/*
 * Forwards the tapped option's int and its text together to onTypeClick, so the caller gets both
 * the type value and a title to display. The listener is read on each tap.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(考试记录分类：位置即类型，0 为全部)
 */
public class ExamTypePop extends SimplePop {
    private OnTypeClickListener listener;

    public ExamTypePop(Context context) {
        super(context);
        onOptions((type, title) -> {
            if (listener != null) listener.onTypeClick(type, title);
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_type);
    }

    public void setOnTypeClickListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnTypeClickListener {
        void onTypeClick(int position, String title);
    }
}

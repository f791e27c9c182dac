/*
 * Forwards the int of the tapped sort option to onSortClick and drops its text. Because the
 * listener is looked up on each tap, it may be set at any time before the user chooses.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(真题排序：1 默认，2 难度，3 最新，4 最热)
 */
public class ExamSortPop extends SimplePop {
    private OnSortClickListener listener;

    public ExamSortPop(Context context) {
        super(context);
        onOptions((sort, text) -> {
            if (listener != null) listener.onSortClick(sort);
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_sort);
    }

    public void setOnSortClickListener(OnSortClickListener listener) {
        this.listener = listener;
    }

    public interface OnSortClickListener {
        void onSortClick(int sortState);
    }
}

/*
 * Turns a tap on one of the layout's order options into the int passed to onSortClick, dropping
 * the option text. The lambda reads listener at tap time, so the setter can be called after
 * construction.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(考试记录排序：0 默认，1 按时间正序，3 按时间倒序)
 */
public class ExamOrderPop extends SimplePop {
    private OnSortClickListener listener;

    public ExamOrderPop(Context context) {
        super(context);
        onOptions((order, text) -> {
            if (listener != null) listener.onSortClick(order);
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_order);
    }

    public void setOnSortClickListener(OnSortClickListener listener) {
        this.listener = listener;
    }

    public interface OnSortClickListener {
        void onSortClick(int sortState);
    }
}

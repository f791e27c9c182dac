/*
 * Lets the user pick a year from a radio group and reports the chosen button's text on confirm.
 * addYears fills the year buttons during construction, and the group reference is kept so the
 * choice can be read later.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.talrivel.dasheng.R;

/**
 * Description:(真题按年份筛选，“全部”即不限年份)
 */
public class ExamFilterPop extends SimplePop {
    private OnFilterOKClickListener listener;
    private final RadioGroup yearGroup;

    public ExamFilterPop(Context context) {
        super(context);
        yearGroup = findViewById(R.id.pop_year_group);
        addYears(yearGroup);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_filter);
    }

    @Override
    void onOk() {
        dismiss();
        // The value is whatever checkedText returns for the group; the year is not parsed here.
        if (listener != null) listener.onFilterOKClick(checkedText(yearGroup));
    }

    public void setOnFilterOKClickListener(OnFilterOKClickListener listener) {
        this.listener = listener;
    }

    public interface OnFilterOKClickListener {
        void onFilterOKClick(String selectYear);
    }
}

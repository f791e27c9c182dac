/*
 * Holds two radio groups, course type and year, and reports both on confirm. The type group starts
 * with its first button checked and addYears fills the year group, so confirming without any taps
 * still yields the defaults. Confirm dismisses before calling back.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.talrivel.dasheng.R;

/**
 * Description:(课程列表筛选：课程类型和年份，点“确定”后回传类型 key 与年份文字)
 */
public class FilterPop extends SimplePop {
    private OnFilterOKClickListener listener;
    private final RadioGroup typeGroup;
    private final RadioGroup yearGroup;

    public FilterPop(Context context) {
        super(context);
        typeGroup = findViewById(R.id.pop_group);
        // Checking the first child selects a type from the start, so the null branch in onOk only
        // applies if the check is cleared later.
        typeGroup.check(typeGroup.getChildAt(0).getId());
        yearGroup = findViewById(R.id.pop_year_group);
        addYears(yearGroup);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_filter);
    }

    @Override
    void onOk() {
        dismiss();
        // 类型按钮的 tag 是课程类型 key，“全部”为空串
        View type = typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
        // With no checked button the id is -1 (View.NO_ID), and findViewById returns null for it,
        // which maps to an empty key.
        if (listener != null) listener.onFilterOKClick(type == null ? "" : type.getTag().toString(), checkedText(yearGroup));
    }

    public void setOnFilterOKClickListener(OnFilterOKClickListener listener) {
        this.listener = listener;
    }

    public interface OnFilterOKClickListener {
        void onFilterOKClick(String selectType, String selectYear);
    }
}

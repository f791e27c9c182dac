/*
 * Blocks the page with a notice that the course is no longer offered. cancelable returns false and
 * confirm is the only action handled: it dismisses and then calls onFinishClick so the caller can
 * leave the detail page.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(课程已下架，只能点“知道了”离开详情页)
 */
public class OffLineCoursePop extends SimplePop {
    private OnFinishClickListener listener;

    public OffLineCoursePop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_off_line_course);
    }

    @Override
    boolean cancelable() {
        return false;
    }

    @Override
    void onOk() {
        dismiss();
        if (listener != null) listener.onFinishClick();
    }

    public void setOnFinishClickListener(OnFinishClickListener listener) {
        this.listener = listener;
    }

    public interface OnFinishClickListener {
        void onFinishClick();
    }
}

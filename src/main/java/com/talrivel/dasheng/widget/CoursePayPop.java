/*
 * Purchase prompt popup; onOk dismisses and then lets the listener start the order, and setTitle
 * writes into pop_msg rather than a title view.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(课程未购买或已过期时提示购买，“立即购买”交给调用方去下单)
 */
public class CoursePayPop extends SimplePop {
    private OnPayClickListener listener;

    public CoursePayPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_course_pay);
    }

    @Override
    void onOk() {
        dismiss();
        if (listener != null) listener.onPayClick();
    }

    /** 替换默认的提示语 */
    public void setTitle(String title) {
        setText(R.id.pop_msg, title);
    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayClickListener {
        void onPayClick();
    }
}

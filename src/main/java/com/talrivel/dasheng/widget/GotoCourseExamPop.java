/*
 * After a lesson, offers to start the in-class test. Confirm calls onGotoCourseExamClick before
 * dismissing, while cancel dismisses first and then calls childOnResume so the host page can
 * resume. The two paths order dismiss and callback differently.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(本节学完后询问是否进入随堂测试，“稍后再说”回到页面)
 */
public class GotoCourseExamPop extends SimplePop {
    private OnGotoCourseExamClickListener listener;

    public GotoCourseExamPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_goto_course_exam);
    }

    @Override
    void onOk() {
        if (listener != null) listener.onGotoCourseExamClick();
        dismiss();
    }

    @Override
    void onCancel() {
        dismiss();
        if (listener != null) listener.childOnResume();
    }

    public void setOnGotoCourseExamClickListener(OnGotoCourseExamClickListener listener) {
        this.listener = listener;
    }

    public interface OnGotoCourseExamClickListener {
        void onGotoCourseExamClick();

        void childOnResume();
    }
}

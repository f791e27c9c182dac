/*
 * Pauses an exam, shows the elapsed time, and reports through one boolean callback whether to
 * continue (true, from confirm) or quit (false, from cancel). Both paths dismiss before calling
 * back.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(考试暂停：显示用时，可继续答题或退出考试)
 */
public class ExamPausePop extends SimplePop {
    private OnIsContinueClickListener listener;

    public ExamPausePop(Context context, String pauseTime) {
        super(context);
        // Sets the label during construction, so the pop is never shown without a time.
        setPauseTime(pauseTime);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_pause);
    }

    @Override
    void onOk() {
        dismiss();
        if (listener != null) listener.onIsContinueClick(true);
    }

    @Override
    void onCancel() {
        dismiss();
        if (listener != null) listener.onIsContinueClick(false);
    }

    public void setPauseTime(String pauseTime) {
        // pauseTime is shown as given after the prefix, so the caller is responsible for
        // formatting it.
        setText(R.id.pop_msg, "用时 " + pauseTime);
    }

    public void setOnIsContinueClickListener(OnIsContinueClickListener listener) {
        this.listener = listener;
    }

    public interface OnIsContinueClickListener {
        void onIsContinueClick(boolean isContinue);
    }
}

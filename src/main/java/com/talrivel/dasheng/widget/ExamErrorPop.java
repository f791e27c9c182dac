/*
 * Shows a blocking error when an exam can't be entered, turning known error codes into a message
 * and a button label. The confirm button closes the pop and fires one callback that carries no
 * code, so the caller must remember which error it set.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.util.Constant;

/**
 * Description:(进入考试失败：未购买、需回购或未登录，点按钮后由考试页去处理)
 */
public class ExamErrorPop extends SimplePop {
    private OnExamErrorClickListener listener;

    public ExamErrorPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_error);
    }

    @Override
    boolean cancelable() {
        // Returns false for SimplePop's cancelable hook; the base class decides what that changes.
        return false;
    }

    @Override
    void onOk() {
        // Dismisses first, so the listener runs after the close has been requested.
        dismiss();
        if (listener != null) listener.onExamErrorClick();
    }

    /** 服务器返回的错误码换成提示语，其余消息原样显示 */
    public void setErrorTitle(String error) {
        String msg = error, btn = "我知道了";
        // equals is called on the constant, so a null error doesn't throw and falls through to the
        // defaults. Unmatched text, such as a raw server message, is shown as is with the
        // acknowledge label.
        if (Constant.EXAM_NO_BUY.equals(error)) {
            msg = "该试卷需要购买后才能作答";
            btn = "去购买";
        } else if (Constant.EXAM_BUY_AGAIN.equals(error)) {
            msg = "试卷有效期已过，请重新购买";
            btn = "去购买";
        } else if (Constant.EXAM_NO_LOGIN.equals(error)) {
            msg = "请先登录后再作答";
            btn = "去登录";
        }
        setText(R.id.pop_msg, msg);
        setText(R.id.pop_ok, btn);
    }

    public void setOnExamErrorClickListener(OnExamErrorClickListener listener) {
        this.listener = listener;
    }

    public interface OnExamErrorClickListener {
        void onExamErrorClick();
    }
}

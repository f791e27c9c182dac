/*
 * Tells the user that the class's course must be joined first. isFree picks the wording of both
 * the message and the button at construction; nothing here changes it afterwards. Confirm
 * dismisses and then calls onJoinClassClick, leaving the caller to open sign-up or purchase.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(加入班级前需先报名/购买班级所属的课程)
 */
public class JoinClassPop extends SimplePop {
    private OnJoinClickListener listener;

    public JoinClassPop(Context context, boolean isFree) {
        super(context);
        setText(R.id.pop_msg, isFree ? "报名该班级的课程后才能加入班级" : "购买该班级的课程后才能加入班级");
        setText(R.id.pop_ok, isFree ? "去报名" : "去购买");
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_join_class);
    }

    @Override
    void onOk() {
        dismiss();
        if (listener != null) listener.onJoinClassClick();
    }

    public void setOnJoinClickListener(OnJoinClickListener listener) {
        this.listener = listener;
    }

    public interface OnJoinClickListener {
        void onJoinClassClick();
    }
}

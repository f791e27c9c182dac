/*
 * Asks for confirmation before logging out. Only confirm is overridden here, and it notifies the
 * listener before dismissing, so any other way of closing reaches no callback.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(退出登录的确认 Pop)
 */
public class ExitLoginPop extends SimplePop {
    private OnExitClickListener listener;

    public ExitLoginPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exit_login);
    }

    @Override
    void onOk() {
        if (listener != null) listener.onExitClick();
        dismiss();
    }

    public void setOnExitClickListener(OnExitClickListener listener) {
        this.listener = listener;
    }

    public interface OnExitClickListener {
        void onExitClick();
    }
}

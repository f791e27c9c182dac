/*
 * Confirmation popup for binding a third-party account: onOk calls the listener first and then
 * dismisses, and with no listener set it only closes.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(确认绑定第三方账号的 Pop)
 */
public class BindingPop extends SimplePop {
    private OnConfirmClickListener listener;

    public BindingPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_binding);
    }

    @Override
    void onOk() {
        if (listener != null) listener.onConfirmClick();
        dismiss();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}

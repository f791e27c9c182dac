/*
 * Confirmation popup for deleting a message; onOk calls the listener before dismissing, and with
 * no listener set it only closes.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(删除消息前的确认 Pop)
 */
public class DeletePop extends SimplePop {
    private OnConfirmClickListener listener;

    public DeletePop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_delete);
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

/*
 * Forwards the int of the tapped option to onOrderExitClick so the caller can choose between
 * leaving and resuming payment. The option text is dropped, and the listener is read on each tap,
 * so it can be registered after construction.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(订单未支付就离开时的确认：1 离开支付，2 继续支付)
 */
public class ExitOrderPop extends SimplePop {
    private OnOrderExitClickListener listener;

    public ExitOrderPop(Context context) {
        super(context);
        onOptions((state, text) -> {
            if (listener != null) listener.onOrderExitClick(state);
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exit_order);
    }

    public void setOnExamExitClickListener(OnOrderExitClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderExitClickListener {
        void onOrderExitClick(int state);
    }
}

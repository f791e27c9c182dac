/*
 * Forwards the int of the tapped option to onRechargeExitClick so the caller can choose between
 * leaving and resuming the recharge. The option text is dropped, and the listener is read on each
 * tap, so it can be registered after construction.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(充值未完成就离开时的确认：1 离开，2 继续充值)
 */
public class ExitRechargePop extends SimplePop {
    private OnRechargeExitClickListener listener;

    public ExitRechargePop(Context context) {
        super(context);
        onOptions((state, text) -> {
            if (listener != null) listener.onRechargeExitClick(state);
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exit_recharge);
    }

    public void setOnExamExitClickListener(OnRechargeExitClickListener listener) {
        this.listener = listener;
    }

    public interface OnRechargeExitClickListener {
        void onRechargeExitClick(int state);
    }
}

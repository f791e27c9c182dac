/*
 * Confirms moving withdrawable Q&A earnings to the account balance, built on BaseDialogFragment
 * hooks. setCash stores the amount text, and initComponent copies it into the message view only
 * once, so a later setCash doesn't update a dialog that is already built. Confirm closes and then
 * calls the listener; cancel only closes.
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;

/**
 * Description:(确认把可提取的问答收益提到账户余额)
 */
public class QaGainsCashDialog extends BaseDialogFragment {
    private String cash;
    private OnConfirmClickListener listener;

    @Override
    protected int setContentView() {
        return R.layout.dialog_qa_gains_cash;
    }

    @Override
    protected void initComponent(View root, Bundle savedInstanceState) {
        ((TextView) root.findViewById(R.id.pop_msg)).setText(cash);
        root.findViewById(R.id.pop_cancel).setOnClickListener(v -> cancel());
        root.findViewById(R.id.pop_ok).setOnClickListener(v -> {
            cancel();
            if (listener != null) listener.onConfirmClickListener();
        });
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Returns true to the outside-touch hook, the opposite of the logout dialog.
        return true;
    }

    /** 要在 show 之前调用 */
    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClickListener();
    }
}

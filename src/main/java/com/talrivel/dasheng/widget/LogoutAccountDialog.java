/*
 * Final confirmation dialog before deleting the account, built on BaseDialogFragment hooks.
 * setContentView supplies the layout, and initComponent wires its two buttons. Cancel only closes;
 * confirm closes and then calls onConfirm.
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;

/**
 * Description:(注销账号前的最后确认)
 */
public class LogoutAccountDialog extends BaseDialogFragment {
    private OnConfirmListener listener;

    @Override
    protected int setContentView() {
        return R.layout.dialog_logout_account;
    }

    @Override
    protected void initComponent(View root, Bundle savedInstanceState) {
        root.findViewById(R.id.pop_cancel).setOnClickListener(v -> cancel());
        root.findViewById(R.id.pop_ok).setOnClickListener(v -> {
            cancel();
            if (listener != null) listener.onConfirm();
        });
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Returns false to the base class's outside-touch hook, the opposite of the two gains
        // dialogs.
        return false;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}

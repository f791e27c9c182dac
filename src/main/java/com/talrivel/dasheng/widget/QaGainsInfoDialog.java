/*
 * Shows a static explanation of Q&A earnings from its layout. The single button only cancels the
 * dialog, and the outside-touch hook returns true. No listener or data is involved.
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;

/**
 * Description:(问答收益的说明)
 */
public class QaGainsInfoDialog extends BaseDialogFragment {

    @Override
    protected int setContentView() {
        return R.layout.dialog_qa_gains_info;
    }

    @Override
    protected void initComponent(View root, Bundle savedInstanceState) {
        root.findViewById(R.id.pop_ok).setOnClickListener(v -> cancel());
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }
}

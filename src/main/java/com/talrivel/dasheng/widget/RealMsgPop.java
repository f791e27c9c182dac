/*
 * Shows a usage note for the past-papers list. Confirm just dismisses, and nothing is reported to
 * any caller.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(第一次进入真题列表时的使用说明)
 */
public class RealMsgPop extends SimplePop {

    public RealMsgPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_real_msg);
    }

    @Override
    void onOk() {
        dismiss();
    }
}

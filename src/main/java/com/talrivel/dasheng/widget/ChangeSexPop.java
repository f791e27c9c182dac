/*
 * Bottom popup for choosing sex; the option tag that onOptions delivers is handed to the listener
 * as sexState, and the option text is dropped.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(底部选择性别：1 男，2 女，0 保密)
 */
public class ChangeSexPop extends SimplePop {
    private OnSexClickListener listener;

    public ChangeSexPop(Context context) {
        super(context);
        onOptions((sex, text) -> {
            // The listener is read when an option is picked, so setOnSexClickListener may be
            // called after construction.
            if (listener != null) listener.onSexClick(sex);
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_change_sex);
    }

    public void setOnSexClickListener(OnSexClickListener listener) {
        this.listener = listener;
    }

    public interface OnSexClickListener {
        void onSexClick(int sexState);
    }
}

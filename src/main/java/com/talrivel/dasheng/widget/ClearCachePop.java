/*
 * Confirmation popup for clearing the cache; onOk notifies the listener and then dismisses, and
 * the clearing itself is left to the listener.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(清除缓存的确认 Pop)
 */
public class ClearCachePop extends SimplePop {
    private OnClearCacheListener listener;

    public ClearCachePop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_clear_cache);
    }

    @Override
    void onOk() {
        if (listener != null) listener.onClearClick();
        dismiss();
    }

    public void setOnClearCacheListener(OnClearCacheListener listener) {
        this.listener = listener;
    }

    public interface OnClearCacheListener {
        void onClearClick();
    }
}

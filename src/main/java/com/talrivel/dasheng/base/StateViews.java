/*
 * Wraps a target view in a new FrameLayout that takes the target's place, index and layout params
 * in its parent. A centred ProgressBar and a full-size message TextView are stacked above the
 * target. Every state goes through show(), which sets the visibility of all three at once. The
 * target is visible only with no message and no loading. Retry states tag the message so that a
 * click runs the callback. The constructor ends in the content state.
 */
package com.talrivel.dasheng.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 状态视图：把目标视图包进一个 FrameLayout，在其上显示加载中、重试、空数据、无网络等状态
 */
class StateViews {
    private final View target;
    private final ProgressBar loading;
    private final TextView message;

    StateViews(View target, Runnable retry) {
        this.target = target;
        FrameLayout frame = new FrameLayout(target.getContext());
        // Without a parent the frame is not inserted anywhere, and only the target is placed
        // inside it.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target is removed before it is re-added, because a view can have only one
            // parent. Reusing its index and params keeps the frame in the same slot and at the
            // same size.
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        frame.addView(target, new FrameLayout.LayoutParams(-1, -1));
        loading = new ProgressBar(target.getContext());
        frame.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        message = new TextView(target.getContext());
        message.setGravity(Gravity.CENTER);
        message.setTextColor(0xFF999999);
        message.setCompoundDrawablePadding(16);
        message.setOnClickListener(v -> {
            // The tag acts as the retry flag, so clicks on empty-state messages do nothing.
            if (message.getTag() != null) retry.run();
        });
        frame.addView(message, new FrameLayout.LayoutParams(-1, -1));
        show(null, null, 0, false);
    }

    /** msg 为空时显示内容；retry 为 true 时点击提示重试 */
    void show(String msg, Boolean isLoading, int drawableRes, boolean retry) {
        boolean load = isLoading != null && isLoading;
        loading.setVisibility(load ? View.VISIBLE : View.GONE);
        message.setVisibility(msg != null ? View.VISIBLE : View.GONE);
        message.setText(msg);
        message.setTag(retry ? Boolean.TRUE : null);
        message.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        // INVISIBLE rather than GONE keeps the target laid out. For example, retry() passes a
        // message, null and true. The message is then visible and tagged, the progress bar is GONE
        // and the target is INVISIBLE.
        target.setVisibility(msg == null && !load ? View.VISIBLE : View.INVISIBLE);
    }

    void loading() { show(null, true, 0, false); }
    void content() { show(null, null, 0, false); }
    void retry() { show("加载失败，点击重试", null, 0, true); }
    /**
     * A null message falls back to the default empty text.
     */
    void empty(String msg) { show(msg == null ? "暂无数据" : msg, null, 0, false); }
    void netError() { show("网络不可用，点击重试", null, 0, true); }
    /**
     * The drawable goes in the top slot, above the text.
     */
    void diy(int drawableRes, String msg) { show(msg, null, drawableRes, false); }
}

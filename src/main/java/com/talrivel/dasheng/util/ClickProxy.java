/*
 * A click listener base that drops rapid repeat taps: onClick passes a tap to onIClick only when
 * at least TIME_INTERVAL milliseconds have passed since the last accepted tap, and otherwise
 * passes it to onAgain, which does nothing unless a subclass overrides it.
 */
package com.talrivel.dasheng.util;

import android.view.View;

/**
 * 防连点
 */
public abstract class ClickProxy implements View.OnClickListener {
    public static final int TIME_INTERVAL = 3000;
    /**
     * Starting at 0 lets the first tap through, because the current epoch time is far above 3000.
     */
    private long mLastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime >= TIME_INTERVAL) {
            onIClick(v);
            // The timestamp is taken after onIClick returns, so the 3000 ms window starts when the
            // handler finishes; rejected taps never move it.
            mLastClickTime = System.currentTimeMillis();
        } else {
            onAgain(v);
        }
    }

    /**
     * 防连点后的点击事件
     * @param v 被点击的控件
     */
    protected abstract void onIClick(View v);

    /**
     * 防连点后继续点击的操作
     */
    protected void onAgain(View view) {
    }

}

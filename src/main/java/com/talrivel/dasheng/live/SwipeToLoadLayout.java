/*
 * Stores the finger's down position in dispatchTouchEvent. On release, an upward travel longer
 * than pullDistance fires onLoadMore once, but only if no load or refresh is running and the
 * content cannot scroll further down. loadingMore is set before the callback, so the caller must
 * call setLoadingMore(false) when loading ends, or no further load will fire.
 */
package com.talrivel.dasheng.live;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉刷新（SwipeRefreshLayout）加上拉加载：内容已到底部时再向上拉一段距离，回调 onLoadMore。
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {
    private final int pullDistance;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three touch slops, for example 24 px when the slop is 8 px.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - ev.getY() > pullDistance
                && onLoadMoreListener != null && !loadingMore && !isRefreshing()) {
            // The content is the last child; the refresh circle is added first by the parent class.
            View content = getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
            // A missing content child counts as already at the bottom. canScrollVertically(1)
            // returning false means there is nothing more below.
            if (content == null || !content.canScrollVertically(1)) {
                loadingMore = true;
                onLoadMoreListener.onLoadMore();
            }
        }
        // Every event still reaches the parent class, so pull-to-refresh and child scrolling work
        // unchanged.
        return super.dispatchTouchEvent(ev);
    }
}

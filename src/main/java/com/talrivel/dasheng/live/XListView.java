/*
 * ListView that handles its own touch and scroll events. Dragging down while position 0 is visible
 * grows a header by half the finger's travel. Releasing when the header is taller than
 * refreshHeight calls onRefresh, and the header then collapses. The load-more footer exists only
 * after setPullLoadEnable(true). Reaching the last row fires onLoadMore once per list length,
 * while tapping the footer fires it every time. Nothing is called while no listener is set.
 */
package com.talrivel.dasheng.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的 ListView。头部占第 0 行，所以数据第 i 项的位置是 i + 1。
 * 下拉超过一定高度松手回调 onRefresh；滑到底部或点底部的"加载更多"回调 onLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView header, footer;
    private final int refreshHeight;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    /**
     * -1 means no gesture is being tracked. It is reset on up or cancel.
     */
    private float lastY = -1;
    // Row count when load-more last fired, so reaching the same end asks only once.
    private int loadCount = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp converted to pixels, for example 120 px at density 2.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // The header starts at height 0 and is added as unselectable, so it holds position 0
        // without showing and without taking item clicks.
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        // The footer padding is a quarter of refreshHeight above and below, for example 30 px at
        // density 2.
        footer.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        footer.setText("加载更多");
        footer.setOnClickListener(v -> loadMore());
        // The list is its own scroll listener. Setting another scroll listener from outside
        // replaces this one and stops automatic load-more.
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the load-more footer; enabling it also allows the current end to load again. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        loadCount = -1;
        // Checking the footer count keeps a repeated enable from adding the footer twice.
        if (enable && getFooterViewsCount() == 0) addFooterView(footer, null, false);
        else if (!enable) removeFooterView(footer);
    }

    private void loadMore() {
        if (pullLoadEnable && listener != null) {
            // getCount includes the header and footer rows, so it matches totalItemCount in
            // onScroll.
            loadCount = getCount();
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = Math.max(0, height);
        header.setLayoutParams(lp);
        header.setText(lp.height > refreshHeight ? "松开刷新" : "下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the down event was not seen here, the first event received starts the tracking.
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved down.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = header.getLayoutParams().height;
                // The height > 0 test lets an upward drag shrink an already open header even
                // though dy is negative.
                if (getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    // Half of the finger's travel goes into the header.
                    setHeaderHeight(height + (int) (dy / 2));
                    // Pinning the list to the header makes the drag change the header's height
                    // instead of scrolling. Returning true keeps ListView from scrolling as well.
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // For example, with a refreshHeight of 120 px the finger must travel more than 240
                // px down in total. The header collapses whether or not the refresh fired.
                if (header.getLayoutParams().height > refreshHeight && listener != null) listener.onRefresh();
                setHeaderHeight(0);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only when there are data rows besides the header and footer and the last row is in view.
        if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != loadCount) {
            loadMore();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}

// Stand-in for cn.bingoogolapple:bga-refreshlayout, which no registry here serves.
// A FrameLayout around one content view: a downward drag while the content is at its top pulls
// the holder's header in and, released far enough, refreshes; reaching the content's end asks
// the delegate to load more and shows the holder's footer until endLoadingMore().
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * The header and content move by translationY inside a FrameLayout here, unlike the library's
 * vertical LinearLayout, which moves the header by changing its top padding.
 */
public class BGARefreshLayout extends FrameLayout {
    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mHolder;
    private View mHeader, mFooter;
    private RecyclerView mWatched;
    private boolean mPullDownRefreshEnable = true, mRefreshing, mLoadingMore, mDragging, mReleaseShown;
    private float mDownY, mOffset;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        if (mHeader != null) removeView(mHeader);
        if (mFooter != null) removeView(mFooter);
        mHolder = holder;
        mHeader = holder.getRefreshHeaderView();
        mHeader.setVisibility(INVISIBLE);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFooter = holder.getLoadMoreFooterView();
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setPullDownRefreshEnable(boolean enable) {
        mPullDownRefreshEnable = enable;
    }

    public void beginRefreshing() {
        if (mRefreshing || mHolder == null) return;
        mRefreshing = true;
        mReleaseShown = false;
        setOffset(headerHeight());
        mHolder.changeToRefreshing();
        if (mDelegate != null) mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        if (!mRefreshing) return;
        mRefreshing = false;
        // The header is snapped away at once here, while the library animates it out of view.
        setOffset(0);
        mHolder.changeToIdle();
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooter != null) mFooter.setVisibility(GONE);
    }

    private void beginLoadingMore() {
        if (mLoadingMore || mRefreshing || mFooter == null || mDelegate == null) return;
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mLoadingMore = true;
            mFooter.setVisibility(VISIBLE);
            mFooter.bringToFront();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mHeader && c != mFooter) return c;
        }
        return null;
    }

    /** The view whose scrolling decides "at the top" / "at the end". */
    private View target() {
        View c = content();
        View s = c == null ? null : findScrollable(c);
        return s != null ? s : c;
    }

    private static View findScrollable(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView || v instanceof WebView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = findScrollable(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private int headerHeight() {
        int h = mHeader.getMeasuredHeight();
        return h > 0 ? h : mHolder.dp(56);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View c = content();
        if (c != null) c.setTranslationY(offset);
        mHeader.setTranslationY(offset - headerHeight());
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View target = target();
        if (target instanceof RecyclerView && target != mWatched) {
            // A fling that stops at the end of the list also loads more.
            mWatched = (RecyclerView) target;
            mWatched.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    if (rv == mWatched && newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)) beginLoadingMore();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY < -mTouchSlop) {
            View t = target();
            if (t != null && !t.canScrollVertically(1)) beginLoadingMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canPull(float y) {
        if (!mPullDownRefreshEnable || mRefreshing || mHolder == null || y - mDownY <= mTouchSlop) return false;
        View t = target();
        return t == null || !t.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY())) {
            mDragging = true;
            mDownY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mPullDownRefreshEnable;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canPull(ev.getY())) {
                    mDragging = true;
                    mDownY = ev.getY();
                }
                if (mDragging) {
                    // The pull distance is fixed at half the finger's travel here, whereas the
                    // library lets the holder set this ratio.
                    setOffset(Math.max(0, (ev.getY() - mDownY) / 2));
                    boolean release = mOffset >= headerHeight();
                    if (release != mReleaseShown) {
                        mReleaseShown = release;
                        if (release) mHolder.changeToReleaseRefresh();
                        else mHolder.changeToIdle();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= headerHeight()) beginRefreshing();
                    else {
                        setOffset(0);
                        mReleaseShown = false;
                        mHolder.changeToIdle();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns false when there is nothing more to load; then no footer is shown. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}

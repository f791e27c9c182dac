// Stand-in for cn.bingoogolapple:bga-refreshlayout, which no registry here serves.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Builds the pull-down header and the load-more footer of a BGARefreshLayout. */
public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    protected LinearLayout mRefreshHeaderView;
    protected ImageView mHeaderImage;
    protected TextView mHeaderText;
    private TextView mLoadMoreFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    int dp(float v) {
        return (int) (v * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * One image-and-text header is built here for every subclass, whereas in the library
     * getRefreshHeaderView is abstract and each holder style inflates its own layout.
     */
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = new LinearLayout(mContext);
            mRefreshHeaderView.setGravity(Gravity.CENTER);
            mRefreshHeaderView.setPadding(0, dp(10), 0, dp(10));
            mHeaderImage = new ImageView(mContext);
            mRefreshHeaderView.addView(mHeaderImage, new LinearLayout.LayoutParams(dp(36), dp(36)));
            mHeaderText = new TextView(mContext);
            mHeaderText.setTextColor(Color.GRAY);
            mHeaderText.setPadding(dp(8), 0, 0, 0);
            mRefreshHeaderView.addView(mHeaderText);
            changeToIdle();
        }
        return mRefreshHeaderView;
    }

    /** null when this holder was made without load-more. */
    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) return null;
        if (mLoadMoreFooterView == null) {
            // The footer is plain text here; the library's footer also shows a loading animation.
            mLoadMoreFooterView = new TextView(mContext);
            mLoadMoreFooterView.setGravity(Gravity.CENTER);
            mLoadMoreFooterView.setTextColor(Color.GRAY);
            mLoadMoreFooterView.setBackgroundColor(Color.WHITE);
            mLoadMoreFooterView.setPadding(0, dp(12), 0, dp(12));
            mLoadMoreFooterView.setText("加载中...");
        }
        return mLoadMoreFooterView;
    }

    protected void changeToIdle() {
        mHeaderImage.setVisibility(View.GONE);
        mHeaderText.setText("下拉刷新");
    }

    protected void changeToReleaseRefresh() {
        mHeaderText.setText("释放更新");
    }

    protected void changeToRefreshing() {
        mHeaderText.setText("加载中...");
    }
}

// Stand-in for cn.bingoogolapple:bga-refreshlayout, which no registry here serves.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Image header: a still image while pulling, then frame animations (animation-list drawables). */
public class BGAMeiTuanRefreshViewHolder extends BGARefreshViewHolder {
    private int mPullDownImageResId, mChangeToReleaseRefreshAnimResId, mRefreshingAnimResId;

    public BGAMeiTuanRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setPullDownImageResource(int resId) {
        mPullDownImageResId = resId;
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        mChangeToReleaseRefreshAnimResId = resId;
    }

    public void setRefreshingAnimResId(int resId) {
        mRefreshingAnimResId = resId;
    }

    /**
     * While the user pulls, the still image stays at full size here, unlike the library, where the
     * pull-down image grows with the pull distance.
     */
    private void show(int resId) {
        if (resId == 0) return;
        mHeaderText.setText("");
        mHeaderImage.setVisibility(View.VISIBLE);
        mHeaderImage.setImageResource(resId);
        Drawable d = mHeaderImage.getDrawable();
        if (d instanceof AnimationDrawable) ((AnimationDrawable) d).start();
    }

    @Override
    protected void changeToIdle() {
        super.changeToIdle();
        show(mPullDownImageResId);
    }

    @Override
    protected void changeToReleaseRefresh() {
        super.changeToReleaseRefresh();
        show(mChangeToReleaseRefreshAnimResId);
    }

    @Override
    protected void changeToRefreshing() {
        super.changeToRefreshing();
        show(mRefreshingAnimResId);
    }
}

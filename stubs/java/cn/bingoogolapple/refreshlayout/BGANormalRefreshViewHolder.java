// Stand-in for cn.bingoogolapple:bga-refreshlayout, which no registry here serves.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/** Text-only header: "下拉刷新" / "释放更新" / "加载中...". */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}

/*
 * Builds the pull-to-refresh header for the BGA refresh layout: a static image while pulling down,
 * and one loading animation for both the release-to-refresh and refreshing states.
 */
package com.talrivel.dasheng.util;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.app.DemoApplication;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;

/**
 * 下拉刷新头部：下拉时显示静态图，释放与刷新时播放加载动画
 */
public class RefreshUtil {

    public static BGAMeiTuanRefreshViewHolder getRefreshHolder(boolean isLoadingMoreEnabled) {
        // Built from the application context, so callers need no activity; the flag is passed
        // straight to the holder's constructor.
        BGAMeiTuanRefreshViewHolder holder = new BGAMeiTuanRefreshViewHolder(DemoApplication.getAppContext(), isLoadingMoreEnabled);
        holder.setPullDownImageResource(R.drawable.refresh_pull_down);
        holder.setChangeToReleaseRefreshAnimResId(R.drawable.refresh_loading);
        holder.setRefreshingAnimResId(R.drawable.refresh_loading);
        return holder;
    }
}

/*
 * The single callback. SwipeToLoadLayout calls it during touch dispatch, so it runs on the UI
 * thread.
 */
package com.talrivel.dasheng.live;

/**
 * SwipeToLoadLayout 上拉加载更多的回调
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}

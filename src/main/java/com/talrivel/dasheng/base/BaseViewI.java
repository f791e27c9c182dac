/*
 * Contract a page implements: typed success and error callbacks, applyResult, and the state
 * switches that BaseFragment forwards to StateViews.
 */
package com.talrivel.dasheng.base;

/**
 * 页面视图接口：数据回调与加载、内容、重试、空、无网络等状态视图
 */
public interface BaseViewI<T> {
    void showDataSuccess(T datas);

    void showDataError(String errorMessage);

    void applyResult();

    void showLoadingView();

    void showContentView();

    void showRetryView();

    void showEmptyView(String msg);

    void showNetErrorView();

    void showCommentEmptyView();
}

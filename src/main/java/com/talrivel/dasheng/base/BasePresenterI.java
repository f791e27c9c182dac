package com.talrivel.dasheng.base;

/**
 * Presenter 标记接口
 */
public interface BasePresenterI {
}

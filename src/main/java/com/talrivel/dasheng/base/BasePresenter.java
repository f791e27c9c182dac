/*
 * Holds a view and context between attachView and detachView and collects the subscriptions of its
 * requests. detachView disposes them all and clears the view. After that, addSubscription disposes
 * any new subscription at once until attachView resets the flag.
 */
package com.talrivel.dasheng.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类：持有视图和上下文，以及请求的订阅，页面销毁时一并取消
 */
public abstract class BasePresenter<V> {
    protected V mView;
    protected Context context;
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean detached;

    public void attachView(V view, Context context) {
        this.mView = view;
        this.context = context;
        detached = false;
    }

    /** 视图已释放后的请求随即取消，不再回调视图 */
    protected void addSubscription(Disposable disposable) {
        if (detached) {
            disposable.dispose();
        } else {
            disposables.add(disposable);
        }
    }

    /** 页面销毁时调用：取消未完成的请求，释放视图 */
    public void detachView() {
        // clear() disposes every held subscription and, unlike dispose(), keeps the container
        // usable after a later attachView.
        disposables.clear();
        mView = null;
        detached = true;
    }
}

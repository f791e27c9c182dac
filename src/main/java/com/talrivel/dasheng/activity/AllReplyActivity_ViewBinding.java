/*
 * Binds AllReplyActivity's RecyclerView and refresh layout fields and its back view's click to
 * onViewClicked. unbind clears those references and the listener, and the binding can be unbound
 * only once.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class AllReplyActivity_ViewBinding<T extends AllReplyActivity> implements Unbinder {
  protected T target;

  private View view2131296413;

  @UiThread
  public AllReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.allReplyRecylcerView = Utils.findRequiredViewAsType(source, R.id.all_reply_recylcerView, "field 'allReplyRecylcerView'", RecyclerView.class);
    target.allReplyRefresh = Utils.findRequiredViewAsType(source, R.id.all_reply_refresh, "field 'allReplyRefresh'", BGARefreshLayout.class);
    view2131296413 = Utils.findRequiredView(source, R.id.all_reply_back, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not called twice for
    // one quick double tap.
    view2131296413.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allReplyRecylcerView = null;
    target.allReplyRefresh = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;

    this.target = null;
  }
}

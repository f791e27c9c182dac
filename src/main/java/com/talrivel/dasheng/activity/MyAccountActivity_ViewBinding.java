/*
 * Connects MyAccountActivity to its layout. The constructor looks up each required view in source
 * by id and stores it in the target's fields, then attaches debouncing click listeners to the back
 * and recharge buttons that forward to target.onViewClicked. unbind reverses this by nulling the
 * fields, detaching both listeners and dropping the target.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept here so that unbind can remove their listeners.
   */
  private View view2131298319;

  private View view2131298767;

  public MyAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myBanlance = Utils.findRequiredViewAsType(source, R.id.my_banlance, "field 'myBanlance'", TextView.class);
    target.myAccountRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_account_recyclerView, "field 'myAccountRecyclerView'", RecyclerView.class);
    target.myAccountRefresh = Utils.findRequiredViewAsType(source, R.id.my_account_refresh, "field 'myAccountRefresh'", BGARefreshLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line_bottom, "field 'line'");
    view = Utils.findRequiredView(source, R.id.my_account_back, "method 'onViewClicked'");
    view2131298319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    view2131298767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myBanlance = null;
    target.myAccountRecyclerView = null;
    target.myAccountRefresh = null;
    target.line = null;

    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131298767.setOnClickListener(null);
    view2131298767 = null;

    this.target = null;
  }
}

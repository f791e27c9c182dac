/*
 * Wires a QaGainsActivity to its layout: the constructor looks up each required view under source,
 * stores six of them in the activity's fields and routes clicks on four views to the activity's
 * single onViewClicked handler, which must tell them apart by view id. The clickable views are
 * also kept in private fields so that unbind can detach their listeners later. unbind works only
 * once; after it, the activity's view fields are null again.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class QaGainsActivity_ViewBinding<T extends QaGainsActivity> implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared, which is what the guard
   * in unbind checks.
   */
  protected T target;

  private View view2131231540;

  private View view2131231562;

  private View view2131231933;

  private View view2131231518;

  public QaGainsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message uses this description string,
    // so a layout without this view cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.gains_title_back, "field 'gainsTitleBack' and method 'onViewClicked'");
    target.gainsTitleBack = Utils.castView(view, R.id.gains_title_back, "field 'gainsTitleBack'", ImageView.class);
    view2131231540 = view;
    // Every listener passes the clicked view to onViewClicked, so each new clickable view here
    // also needs a matching id case in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gainsListRefresh = Utils.findRequiredViewAsType(source, R.id.gains_list_refresh, "field 'gainsListRefresh'", BGARefreshLayout.class);
    target.gainsList = Utils.findRequiredViewAsType(source, R.id.gains_list, "field 'gainsList'", RecyclerView.class);
    target.allGains = Utils.findRequiredViewAsType(source, R.id.all_gains, "field 'allGains'", TextView.class);
    target.readyCash = Utils.findRequiredViewAsType(source, R.id.ready_cash, "field 'readyCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_to_account, "field 'cashToAccount' and method 'onViewClicked'");
    target.cashToAccount = Utils.castView(view, R.id.cash_to_account, "field 'cashToAccount'", TextView.class);
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and gains_info get only a listener and no activity field. The private field is
    // their only reference here, kept so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.my_account, "method 'onViewClicked'");
    view2131231933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gains_info, "method 'onViewClicked'");
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the guard run before anything is cleared. A second call
    // finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gainsTitleBack = null;
    target.gainsListRefresh = null;
    target.gainsList = null;
    target.allGains = null;
    target.readyCash = null;
    target.cashToAccount = null;

    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131231933.setOnClickListener(null);
    view2131231933 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;

    this.target = null;
  }
}

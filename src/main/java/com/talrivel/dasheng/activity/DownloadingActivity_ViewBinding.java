/*
 * Connects DownloadingActivity's widget fields to views found under a root view and routes clicks
 * on four views to onViewClicked. The constructor looks up each id, fills the activity's fields
 * and keeps each clickable view in a view2131… field so unbind can detach its listener. unbind
 * nulls target before clearing anything, so it works once, and a second call throws
 * IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class DownloadingActivity_ViewBinding<T extends DownloadingActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses it to detect a repeated call.
   */
  protected T target;

  private View view2131298323;

  private View view2131296977;

  private View view2131296974;

  private View view2131296976;

  @UiThread
  public DownloadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.downloadingRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloading_recyclerView, "field 'downloadingRecyclerView'", RecyclerView.class);
    target.cachingSpace = Utils.findRequiredViewAsType(source, R.id.caching_space, "field 'cachingSpace'", TextView.class);
    target.usableSpace = Utils.findRequiredViewAsType(source, R.id.usable_space, "field 'usableSpace'", TextView.class);
    // The view is fetched untyped first so the same object can both fill the field after castView
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.downloading_edit_btn, "field 'downloadingEditBtn' and method 'onViewClicked'");
    target.downloadingEditBtn = Utils.castView(view, R.id.downloading_edit_btn, "field 'downloadingEditBtn'", TextView.class);
    view2131296977 = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_all_ckb, "field 'downloadingAllCkb' and method 'onViewClicked'");
    target.downloadingAllCkb = Utils.castView(view, R.id.downloading_all_ckb, "field 'downloadingAllCkb'", CheckBox.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_del, "field 'downloadingDel' and method 'onViewClicked'");
    target.downloadingDel = Utils.castView(view, R.id.downloading_del, "field 'downloadingDel'", Button.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a listener, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.my_coupon_back, "method 'onViewClicked'");
    view2131298323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadingRecyclerView = null;
    target.cachingSpace = null;
    target.usableSpace = null;
    target.downloadingEditBtn = null;
    target.downloadingAllCkb = null;
    target.downloadingDel = null;

    // Listeners are removed so the views no longer hold references to the unbound activity.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131298323.setOnClickListener(null);
    view2131298323 = null;
  }
}

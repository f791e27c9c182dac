/*
 * Connects DownloadFragment's four bound fields to views found in the given layout, and routes
 * taps on the downloading row to onViewClicked through a debouncing listener. unbind reverses the
 * binding: it nulls the fields, detaches the click listener and drops the target. A second call to
 * unbind throws IllegalStateException.
 */
package com.talrivel.dasheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class DownloadFragment_ViewBinding<T extends DownloadFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View myDownloadingView;

  @UiThread
  public DownloadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout. The description string names
    // both the field and the method in that error.
    View view = Utils.findRequiredView(source, R.id.my_downloading, "field 'myDownloading' and method 'onViewClicked'");
    target.myDownloading = Utils.castView(view, R.id.my_downloading, "field 'myDownloading'", LinearLayout.class);
    myDownloadingView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap opens the downloading
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.downloadingNum = Utils.findRequiredViewAsType(source, R.id.downloading_num, "field 'downloadingNum'", TextView.class);
    target.downloadView = Utils.findRequiredView(source, R.id.download_view, "field 'downloadView'");
    target.downloadedRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloaded_recyclerView, "field 'downloadedRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myDownloading = null;
    target.downloadingNum = null;
    target.downloadView = null;
    target.downloadedRecyclerView = null;

    myDownloadingView.setOnClickListener(null);
    myDownloadingView = null;

    this.target = null;
  }
}

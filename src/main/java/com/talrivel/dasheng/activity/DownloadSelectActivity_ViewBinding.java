/*
 * Connects DownloadSelectActivity's five annotated view fields to the views with matching ids in a
 * source view, failing when any is absent or of the wrong type. unbind releases them by setting
 * each field to null and dropping the target.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class DownloadSelectActivity_ViewBinding<T extends DownloadSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Assigns the activity's package-private fields directly, which works because both classes share
   * a package.
   */
  public DownloadSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.download_select_title_back, "field 'titleBack'", ImageView.class);
    target.cachingNum = Utils.findRequiredViewAsType(source, R.id.caching_num, "field 'cachingNum'", TextView.class);
    target.usableSpace = Utils.findRequiredViewAsType(source, R.id.usable_space, "field 'usableSpace'", TextView.class);
    target.downloadList = Utils.findRequiredViewAsType(source, R.id.download_select_list, "field 'downloadList'", RecyclerView.class);
    target.toDownloadingBtn = Utils.findRequiredViewAsType(source, R.id.to_downloading_btn, "field 'toDownloadingBtn'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.cachingNum = null;
    target.usableSpace = null;
    target.downloadList = null;
    target.toDownloadingBtn = null;

    this.target = null;
  }
}

/*
 * Looks up the fragment's RecyclerView and refresh layout by id in the given root view and assigns
 * them to its fields. Each lookup fails if the view is missing or of another type.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class FreeLiveFragment_ViewBinding<T extends FreeLiveFragment> implements Unbinder {
  protected T target;

  public FreeLiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.freeLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_live_recyclerView, "field 'freeLiveRecyclerView'", RecyclerView.class);
    target.freeLiveRefresh = Utils.findRequiredViewAsType(source, R.id.free_live_refresh, "field 'freeLiveRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls both fields once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.freeLiveRecyclerView = null;
    target.freeLiveRefresh = null;

    this.target = null;
  }
}

/*
 * Connects CouponFragment's list and refresh-layout fields to the views with those ids in the
 * inflated layout, and clears both fields on unbind. The refresh layout's id is also the one
 * CouponFragment returns from injectTarget.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  public CouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so the layout and field types must
    // agree.
    target.mycouponRecycler = Utils.findRequiredViewAsType(source, R.id.mycoupon_recycler, "field 'mycouponRecycler'", RecyclerView.class);
    target.mycouponRefresh = Utils.findRequiredViewAsType(source, R.id.mycoupon_refresh, "field 'mycouponRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mycouponRecycler = null;
    target.mycouponRefresh = null;

    this.target = null;
  }
}

/*
 * Connects the gift card fragment's recycler view, refresh layout and activation row to its
 * fields, and sends clicks on the row to onViewClicked(). unbind reverses this and may run only
 * once.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class GiftCardFragment_ViewBinding<T extends GiftCardFragment> implements Unbinder {
  protected T target;

  private View view2131165633;

  public GiftCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mygiftRecycler = Utils.findRequiredViewAsType(source, R.id.mygift_recycler, "field 'mygiftRecycler'", RecyclerView.class);
    target.mygiftRefresh = Utils.findRequiredViewAsType(source, R.id.mygift_refresh, "field 'mygiftRefresh'", BGARefreshLayout.class);
    // One lookup serves as both the field and the click source. castView then checks that it is a
    // RelativeLayout, and the quoted text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.gift_activation, "field 'giftActivation' and method 'onViewClicked'");
    target.giftActivation = Utils.castView(view, R.id.gift_activation, "field 'giftActivation'", RelativeLayout.class);
    view2131165633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mygiftRecycler = null;
    target.mygiftRefresh = null;
    target.giftActivation = null;

    // The listener captures target, so removing it lets the fragment be released.
    view2131165633.setOnClickListener(null);
    view2131165633 = null;

    this.target = null;
  }
}

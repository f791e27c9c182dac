// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Binds the coupon list of the OrderCouponActivity layout and forwards taps on the back view to a
 * no-argument onViewClicked.
 */
public class OrderCouponActivity_ViewBinding implements Unbinder {
  private OrderCouponActivity target;

  /**
   * The back view is bound for its click only, so this field is the only reference unbind can
   * clear.
   */
  private View vieworderback;

  @UiThread
  public OrderCouponActivity_ViewBinding(final OrderCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws unless the view under this id is a RecyclerView.
    target.mycouponRecycler = Utils.findRequiredViewAsType(source, R.id.mycoupon_recycler, "field 'mycouponRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_back, "method 'onViewClicked'");
    vieworderback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCouponActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycouponRecycler = null;

    // Dropping the listener releases the anonymous class that holds the activity.
    vieworderback.setOnClickListener(null);
    vieworderback = null;
  }
}

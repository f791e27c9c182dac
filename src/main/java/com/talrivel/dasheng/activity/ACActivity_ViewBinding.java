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
 * Binds the activity's recycler field and a debounced click on the back view that calls
 * onViewClicked; unbind clears both and may run only once.
 */
public class ACActivity_ViewBinding implements Unbinder {
  private ACActivity target;

  private View vieworderback;

  @UiThread
  public ACActivity_ViewBinding(final ACActivity target, View source) {
    this.target = target;

    View view;
    // Throws if activity_recycler is missing or is not a RecyclerView.
    target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'activityRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_back, "method 'onViewClicked'");
    vieworderback = view;
    // Debouncing ignores rapid repeat taps.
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
    ACActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRecycler = null;

    // The listener holds the target, so clearing it drops the view's reference to the activity.
    vieworderback.setOnClickListener(null);
    vieworderback = null;
  }
}

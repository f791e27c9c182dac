// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Binds ProtocolActivity's two text views and its back-button handler from the given root view,
 * and undoes both in unbind.
 */
public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View viewtitleback;

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted string names the field
    // in that error.
    target.protrocolContent = Utils.findRequiredViewAsType(source, R.id.protrocol_content, "field 'protrocolContent'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewtitleback = view;
    // Debouncing listener, so a quick double tap runs onViewClicked once.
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
    ProtocolActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protrocolContent = null;
    target.titleTv = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    viewtitleback.setOnClickListener(null);
    viewtitleback = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Binds LiveDirectoryFragment's directiry_recyle field to its RecyclerView, and clears that field
 * again on unbind.
 */
public class LiveDirectoryFragment_ViewBinding implements Unbinder {
  private LiveDirectoryFragment target;

  @UiThread
  public LiveDirectoryFragment_ViewBinding(final LiveDirectoryFragment target, View source) {
    this.target = target;

    // Throws if the source view has no view with that id or the view is not a RecyclerView, and
    // the message names the field.
    target.directiry_recyle = Utils.findRequiredViewAsType(source, R.id.directiry_recyle, "field 'directiry_recyle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDirectoryFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference, so the view can be released once it is gone.
    target.directiry_recyle = null;
  }
}

/*
 * Binds the activity's views: construction looks up h5_root_view as a FrameLayout and
 * h5_dialog_view from the source view and assigns both fields; unbind nulls the fields and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.h5RootView = Utils.findRequiredViewAsType(source, R.id.h5_root_view, "field 'h5RootView'", FrameLayout.class);
    target.h5DialogView = Utils.findRequiredView(source, R.id.h5_dialog_view, "field 'h5DialogView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.h5RootView = null;
    target.h5DialogView = null;

    this.target = null;
  }
}

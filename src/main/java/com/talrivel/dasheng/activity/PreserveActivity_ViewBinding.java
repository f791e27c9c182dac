/*
 * Wires a PreserveActivity to its layout: two fields are looked up by resource id from the root
 * view, and the back view gets a debouncing click listener that forwards to the activity's
 * onViewClicked. unbind reverses this by clearing both fields, detaching the listener and dropping
 * the target, and a second call throws IllegalStateException because target is already null.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class PreserveActivity_ViewBinding<T extends PreserveActivity> implements Unbinder {
  protected T target;

  private View view2131298027;

  public PreserveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.preserve_text = Utils.findRequiredViewAsType(source, R.id.preserve_text, "field 'preserve_text'", EditText.class);
    target.preserve_save = Utils.findRequiredViewAsType(source, R.id.preserve_save, "field 'preserve_save'", TextView.class);
    // The back view is kept in a field only so that unbind can remove its click listener later.
    view2131298027 = Utils.findRequiredView(source, R.id.learning_title_back, "method 'onViewClicked'");
    view2131298027.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preserve_text = null;
    target.preserve_save = null;

    view2131298027.setOnClickListener(null);
    view2131298027 = null;

    this.target = null;
  }
}

/*
 * Binds AlternativeActivity's recycler view and confirm button from the layout and sends clicks on
 * the close view to onViewClicked; unbind clears those references and the click listener.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class AlternativeActivity_ViewBinding<T extends AlternativeActivity> implements Unbinder {
  protected T target;

  private View view2131297334;

  public AlternativeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.alterna_recy = Utils.findRequiredViewAsType(source, R.id.altern_recyclerView, "field 'alterna_recy'", RecyclerView.class);
    target.guide_next = Utils.findRequiredViewAsType(source, R.id.guide_next, "field 'guide_next'", TextView.class);
    // The close view is kept in a field so that unbind can detach its listener.
    // DebouncingOnClickListener filters out rapid repeat taps.
    view2131297334 = Utils.findRequiredView(source, R.id.guide_choose_lesson_close, "method 'onViewClicked'");
    view2131297334.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alterna_recy = null;
    target.guide_next = null;

    view2131297334.setOnClickListener(null);
    view2131297334 = null;

    this.target = null;
  }
}

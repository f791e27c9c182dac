/*
 * Connects the exam_i_know view in BackstageReviewActivity's layout to its onViewClicked method.
 * The constructor finds the view, keeps it, and sets a debounced click listener that calls the
 * target. unbind removes the listener and drops both references, and it may run only once.
 */
package com.talrivel.dasheng.exam.acticity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class BackstageReviewActivity_ViewBinding<T extends BackstageReviewActivity> implements Unbinder {
  protected T target;

  private View examIKnowView;

  public BackstageReviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error thrown when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.exam_i_know, "method 'onViewClicked'");
    examIKnowView = view;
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
    // target is set to null at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    examIKnowView.setOnClickListener(null);
    examIKnowView = null;

    this.target = null;
  }
}

/*
 * Connects the four clickable views of ExamErrorTestActivity (back, sort, random and
 * high-frequency) to its onViewClicked through debouncing listeners. The activity declares no
 * bound fields, so only the views are kept here, and only for unbind to detach their listeners.
 */
package com.talrivel.dasheng.exam.acticity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ExamErrorTestActivity_ViewBinding<T extends ExamErrorTestActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View sortView;

  private View randomView;

  private View highFrequencyView;

  public ExamErrorTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is only looked up to receive a listener, so it is not cast or assigned to the
    // activity. The same pattern is used for the other three buttons.
    view = Utils.findRequiredView(source, R.id.exam_error_test_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_sort, "method 'onViewClicked'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_random, "method 'onViewClicked'");
    randomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_high_frequency, "method 'onViewClicked'");
    highFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners stops the views from holding references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    randomView.setOnClickListener(null);
    randomView = null;
    highFrequencyView.setOnClickListener(null);
    highFrequencyView = null;

    this.target = null;
  }
}

/*
 * Connects ExamPracticeActivity's recycler and back-image fields to the views under the given
 * root, and routes clicks on the back image to onViewClicked. unbind clears the fields and the
 * click listener and can run only once per binding.
 */
package com.talrivel.dasheng.exam.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ExamPracticeActivity_ViewBinding<T extends ExamPracticeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so that unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View view2131297115;

  public ExamPracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with a message naming the field when the layout lacks the id.
    target.examSitesRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_sites_recyclerView, "field 'examSitesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.exam_sites_back, "field 'examSitesBack' and method 'onViewClicked'");
    target.examSitesBack = Utils.castView(view, R.id.exam_sites_back, "field 'examSitesBack'", ImageView.class);
    view2131297115 = view;
    // The debouncing listener drops a tap that arrives right after another, so a double tap calls
    // finish only once.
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
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examSitesRecyclerView = null;
    target.examSitesBack = null;

    view2131297115.setOnClickListener(null);
    view2131297115 = null;

    this.target = null;
  }
}

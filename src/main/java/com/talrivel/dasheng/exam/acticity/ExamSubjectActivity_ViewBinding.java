// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Binds the exam subject screen's recycler view and title into its activity and sends back-button
 * clicks to the activity; unbind reverses this.
 */
public class ExamSubjectActivity_ViewBinding implements Unbinder {
  private ExamSubjectActivity target;

  /**
   * The back view has no activity field, so this reference is the only way unbind can reach it.
   */
  private View viewexamsitesback;

  @UiThread
  public ExamSubjectActivity_ViewBinding(final ExamSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.examSitesRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_sites_recyclerView, "field 'examSitesRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names only the method, since the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.exam_sites_back, "method 'onViewClicked'");
    viewexamsitesback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind throws instead of running twice.
    this.target = null;

    target.examSitesRecyclerView = null;
    target.tvTitle = null;

    viewexamsitesback.setOnClickListener(null);
    viewexamsitesback = null;
  }
}

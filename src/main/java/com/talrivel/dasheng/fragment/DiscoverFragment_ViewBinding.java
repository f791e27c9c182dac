/*
 * Binds DiscoverFragment's toolbar views and routes taps on six entries to its onViewClicked, and
 * unbind undoes both. Each entry view is kept in its own field so unbind can remove its listener
 * before the field is cleared.
 */
package com.talrivel.dasheng.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  /**
   * One field per tappable entry, kept only so unbind can detach that entry's listener.
   */
  private View courseView;

  private View liveView;

  private View moreView;

  private View newsView;

  private View teacherView;

  private View liveClassroomView;

  /**
   * target is final because each click listener below captures it.
   */
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
    target.toolbarPublicBack = Utils.findRequiredViewAsType(source, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent, so all six entries must be present in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_discover_course, "method 'onViewClicked'");
    courseView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
    // double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_live, "method 'onViewClicked'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This entry is also routed to onViewClicked, whose switch has no case for its id, so the tap
    // ends in the default branch.
    view = Utils.findRequiredView(source, R.id.ll_discover_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_news, "method 'onViewClicked'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_teacher, "method 'onViewClicked'");
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_live_classroom, "method 'onViewClicked'");
    liveClassroomView = view;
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
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarPublicTitle = null;
    target.toolbarPublicBack = null;

    // Listeners are removed before the fields are cleared, because each listener holds a reference
    // to the fragment.
    courseView.setOnClickListener(null);
    courseView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    liveClassroomView.setOnClickListener(null);
    liveClassroomView = null;

    this.target = null;
  }
}

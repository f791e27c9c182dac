// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Binds TeacherMainActivity's list RecyclerView and routes the courseList_title_back click to
 * onViewClicked, passing the clicked view.
 */
public class TeacherMainActivity_ViewBinding implements Unbinder {
  private TeacherMainActivity target;

  private View viewcourseListtitleback;

  @UiThread
  public TeacherMainActivity_ViewBinding(final TeacherMainActivity target, View source) {
    this.target = target;

    View view;
    target.teacher_list_recycler = Utils.findRequiredViewAsType(source, R.id.teacher_list_recycler, "field 'teacher_list_recycler'", RecyclerView.class);
    // The lookup throws if courseList_title_back is absent; the string names the handler in that
    // message.
    view = Utils.findRequiredView(source, R.id.courseList_title_back, "method 'onViewClicked'");
    viewcourseListtitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMainActivity target = this.target;
    // A cleared target makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is nulled and the listener removed so neither the activity nor the view keeps the
    // other reachable after unbinding.
    target.teacher_list_recycler = null;

    viewcourseListtitleback.setOnClickListener(null);
    viewcourseListtitleback = null;
  }
}

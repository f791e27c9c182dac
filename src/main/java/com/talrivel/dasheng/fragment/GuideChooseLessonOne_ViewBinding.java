/*
 * Connects the lesson list and the next/save button to the fragment's fields, and sends clicks on
 * the button to onViewClicked(). unbind reverses this and may run only once.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class GuideChooseLessonOne_ViewBinding<T extends GuideChooseLessonOne> implements Unbinder {
  protected T target;

  private View view2131165510;

  public GuideChooseLessonOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.guideChooseLessonOneRecyclerView = Utils.findRequiredViewAsType(source, R.id.guide_choose_lesson_one_recyclerView, "field 'guideChooseLessonOneRecyclerView'", RecyclerView.class);
    // One lookup gives both the guideNext field and the click source; castView checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.guide_next, "field 'guideNext' and method 'onViewClicked'");
    target.guideNext = Utils.castView(view, R.id.guide_next, "field 'guideNext'", TextView.class);
    view2131165510 = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideChooseLessonOneRecyclerView = null;
    target.guideNext = null;

    // Removing the listener drops its captured reference to target.
    view2131165510.setOnClickListener(null);
    view2131165510 = null;

    this.target = null;
  }
}

/*
 * Connects CourseDetailActivity's player, frame, tab and pager fields to views found in the source
 * view. It also sends clicks on the back image to the activity's onViewClicked, and unbind undoes
 * all of this. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;
import com.peldetec.videomodule.player.PlayerView;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back view after target.back has
   * been cleared.
   */
  private View backView;

  public CourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'playerView'", PlayerView.class);
    // android.R.id.content is the platform's content frame, so rootView is the container that
    // holds the activity's layout rather than a view declared in this app's layout.
    target.rootView = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'rootView'", FrameLayout.class);
    target.playerFrame = Utils.findRequiredViewAsType(source, R.id.player_frame, "field 'playerFrame'", FrameLayout.class);
    target.courseDetailTablayout = Utils.findRequiredViewAsType(source, R.id.course_detail_tablayout, "field 'courseDetailTablayout'", SlidingTabLayout.class);
    target.courseDetailViewpager = Utils.findRequiredViewAsType(source, R.id.course_detail_viewpager, "field 'courseDetailViewpager'", ViewPager.class);
    // The back view is looked up once and used both as the ImageView field and as the click
    // source; the description string names both uses for the error raised when the view is
    // missing.
    View view = Utils.findRequiredView(source, R.id.course_detail_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.course_detail_back, "field 'back'", ImageView.class);
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerView = null;
    target.rootView = null;
    target.playerFrame = null;
    target.courseDetailTablayout = null;
    target.courseDetailViewpager = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

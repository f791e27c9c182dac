/*
 * Binds StudyFragment's view fields from its inflated layout and sends taps on two title views to
 * onViewClicked; unbind reverses it. The constructor looks up each id and requires it to exist
 * with the expected type, and keeps the two clickable views so unbind can detach their listeners.
 * After unbind the target's fields are null and a second unbind throws.
 */
package com.talrivel.dasheng.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

import noman.weekcalendar.WeekCalendar;

public class StudyFragment_ViewBinding<T extends StudyFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the check-in title view so unbind can clear its listener.
   */
  private View view2131298608;

  /**
   * Holds the right title view, which has no field on the target, for the same reason.
   */
  private View view2131298610;

  public StudyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw with the quoted description when an id is missing or
    // has another type.
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendar, "field 'weekCalendar'", WeekCalendar.class);
    target.weekRl = Utils.findRequiredViewAsType(source, R.id.week_rl, "field 'weekRl'", LinearLayout.class);
    target.public_title = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'public_title'", TextView.class);
    // The view is found once, then cast for the field and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.public_title_checkIn, "field 'public_title_checkIn' and method 'onViewClicked'");
    target.public_title_checkIn = Utils.castView(view, R.id.public_title_checkIn, "field 'public_title_checkIn'", LinearLayout.class);
    view2131298608 = view;
    // The debouncing listener drops a second tap that comes before the first one's reset runs,
    // before onViewClicked applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.public_title_right, "method 'onViewClicked'");
    view2131298610 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.weekCalendar = null;
    target.weekRl = null;
    target.public_title = null;
    target.public_title_checkIn = null;
    target.studyViewpager = null;
    target.toolbar = null;

    // Clearing the listeners stops the views from holding the fragment after unbind.
    view2131298608.setOnClickListener(null);
    view2131298608 = null;
    view2131298610.setOnClickListener(null);
    view2131298610 = null;

    this.target = null;
  }
}

/*
 * Connects ClassFragment's three view fields to views found by id in the inflated layout. The
 * constructor looks up each view and assigns it to the target, and unbind sets the same fields
 * back to null. One binding supports a single unbind.
 */
package com.talrivel.dasheng.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;

public class ClassFragment_ViewBinding<T extends ClassFragment> implements Unbinder {
  protected T target;

  public ClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change fails here.
    target.studyTablayout = Utils.findRequiredViewAsType(source, R.id.study_tablayout, "field 'studyTablayout'", SlidingTabLayout.class);
    target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    target.searchClass = Utils.findRequiredViewAsType(source, R.id.search_class, "field 'searchClass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studyTablayout = null;
    target.studyViewpager = null;
    target.searchClass = null;

    this.target = null;
  }
}

/*
 * Connects PrimaryFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and assigns it. Four views get debounced click listeners that all
 * forward to onViewClicked. unbind nulls the fields, detaches those listeners and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.youth.banner.Banner;

/**
 * Generic in T so the same binding also serves subclasses of PrimaryFragment.
 */
public class PrimaryFragment_ViewBinding<T extends PrimaryFragment> implements Unbinder {
  protected T target;

  /**
   * These four view fields keep the clicked views so unbind can detach their listeners.
   */
  private View view2131299323;

  private View view2131298300;

  private View view2131298608;

  private View view2131296550;

  public PrimaryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception whose message names
    // the field.
    target.profession_recycle = Utils.findRequiredViewAsType(source, R.id.profession_recycle, "field 'profession_recycle'", RecyclerView.class);
    target.fangle_button = Utils.findRequiredViewAsType(source, R.id.fangle_button, "field 'fangle_button'", Banner.class);
    target.recommended_recycler = Utils.findRequiredViewAsType(source, R.id.recommended_recycler, "field 'recommended_recycler'", RecyclerView.class);
    // unfold_middle is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.unfold_middle, "field 'unfold_middle' and method 'onViewClicked'");
    target.unfold_middle = Utils.castView(view, R.id.unfold_middle, "field 'unfold_middle'", LinearLayout.class);
    view2131299323 = view;
    // DebouncingOnClickListener ignores taps that follow an accepted tap too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unfold_linear = Utils.findRequiredViewAsType(source, R.id.unfold_linear, "field 'unfold_linear'", LinearLayout.class);
    target.course_recycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'course_recycler'", RecyclerView.class);
    target.selective_listing = Utils.findRequiredViewAsType(source, R.id.selective_listing, "field 'selective_listing'", RecyclerView.class);
    target.primary_recycler = Utils.findRequiredViewAsType(source, R.id.primary_recycler, "field 'primary_recycler'", RecyclerView.class);
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
    // more_linear, public_title_checkIn and btn_search get only a listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.more_linear, "method 'onViewClicked'");
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_title_checkIn, "method 'onViewClicked'");
    view2131298608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296550 = view;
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
    // The null check makes a repeated unbind fail loudly instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profession_recycle = null;
    target.fangle_button = null;
    target.recommended_recycler = null;
    target.unfold_middle = null;
    target.unfold_linear = null;
    target.course_recycler = null;
    target.selective_listing = null;
    target.primary_recycler = null;
    target.courseListRefresh = null;

    // Each listener is cleared through the saved view reference, since the fragment has no field
    // for three of these views.
    view2131299323.setOnClickListener(null);
    view2131299323 = null;
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298608.setOnClickListener(null);
    view2131298608 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;

    // Clearing target marks the binding as released for the guard above.
    this.target = null;
  }
}

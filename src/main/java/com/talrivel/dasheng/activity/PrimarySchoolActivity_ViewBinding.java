/*
 * Binds PrimarySchoolActivity's view fields from a root view by resource id and attaches
 * debouncing click listeners that forward to its onViewClicked for three views. The views carrying
 * listeners are kept in fields so that unbind can detach them. unbind nulls every bound field,
 * removes the listeners and clears the target, and throws IllegalStateException if it is called
 * again.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.youth.banner.Banner;

public class PrimarySchoolActivity_ViewBinding<T extends PrimarySchoolActivity> implements Unbinder {
  protected T target;

  private View view2131298823;

  private View view2131299323;

  private View view2131298582;

  public PrimarySchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.profession_recycle = Utils.findRequiredViewAsType(source, R.id.profession_recycle, "field 'profession_recycle'", RecyclerView.class);
    target.fangle_button = Utils.findRequiredViewAsType(source, R.id.fangle_button, "field 'fangle_button'", Banner.class);
    target.recommended_recycler = Utils.findRequiredViewAsType(source, R.id.recommended_recycler, "field 'recommended_recycler'", RecyclerView.class);
    // unfold_middle serves as both a field and a click source, so it is found once and then cast
    // to LinearLayout for the field.
    view2131299323 = Utils.findRequiredView(source, R.id.unfold_middle, "field 'unfold_middle' and method 'onViewClicked'");
    target.unfold_middle = Utils.castView(view2131299323, R.id.unfold_middle, "field 'unfold_middle'", LinearLayout.class);
    view2131299323.setOnClickListener(new DebouncingOnClickListener() {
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
    // The back image and the "view all" row are click-only: they get no field on the activity and
    // are held here only for unbinding.
    view2131298823 = Utils.findRequiredView(source, R.id.return_imager, "method 'onViewClicked'");
    view2131298823.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298582 = Utils.findRequiredView(source, R.id.primary_linear, "method 'onViewClicked'");
    view2131298582.setOnClickListener(new DebouncingOnClickListener() {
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

    target.profession_recycle = null;
    target.fangle_button = null;
    target.recommended_recycler = null;
    target.unfold_middle = null;
    target.unfold_linear = null;
    target.course_recycler = null;
    target.selective_listing = null;
    target.primary_recycler = null;
    target.courseListRefresh = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound activity.
    view2131299323.setOnClickListener(null);
    view2131299323 = null;
    view2131298823.setOnClickListener(null);
    view2131298823 = null;
    view2131298582.setOnClickListener(null);
    view2131298582 = null;

    this.target = null;
  }
}

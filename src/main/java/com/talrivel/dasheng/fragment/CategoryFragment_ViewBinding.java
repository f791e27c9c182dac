/*
 * Connects CategoryFragment to its inflated layout. The constructor looks up five required views
 * by id, casts them and assigns them to the fragment's package-visible fields. It then gives three
 * clickable views a debouncing listener that forwards to onViewClicked. unbind undoes this, so the
 * fragment no longer holds views or listeners after its view is destroyed.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.youth.banner.Banner;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  private View viewMoreLinear;

  private View viewPublicTitleCheckIn;

  private View viewBtnSearch;

  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.profession_recycle = Utils.findRequiredViewAsType(source, R.id.profession_recycle, "field 'profession_recycle'", RecyclerView.class);
    target.fangle_button = Utils.findRequiredViewAsType(source, R.id.fangle_button, "field 'fangle_button'", Banner.class);
    target.recommended_recycler = Utils.findRequiredViewAsType(source, R.id.recommended_recycler, "field 'recommended_recycler'", RecyclerView.class);
    target.teacher_recycler = Utils.findRequiredViewAsType(source, R.id.teacher_recycler, "field 'teacher_recycler'", RecyclerView.class);
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
    // findRequiredView throws if the id is missing from the layout. Each clickable view is kept in
    // its own field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.more_linear, "method 'onViewClicked'");
    viewMoreLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_title_checkIn, "method 'onViewClicked'");
    viewPublicTitleCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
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
    // target is cleared at the end of unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profession_recycle = null;
    target.fangle_button = null;
    target.recommended_recycler = null;
    target.teacher_recycler = null;
    target.courseListRefresh = null;

    // The listeners are removed before the fields are cleared; otherwise the views would keep
    // references to the fragment.
    viewMoreLinear.setOnClickListener(null);
    viewMoreLinear = null;
    viewPublicTitleCheckIn.setOnClickListener(null);
    viewPublicTitleCheckIn = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}

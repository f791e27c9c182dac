/*
 * Connects SecondaryActivity to its inflated layout. The constructor looks up five views by id and
 * stores them in the activity's package-private fields, then gives three clickable views listeners
 * that forward to onViewClicked. Each lookup throws if the id is missing or the view has another
 * type. unbind reverses every step, clearing the fields, removing the listeners and dropping the
 * activity reference, and may run only once.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.youth.banner.Banner;

public class SecondaryActivity_ViewBinding<T extends SecondaryActivity> implements Unbinder {
  /**
   * Activity whose fields were filled; kept so unbind can clear them again.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131298300;

  private View view2131296550;

  private View view2131298823;

  @UiThread
  public SecondaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.profession_recycle = Utils.findRequiredViewAsType(source, R.id.profession_recycle, "field 'profession_recycle'", RecyclerView.class);
    target.fangle_button = Utils.findRequiredViewAsType(source, R.id.fangle_button, "field 'fangle_button'", Banner.class);
    target.recommended_recycler = Utils.findRequiredViewAsType(source, R.id.recommended_recycler, "field 'recommended_recycler'", RecyclerView.class);
    target.teacher_recycler = Utils.findRequiredViewAsType(source, R.id.teacher_recycler, "field 'teacher_recycler'", RecyclerView.class);
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
    view2131298300 = Utils.findRequiredView(source, R.id.more_linear, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // calls onViewClicked once. p0 is the clicked view, and onViewClicked switches on its id.
    view2131298300.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296550 = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296550.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298823 = Utils.findRequiredView(source, R.id.return_imager, "method 'onViewClicked'");
    view2131298823.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profession_recycle = null;
    target.fangle_button = null;
    target.recommended_recycler = null;
    target.teacher_recycler = null;
    target.courseListRefresh = null;

    // Removing each listener releases the anonymous class, which holds a reference to target.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131298823.setOnClickListener(null);
    view2131298823 = null;

    this.target = null;
  }
}

/*
 * Binds ClassroomLiveCatalogFragment's recyclerView and three buttons from the inflated view.
 * Clicks on feedback, share and consult go to the fragment's onViewClicked through Butter Knife's
 * debouncing listener. unbind undoes all of this and can run only once.
 */
package com.talrivel.dasheng.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ClassroomLiveCatalogFragment_ViewBinding<T extends ClassroomLiveCatalogFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131298729;

  private View view2131298730;

  private View view2131298728;

  /**
   * Each lookup uses Butter Knife's required helpers, which throw if the id is missing from source
   * and name the field or method from the description string.
   */
  public ClassroomLiveCatalogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_live_catalog, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
    view2131298729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_share, "method 'onViewClicked'");
    view2131298730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_consult, "method 'onViewClicked'");
    view2131298728 = view;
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

    target.recyclerView = null;

    // Listeners are removed so the buttons stop holding the fragment; these fields are the only
    // handles left to reach those views.
    view2131298729.setOnClickListener(null);
    view2131298729 = null;
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
    view2131298728.setOnClickListener(null);
    view2131298728 = null;

    this.target = null;
  }
}

/*
 * Connects LiveDetailNewCatalogFrg to its layout. The constructor finds the catalog RecyclerView
 * in the source view and stores it in the fragment's recyclerView field. It gives the feedback,
 * share and consult buttons click listeners that all call the fragment's onViewClicked with the
 * clicked view. It keeps those button views so that unbind can remove the listeners and clear the
 * fragment's field. unbind works once; a second call throws.
 */
package com.talrivel.dasheng.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class LiveDetailNewCatalogFrg_ViewBinding<T extends LiveDetailNewCatalogFrg> implements Unbinder {
  protected T target;
  private View rbFeedbackView;
  private View rbShareView;
  private View rbConsultView;

  public LiveDetailNewCatalogFrg_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if rcl_live_catalog is absent or is not a RecyclerView; the description string names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_live_catalog, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
    rbFeedbackView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap calls onViewClicked once; all
    // three buttons share the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_share, "method 'onViewClicked'");
    rbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_consult, "method 'onViewClicked'");
    rbConsultView = view;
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
    // A null target marks bindings that were already released, so a second unbind fails fast
    // instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Listeners are removed before the references are dropped so the button views stop holding the
    // fragment through the anonymous listeners.
    rbFeedbackView.setOnClickListener(null);
    rbFeedbackView = null;
    rbShareView.setOnClickListener(null);
    rbShareView = null;
    rbConsultView.setOnClickListener(null);
    rbConsultView = null;

    this.target = null;
  }
}

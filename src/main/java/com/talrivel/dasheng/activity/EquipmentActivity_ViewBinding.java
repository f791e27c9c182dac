/*
 * Connects EquipmentActivity's list, avatar and two text fields to views found under a root view
 * and sends clicks on the back view to onViewClicked. The constructor fills the fields and keeps
 * the back view so unbind can remove its listener. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

public class EquipmentActivity_ViewBinding<T extends EquipmentActivity> implements Unbinder {
  /**
   * Non-null while bound, and it marks whether unbind has already run.
   */
  protected T target;

  /**
   * Holds the back view only so unbind can detach its listener; the activity has no field for it.
   */
  private View view2131298186;

  @UiThread
  public EquipmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup checks that the view exists and has the stated type, failing with the
    // quoted field name in the message.
    target.management_recy = Utils.findRequiredViewAsType(source, R.id.management_recy, "field 'management_recy'", RecyclerView.class);
    target.equipment_portrait = Utils.findRequiredViewAsType(source, R.id.equipment_portrait, "field 'equipment_portrait'", SimpleDraweeView.class);
    target.equipment_name = Utils.findRequiredViewAsType(source, R.id.equipment_name, "field 'equipment_name'", TextView.class);
    target.equipment_facility = Utils.findRequiredViewAsType(source, R.id.equipment_facility, "field 'equipment_facility'", TextView.class);
    view = Utils.findRequiredView(source, R.id.management_list_back, "method 'onViewClicked'");
    view2131298186 = view;
    // Debouncing keeps a double tap from calling onViewClicked, and therefore finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Clearing target before the fields makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.management_recy = null;
    target.equipment_portrait = null;
    target.equipment_name = null;
    target.equipment_facility = null;

    view2131298186.setOnClickListener(null);
    view2131298186 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.widget.LiveListFilterDropMenu;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns the filter drop menu to the activity's field and nulls it on unbind.
 */
public class ClassroomLiveListActivity_ViewBinding implements Unbinder {
  private ClassroomLiveListActivity target;

  @UiThread
  public ClassroomLiveListActivity_ViewBinding(final ClassroomLiveListActivity target, View source) {
    this.target = target;

    View view;
    // A missing list_filter_menu, or a view of another type there, throws during binding.
    target.listFilterMenu = Utils.findRequiredViewAsType(source, R.id.list_filter_menu, "field 'listFilterMenu'", LiveListFilterDropMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomLiveListActivity target = this.target;
    // Clearing target first makes a repeat unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFilterMenu = null;

  }
}

/*
 * Binds the four views that ActivationCourseActivity uses to its fields and clears them again in
 * unbind. No click listeners are set here; the activity sets them itself in initView.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ActivationCourseActivity_ViewBinding<T extends ActivationCourseActivity> implements Unbinder {
  protected T target;

  public ActivationCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks one of these ids or the view has another type.
    target.activationListView = Utils.findRequiredViewAsType(source, R.id.activation_recyclerView, "field 'activationListView'", RecyclerView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.register_title_back, "field 'titleBack'", ImageView.class);
    target.activation = Utils.findRequiredViewAsType(source, R.id.activation, "field 'activation'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activationListView = null;
    target.titleBack = null;
    target.activation = null;
    target.courseName = null;

    this.target = null;
  }
}

/*
 * Wires a LearningActivity to its layout: it stores nine views in the activity's fields and routes
 * clicks on four views to onViewClicked. The clickable views are kept in this binding so that
 * unbind can remove their listeners after nulling the fields.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class LearningActivity_ViewBinding<T extends LearningActivity> implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  protected T target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View addSubjectView;

  private View addChildsubjectView;

  private View learningTitleBackView;

  private View titleCloseView;

  public LearningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast for the field
    // where there is one, and kept for unbind.
    View view;
    target.titleMsgLayout = Utils.findRequiredViewAsType(source, R.id.title_msg_layout, "field 'titleMsgLayout'", RelativeLayout.class);
    target.subjectMsg = Utils.findRequiredViewAsType(source, R.id.subject_msg, "field 'subjectMsg'", TextView.class);
    // The description names both the field and the method, so an error for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.add_subject, "field 'addSubject' and method 'onViewClicked'");
    target.addSubject = Utils.castView(view, R.id.add_subject, "field 'addSubject'", LinearLayout.class);
    addSubjectView = view;
    // DebouncingOnClickListener ignores clicks that come before its reset after a handled click,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.learningRecyclerView = Utils.findRequiredViewAsType(source, R.id.learning_recyclerView, "field 'learningRecyclerView'", RecyclerView.class);
    target.subjectChildMsg = Utils.findRequiredViewAsType(source, R.id.subject_child_msg, "field 'subjectChildMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_childsubject, "field 'addChildsubject' and method 'onViewClicked'");
    target.addChildsubject = Utils.castView(view, R.id.add_childsubject, "field 'addChildsubject'", TextView.class);
    addChildsubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.learningChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.learning_child_recyclerView, "field 'learningChildRecyclerView'", RecyclerView.class);
    target.nodata_lin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodata_lin'", LinearLayout.class);
    target.empty_message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'empty_message'", TextView.class);
    // The back and close views get only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.learning_title_back, "method 'onViewClicked'");
    learningTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onViewClicked'");
    titleCloseView = view;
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

    target.titleMsgLayout = null;
    target.subjectMsg = null;
    target.addSubject = null;
    target.learningRecyclerView = null;
    target.subjectChildMsg = null;
    target.addChildsubject = null;
    target.learningChildRecyclerView = null;
    target.nodata_lin = null;
    target.empty_message = null;

    // Listeners are cleared so the released views no longer call into the activity.
    addSubjectView.setOnClickListener(null);
    addSubjectView = null;
    addChildsubjectView.setOnClickListener(null);
    addChildsubjectView = null;
    learningTitleBackView.setOnClickListener(null);
    learningTitleBackView = null;
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;

    this.target = null;
  }
}

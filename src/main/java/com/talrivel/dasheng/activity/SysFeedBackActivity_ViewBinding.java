/*
 * Butter Knife binding that assigns SysFeedBackActivity's two input fields and sends clicks on the
 * back view and the submit button to onViewClicked. unbind removes the listeners and clears the
 * fields, and may be called only once.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class SysFeedBackActivity_ViewBinding<T extends SysFeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can remove the listener set on it.
   */
  private View sysFeedBackView;

  private View sysFeedBackBtnView;

  public SysFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if either EditText id is missing from the layout or is not an EditText.
    target.sysFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.sys_feedback_edit, "field 'sysFeedbackEdit'", EditText.class);
    target.sysFeedbackUserNum = Utils.findRequiredViewAsType(source, R.id.sys_feedback_userNum, "field 'sysFeedbackUserNum'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sys_feed_back, "method 'onViewClicked'");
    sysFeedBackView = view;
    // The debouncing listener ignores a second click arriving in quick succession, so one tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button goes to the same onViewClicked, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.sys_feed_back_btn, "method 'onViewClicked'");
    sysFeedBackBtnView = view;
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
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sysFeedbackEdit = null;
    target.sysFeedbackUserNum = null;

    // Clearing the listeners drops the views' reference to the activity before the fields are
    // nulled.
    sysFeedBackView.setOnClickListener(null);
    sysFeedBackView = null;
    sysFeedBackBtnView.setOnClickListener(null);
    sysFeedBackBtnView = null;

    this.target = null;
  }
}

/*
 * Connects ErrorCorrectionActivity to its layout. The constructor fills the activity's
 * description, photo grid and phone number fields from source. It also sets debounced click
 * listeners on the back and submit views, and both pass the clicked view to onViewClicked, which
 * tells them apart by id. unbind clears those fields, removes both listeners and drops the target,
 * so it can only run once.
 */
package com.talrivel.dasheng.exam.acticity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.dasheng.R;

public class ErrorCorrectionActivity_ViewBinding<T extends ErrorCorrectionActivity> implements Unbinder {
  protected T target;

  private View putQuestionBackView;

  private View putErrorQuestionBtnView;

  public ErrorCorrectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the string names the
    // field in that error.
    target.errorCorrectionDescribe = Utils.findRequiredViewAsType(source, R.id.error_correction_describe, "field 'errorCorrectionDescribe'", EditText.class);
    target.errorCorrectionImgSet = Utils.findRequiredViewAsType(source, R.id.error_correction_imgSet, "field 'errorCorrectionImgSet'", BGASortableNinePhotoLayout.class);
    target.errorCorrectionUserNum = Utils.findRequiredViewAsType(source, R.id.error_correction_userNum, "field 'errorCorrectionUserNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.put_question_back, "method 'onViewClicked'");
    putQuestionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked's switch on the view id choose between going back and
        // submitting.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_error_question_btn, "method 'onViewClicked'");
    putErrorQuestionBtnView = view;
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
    // target is nulled at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding the layout's views after unbind.
    target.errorCorrectionDescribe = null;
    target.errorCorrectionImgSet = null;
    target.errorCorrectionUserNum = null;

    putQuestionBackView.setOnClickListener(null);
    putQuestionBackView = null;
    putErrorQuestionBtnView.setOnClickListener(null);
    putErrorQuestionBtnView = null;

    this.target = null;
  }
}

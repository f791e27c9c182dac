// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Binds the exam settings screen's views into its activity fields and routes back-button clicks to
 * the activity; unbind undoes both.
 */
public class ExamSettingActivity_ViewBinding implements Unbinder {
  private ExamSettingActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field is cleared.
   */
  private View viewexamsettingback;

  @UiThread
  public ExamSettingActivity_ViewBinding(final ExamSettingActivity target, View source) {
    this.target = target;

    View view;
    target.examSetAnswerbox = Utils.findRequiredViewAsType(source, R.id.exam_set_answerbox, "field 'examSetAnswerbox'", CheckBox.class);
    // Looked up untyped first because the same view serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.exam_setting_back, "field 'examSettingBack' and method 'onViewClicked'");
    target.examSettingBack = Utils.castView(view, R.id.exam_setting_back, "field 'examSettingBack'", ImageView.class);
    viewexamsettingback = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the clicked view is passed through to
    // the activity's handler.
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
    ExamSettingActivity target = this.target;
    // A second call to unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examSetAnswerbox = null;
    target.examSettingBack = null;

    viewexamsettingback.setOnClickListener(null);
    viewexamsettingback = null;
  }
}

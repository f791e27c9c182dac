// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Binds the fragment container and the close icon of the LearningAddActivity layout, using the
 * same ids as the guide lesson chooser, and forwards close taps to onViewClicked().
 */
public class LearningAddActivity_ViewBinding implements Unbinder {
  private LearningAddActivity target;

  /**
   * The close icon has no activity field, so this is the only handle unbind has for removing its
   * listener.
   */
  private View viewguidechooselessonclose;

  @UiThread
  public LearningAddActivity_ViewBinding(final LearningAddActivity target, View source) {
    this.target = target;

    View view;
    target.guideChooseLessonFragment = Utils.findRequiredViewAsType(source, R.id.guide_choose_lesson_fragment, "field 'guideChooseLessonFragment'", FrameLayout.class);
    // This is a method-only lookup, but it still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.guide_choose_lesson_close, "method 'onViewClicked'");
    viewguidechooselessonclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningAddActivity target = this.target;
    // A null target means unbind has already run, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideChooseLessonFragment = null;

    viewguidechooselessonclose.setOnClickListener(null);
    viewguidechooselessonclose = null;
  }
}

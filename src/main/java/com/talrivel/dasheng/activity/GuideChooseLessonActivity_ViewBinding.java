// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the close icon and the fragment container of the GuideChooseLessonActivity layout. Taps on
 * the close icon call the activity's onViewClicked with no arguments, so the handler is not told
 * which view fired.
 */
public class GuideChooseLessonActivity_ViewBinding implements Unbinder {
  private GuideChooseLessonActivity target;

  /**
   * Kept so the close listener can still be removed after the activity's own field has been
   * nulled.
   */
  private View viewguidechooselessonclose;

  @UiThread
  public GuideChooseLessonActivity_ViewBinding(final GuideChooseLessonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guide_choose_lesson_close, "field 'guideChooseLessonClose' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView.
    target.guideChooseLessonClose = Utils.castView(view, R.id.guide_choose_lesson_close, "field 'guideChooseLessonClose'", ImageView.class);
    viewguidechooselessonclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound as a field only; no click handling is attached to the container.
    target.guideChooseLessonFragment = Utils.findRequiredViewAsType(source, R.id.guide_choose_lesson_fragment, "field 'guideChooseLessonFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideChooseLessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.guideChooseLessonClose = null;
    target.guideChooseLessonFragment = null;

    viewguidechooselessonclose.setOnClickListener(null);
    viewguidechooselessonclose = null;
  }
}

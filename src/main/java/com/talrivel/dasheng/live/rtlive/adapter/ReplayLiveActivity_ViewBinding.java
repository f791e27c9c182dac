/*
 * Wires eight views of a ReplayLiveActivity layout to its onViewClicked handler at construction
 * and detaches them in unbind. The source view passed in must contain every bound id, and each
 * binding can be unbound only once.
 */
package com.talrivel.dasheng.live.rtlive.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

/**
 * ButterKnife binding that routes clicks from eight views to the target's onViewClicked. It keeps
 * the views so unbind can detach them.
 */
public class ReplayLiveActivity_ViewBinding<T extends ReplayLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Each field keeps one bound view so unbind can clear its listener. The fields are set in the
   * constructor and nulled in unbind.
   */
  private View view2131296742;

  private View view2131297278;

  private View view2131296585;

  private View view2131296623;

  private View view2131558508;

  private View view2131299379;

  private View view2131298523;

  private View view2131299371;

  public ReplayLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the description string in
    // its message, so every bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296742 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share one handler, which has to tell them apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full, "method 'onViewClicked'");
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_layout, "method 'onViewClicked'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_layout, "method 'onViewClicked'");
    view2131558508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "method 'onViewClicked'");
    view2131299379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playOrpause, "method 'onViewClicked'");
    view2131298523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.variable_butten, "method 'onViewClicked'");
    view2131299371 = view;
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
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable through them.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131558508.setOnClickListener(null);
    view2131558508 = null;
    view2131299379.setOnClickListener(null);
    view2131299379 = null;
    view2131298523.setOnClickListener(null);
    view2131298523 = null;
    view2131299371.setOnClickListener(null);
    view2131299371 = null;

    // Nulled last, after the views are released; this is what makes the guard above throw on a
    // repeat call.
    this.target = null;
  }
}

/*
 * Binds AcademyActivity's two text fields and wires four clickable views to its onViewClicked
 * handler, which tells them apart by view id. The constructor looks up every view in the given
 * source. unbind later reverses each step: it clears the fields, detaches the listeners and drops
 * the target.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class AcademyActivity_ViewBinding<T extends AcademyActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view2131298027;

  private View view2131297303;

  private View view2131297890;

  private View view2131296292;

  public AcademyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view has another
    // type, so a layout change fails at bind time.
    target.graduate_text = Utils.findRequiredViewAsType(source, R.id.graduate_text, "field 'graduate_text'", TextView.class);
    target.intention_text = Utils.findRequiredViewAsType(source, R.id.intention_text, "field 'intention_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.learning_title_back, "method 'onViewClicked'");
    view2131298027 = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graduate, "method 'onViewClicked'");
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intention, "method 'onViewClicked'");
    view2131297890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.academy_button, "method 'onViewClicked'");
    view2131296292 = view;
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
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.graduate_text = null;
    target.intention_text = null;

    view2131298027.setOnClickListener(null);
    view2131298027 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;

    this.target = null;
  }
}

/*
 * Binds InformationActivity's views from a root view in the ButterKnife style. The constructor
 * looks up seven TextViews and one Button by resource id, stores them in the activity's fields,
 * and attaches a debouncing click listener to nine views that all forward to onViewClicked. Each
 * of those nine views is also kept in a private field so that unbind can detach its listener.
 * unbind clears the activity fields and the listeners, then drops the target, so a second call
 * throws.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
  /**
   * Set to null by unbind; a later unbind uses this to detect that bindings were already cleared.
   */
  protected T target;

  /**
   * These fields hold the click-bound views only so unbind can detach their listeners; the
   * activity does not need them.
   */
  private View view2131298573;

  private View view2131297883;

  private View view2131297890;

  private View view2131298456;

  private View view2131297270;

  private View view2131297304;

  private View view2131298611;

  private View view2131298966;

  private View view2131299019;

  public InformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or has the wrong type, and the string
    // names the field in that failure.
    target.inform_tiem = Utils.findRequiredViewAsType(source, R.id.inform_tiem, "field 'inform_tiem'", TextView.class);
    target.graduate = Utils.findRequiredViewAsType(source, R.id.graduate, "field 'graduate'", TextView.class);
    target.informat_purpose = Utils.findRequiredViewAsType(source, R.id.informat_purpose, "field 'informat_purpose'", TextView.class);
    target.graduate_text = Utils.findRequiredViewAsType(source, R.id.graduate_text, "field 'graduate_text'", TextView.class);
    target.purpose_text = Utils.findRequiredViewAsType(source, R.id.purpose_text, "field 'purpose_text'", TextView.class);
    target.specialty_text = Utils.findRequiredViewAsType(source, R.id.specialty_text, "field 'specialty_text'", TextView.class);
    target.subject_text = Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'subject_text'", TextView.class);
    // preserve_inform is both a stored field and a click target, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.preserve_inform, "field 'preserve_inform' and method 'onViewClicked'");
    target.preserve_inform = Utils.castView(view, R.id.preserve_inform, "field 'preserve_inform'", Button.class);
    view2131298573 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.informat_title_back, "method 'onViewClicked'");
    view2131297883 = view;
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
    view = Utils.findRequiredView(source, R.id.particular, "method 'onViewClicked'");
    view2131298456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fresh_graduate, "method 'onViewClicked'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graduate_inform, "method 'onViewClicked'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purpose_inform, "method 'onViewClicked'");
    view2131298611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specialty, "method 'onViewClicked'");
    view2131298966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_inform, "method 'onViewClicked'");
    view2131299019 = view;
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
    // Guards against a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inform_tiem = null;
    target.graduate = null;
    target.informat_purpose = null;
    target.graduate_text = null;
    target.purpose_text = null;
    target.specialty_text = null;
    target.subject_text = null;
    target.preserve_inform = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the activity after unbinding.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131297883.setOnClickListener(null);
    view2131297883 = null;
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131298611.setOnClickListener(null);
    view2131298611 = null;
    view2131298966.setOnClickListener(null);
    view2131298966 = null;
    view2131299019.setOnClickListener(null);
    view2131299019 = null;

    // Clearing target last makes any later unbind call fail the check at the top.
    this.target = null;
  }
}

/*
 * Connects the introduction fragment to its layout: it looks up each required view, casts it to
 * the field's type and assigns it to the fragment. It sends clicks on four views to the fragment's
 * onViewClicked. unbind reverses this by clearing those fields and listeners and the target
 * itself.
 */
package com.talrivel.dasheng.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

/**
 * The fragment's view fields are package-private, so this class in the same package can assign and
 * clear them directly.
 */
public class LiveIntroductionFragment_ViewBinding<T extends LiveIntroductionFragment> implements Unbinder {
  protected T target;

  private View immediatelyView;

  private View getIntoView;

  private View notChooseView;

  private View courseAgreementView;

  /**
   * Must run after the fragment's layout exists; each required lookup throws if its id is missing
   * from source or has the wrong type.
   */
  public LiveIntroductionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same View is kept both as the fragment field and in immediatelyView, so unbind can later
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.immediately, "field 'immediately' and method 'onViewClicked'");
    target.immediately = Utils.castView(view, R.id.immediately, "field 'immediately'", LinearLayout.class);
    immediatelyView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current click is
    // handled, which limits repeated orders or broadcasts from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.teacher_listview = Utils.findRequiredViewAsType(source, R.id.teacher_listview, "field 'teacher_listview'", RecyclerView.class);
    target.course_text_view = Utils.findRequiredViewAsType(source, R.id.course_text_view, "field 'course_text_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_into, "field 'get_into' and method 'onViewClicked'");
    target.get_into = Utils.castView(view, R.id.get_into, "field 'get_into'", LinearLayout.class);
    getIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_choose, "field 'not_choose' and method 'onViewClicked'");
    target.not_choose = Utils.castView(view, R.id.not_choose, "field 'not_choose'", ImageView.class);
    notChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choose_coursed = Utils.findRequiredViewAsType(source, R.id.choose_coursed, "field 'choose_coursed'", LinearLayout.class);
    target.coursedetail_money = Utils.findRequiredViewAsType(source, R.id.coursedetail_money, "field 'coursedetail_money'", TextView.class);
    target.no_lecturer = Utils.findRequiredViewAsType(source, R.id.no_lecturer, "field 'no_lecturer'", TextView.class);
    target.courseDetailValidDay = Utils.findRequiredViewAsType(source, R.id.course_detail_validDay, "field 'courseDetailValidDay'", TextView.class);
    target.courseDetailUpdateTo = Utils.findRequiredViewAsType(source, R.id.course_detail_update_to, "field 'courseDetailUpdateTo'", TextView.class);
    // course_agreement has no field in the fragment; only its click listener is bound, and it is
    // kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.course_agreement, "method 'onViewClicked'");
    courseAgreementView = view;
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
    // A second unbind throws, because target was cleared to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.immediately = null;
    target.name = null;
    target.price = null;
    target.teacher_listview = null;
    target.course_text_view = null;
    target.get_into = null;
    target.not_choose = null;
    target.choose_coursed = null;
    target.coursedetail_money = null;
    target.no_lecturer = null;
    target.courseDetailValidDay = null;
    target.courseDetailUpdateTo = null;

    // Listeners are removed so these views no longer point back to the fragment after unbinding.
    immediatelyView.setOnClickListener(null);
    immediatelyView = null;
    getIntoView.setOnClickListener(null);
    getIntoView = null;
    notChooseView.setOnClickListener(null);
    notChooseView = null;
    courseAgreementView.setOnClickListener(null);
    courseAgreementView = null;

    this.target = null;
  }
}

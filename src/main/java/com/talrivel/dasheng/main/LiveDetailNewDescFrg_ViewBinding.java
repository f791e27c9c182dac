/*
 * Connects a LiveDetailNewDescFrg to the views of its layout. The constructor looks up twelve
 * views in source and stores them in the target's fields. It then attaches debounced click
 * listeners to six more views, and each listener passes the clicked view on to
 * target.onViewClicked. Those six views are kept in private fields only so that unbind can detach
 * their listeners. After unbind the target's view fields are null, and a second call throws.
 */
package com.talrivel.dasheng.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class LiveDetailNewDescFrg_ViewBinding<T extends LiveDetailNewDescFrg> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * The target gets no field for the six clickable views. They are held here so unbind can reach
   * them and remove their listeners.
   */
  private View llApplyView;

  private View llConsultView;

  private View rbFeedbackView;

  private View rbShareView;

  private View rbConsultView;

  private View takeCouponView;

  /**
   * source must contain every id looked up below. Utils.findRequiredView and
   * findRequiredViewAsType throw IllegalStateException when an id is missing, and their message
   * includes the quoted field or method description. findRequiredViewAsType also fails if the view
   * is not of the given class.
   */
  public LiveDetailNewDescFrg_ViewBinding(final T target, View source) {
    this.target = target;

    target.liveDetailTeacherListView = Utils.findRequiredViewAsType(source, R.id.live_detail_teacher_list_view, "field 'liveDetailTeacherListView'", RecyclerView.class);
    target.liveDetailActivityListView = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_list_view, "field 'liveDetailActivityListView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RadioGroup.class);
    target.llBelow = Utils.findRequiredViewAsType(source, R.id.ll_below, "field 'llBelow'", LinearLayout.class);
    target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
    target.liveDetailName = Utils.findRequiredViewAsType(source, R.id.live_detail_name, "field 'liveDetailName'", TextView.class);
    target.liveDetailTeachers = Utils.findRequiredViewAsType(source, R.id.live_detail_teachers, "field 'liveDetailTeachers'", TextView.class);
    target.liveDetailValidDay = Utils.findRequiredViewAsType(source, R.id.live_detail_validDay, "field 'liveDetailValidDay'", TextView.class);
    target.liveDetailUpdateTo = Utils.findRequiredViewAsType(source, R.id.live_detail_update_to, "field 'liveDetailUpdateTo'", TextView.class);
    target.liveAllStudyNum = Utils.findRequiredViewAsType(source, R.id.live_all_study_num, "field 'liveAllStudyNum'", TextView.class);
    target.liveDetailService = Utils.findRequiredViewAsType(source, R.id.live_detail_service, "field 'liveDetailService'", TextView.class);
    target.liveDetailContent = Utils.findRequiredViewAsType(source, R.id.live_detail_content, "field 'liveDetailContent'", TextView.class);
    // One local variable is reused for each clickable view. It is copied into that view's own
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    llApplyView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once. All six views share that single
    // handler, which has to tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult, "method 'onViewClicked'");
    llConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
    rbFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_share, "method 'onViewClicked'");
    rbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_consult, "method 'onViewClicked'");
    rbConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_coupon, "method 'onViewClicked'");
    takeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and all the clearing below act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to the bound views so they are not held after unbind.
    target.liveDetailTeacherListView = null;
    target.liveDetailActivityListView = null;
    target.llTop = null;
    target.llBelow = null;
    target.tvApplyPrice = null;
    target.liveDetailName = null;
    target.liveDetailTeachers = null;
    target.liveDetailValidDay = null;
    target.liveDetailUpdateTo = null;
    target.liveAllStudyNum = null;
    target.liveDetailService = null;
    target.liveDetailContent = null;

    // Each anonymous listener captures target. Removing it before the field is nulled means no
    // view still reaches the fragment through a click listener.
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    rbFeedbackView.setOnClickListener(null);
    rbFeedbackView = null;
    rbShareView.setOnClickListener(null);
    rbShareView = null;
    rbConsultView.setOnClickListener(null);
    rbConsultView = null;
    takeCouponView.setOnClickListener(null);
    takeCouponView = null;

    // Cleared last, so a repeated unbind fails the null check above instead of running into the
    // already-nulled view fields.
    this.target = null;
  }
}

/*
 * Connects ClassroomLiveDetailFragment's view fields to views found by id in the given source
 * view, and sends clicks on seven views to its onViewClicked. The constructor assigns the fields
 * and attaches the listeners. unbind reverses this by setting the fields to null, removing the
 * listeners and dropping the target. The fragment therefore sees these views only between
 * construction and unbind, and a second unbind throws.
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

/**
 * Holds the target until unbind. The clickable views are kept only so unbind can remove their
 * listeners.
 */
public class ClassroomLiveDetailFragment_ViewBinding<T extends ClassroomLiveDetailFragment> implements Unbinder {
  protected T target;

  private View llApplyView;

  private View llConsultView;

  private View rbFeedbackView;

  private View rbShareView;

  private View rbConsultView;

  private View takeCouponView;

  private View classPlayView;

  /**
   * Each required lookup fails if the id is absent from source, and each typed lookup also fails
   * if the view has a different type. A layout without any of these ids cannot be bound.
   */
  public ClassroomLiveDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.liveDetailActivityListView = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_list_view, "field 'liveDetailActivityListView'", RecyclerView.class);
    target.teacherListView = Utils.findRequiredViewAsType(source, R.id.classroom_teacher_list_view, "field 'teacherListView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RadioGroup.class);
    target.llBelow = Utils.findRequiredViewAsType(source, R.id.ll_below, "field 'llBelow'", LinearLayout.class);
    target.teacherListLayout = Utils.findRequiredViewAsType(source, R.id.teacher_list_layout, "field 'teacherListLayout'", LinearLayout.class);
    target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
    target.tvRMBIcon = Utils.findRequiredViewAsType(source, R.id.tv_RMB_icon, "field 'tvRMBIcon'", TextView.class);
    target.tvApplyNow = Utils.findRequiredViewAsType(source, R.id.tv_apply_now, "field 'tvApplyNow'", TextView.class);
    target.liveDetailName = Utils.findRequiredViewAsType(source, R.id.live_detail_name, "field 'liveDetailName'", TextView.class);
    target.liveDetailValidDay = Utils.findRequiredViewAsType(source, R.id.live_detail_validDay, "field 'liveDetailValidDay'", TextView.class);
    target.liveDetailUpdateTo = Utils.findRequiredViewAsType(source, R.id.live_detail_update_to, "field 'liveDetailUpdateTo'", TextView.class);
    target.liveDetailService = Utils.findRequiredViewAsType(source, R.id.live_detail_service, "field 'liveDetailService'", TextView.class);
    target.livePosition = Utils.findRequiredViewAsType(source, R.id.live_position, "field 'livePosition'", TextView.class);
    target.liveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTime'", TextView.class);
    target.liveClassNum = Utils.findRequiredViewAsType(source, R.id.live_class_num, "field 'liveClassNum'", TextView.class);
    target.liveStopDay = Utils.findRequiredViewAsType(source, R.id.live_stop_day, "field 'liveStopDay'", TextView.class);
    target.priceNow = Utils.findRequiredViewAsType(source, R.id.price_now, "field 'priceNow'", TextView.class);
    target.priceOld = Utils.findRequiredViewAsType(source, R.id.price_old, "field 'priceOld'", TextView.class);
    target.priceFree = Utils.findRequiredViewAsType(source, R.id.price_free, "field 'priceFree'", TextView.class);
    target.liveDetailContent = Utils.findRequiredViewAsType(source, R.id.live_detail_content, "field 'liveDetailContent'", TextView.class);
    // A single local variable is reused for each clickable view. Its value is copied into the
    // matching field so unbind can reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    llApplyView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has already handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view so onViewClicked can choose its branch from the
        // view id.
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
    view = Utils.findRequiredView(source, R.id.class_play, "method 'onViewClicked'");
    classPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set. The null check on target makes a second call throw
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's view fields are null. isBuy's null checks cover calls made from
    // that state.
    target.liveDetailActivityListView = null;
    target.teacherListView = null;
    target.llTop = null;
    target.llBelow = null;
    target.teacherListLayout = null;
    target.tvApplyPrice = null;
    target.tvRMBIcon = null;
    target.tvApplyNow = null;
    target.liveDetailName = null;
    target.liveDetailValidDay = null;
    target.liveDetailUpdateTo = null;
    target.liveDetailService = null;
    target.livePosition = null;
    target.liveTime = null;
    target.liveClassNum = null;
    target.liveStopDay = null;
    target.priceNow = null;
    target.priceOld = null;
    target.priceFree = null;
    target.liveDetailContent = null;

    // Each listener holds the target, so it is removed before the view reference is dropped. This
    // keeps the fragment unreachable through its old views.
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
    classPlayView.setOnClickListener(null);
    classPlayView = null;

    // Marks the binding as cleared. This is the state the next unbind call detects.
    this.target = null;
  }
}

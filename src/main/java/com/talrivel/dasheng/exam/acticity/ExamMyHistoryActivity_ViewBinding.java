/*
 * Binds the history screen's views to the activity's package-visible fields by id and wires three
 * clicks. The back control calls onViewClicked(); the type and order headers call
 * onViewClicked(View) with the tapped view, whose id that method switches on. Each required lookup
 * fails if the layout lacks the id, and its message quotes the field or method name. unbind clears
 * everything the constructor set and may run only once.
 */
package com.talrivel.dasheng.exam.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class ExamMyHistoryActivity_ViewBinding<T extends ExamMyHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131297056;

  private View view2131297071;

  private View view2131297063;

  public ExamMyHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.examHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_history_recyclerView, "field 'examHistoryRecyclerView'", RecyclerView.class);
    target.examHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.exam_history_refresh, "field 'examHistoryRefresh'", BGARefreshLayout.class);
    target.examHistoryTypeTv = Utils.findRequiredViewAsType(source, R.id.exam_history_type_tv, "field 'examHistoryTypeTv'", TextView.class);
    target.examHistoryTypeImg = Utils.findRequiredViewAsType(source, R.id.exam_history_type_img, "field 'examHistoryTypeImg'", ImageView.class);
    target.examHistoryOrderTv = Utils.findRequiredViewAsType(source, R.id.exam_history_order_tv, "field 'examHistoryOrderTv'", TextView.class);
    target.examHistoryOrderArrow = Utils.findRequiredViewAsType(source, R.id.exam_history_order_arrow, "field 'examHistoryOrderArrow'", ImageView.class);
    target.examHistoryTitleBottomLine = Utils.findRequiredView(source, R.id.exam_history_title_bottom_line, "field 'examHistoryTitleBottomLine'");
    view = Utils.findRequiredView(source, R.id.exam_history_back, "method 'onViewClicked'");
    view2131297056 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_history_type_layout, "method 'onViewClicked'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_history_order_layout, "method 'onViewClicked'");
    view2131297063 = view;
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
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examHistoryRecyclerView = null;
    target.examHistoryRefresh = null;
    target.examHistoryTypeTv = null;
    target.examHistoryTypeImg = null;
    target.examHistoryOrderTv = null;
    target.examHistoryOrderArrow = null;
    target.examHistoryTitleBottomLine = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;

    this.target = null;
  }
}

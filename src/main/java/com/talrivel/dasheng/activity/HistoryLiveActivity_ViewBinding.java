// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talrivel.dasheng.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a list, a calendar view and its enclosing calendar layout from the HistoryLiveActivity
 * layout, and routes taps on the close icon to onViewClicked.
 */
public class HistoryLiveActivity_ViewBinding implements Unbinder {
  private HistoryLiveActivity target;

  /**
   * This is the only reference to the close icon, because the activity has no field for it; unbind
   * needs it to drop the listener.
   */
  private View viewivcloseback;

  @UiThread
  public HistoryLiveActivity_ViewBinding(final HistoryLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.historyRecyclerview = Utils.findRequiredViewAsType(source, R.id.history_recyclerview, "field 'historyRecyclerview'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    // This is a method-only binding: the view is looked up for its click but is never stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_close_back, "method 'onViewClicked'");
    viewivcloseback = view;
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
    HistoryLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecyclerview = null;
    target.calendarView = null;
    target.calendarLayout = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener class.
    viewivcloseback.setOnClickListener(null);
    viewivcloseback = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SearchCourseActivity's search box, history and result views from the given root and wires
 * two clicks to the same handler; unbind reverses both.
 */
public class SearchCourseActivity_ViewBinding implements Unbinder {
  private SearchCourseActivity target;

  /**
   * Kept only so unbind can detach the listeners set in the constructor.
   */
  private View viewsearchcancel;

  private View viewclearsearchhistory;

  @UiThread
  public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // search_cancel is both a field and a click target, so it is found once as a plain View and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    viewsearchcancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed in so that one method can serve both buttons.
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.searchFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_flowlayout, "field 'searchFlowlayout'", TagFlowLayout.class);
    target.searchHistoryRl = Utils.findRequiredViewAsType(source, R.id.search_history_rl, "field 'searchHistoryRl'", RelativeLayout.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear_search_history, "method 'onViewClicked'");
    viewclearsearchhistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw.
    SearchCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchCancel = null;
    target.searchFlowlayout = null;
    target.searchHistoryRl = null;
    target.searchRecyclerView = null;

    // Listeners are removed so the views no longer call into the activity once unbound.
    viewsearchcancel.setOnClickListener(null);
    viewsearchcancel = null;
    viewclearsearchhistory.setOnClickListener(null);
    viewclearsearchhistory = null;
  }
}

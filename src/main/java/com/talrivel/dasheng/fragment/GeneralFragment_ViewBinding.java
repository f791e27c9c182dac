/*
 * Connects the views of a GeneralFragment layout to the fragment's fields, sends clicks on four
 * views to its one onViewClicked(View) handler, and later undoes all of it. The constructor finds
 * each view in source by id and casts it to the field's type. It keeps the four clickable views in
 * private fields so that unbind can detach their listeners. unbind is meant to run once after
 * construction: it nulls the fragment's fields, clears the listeners and drops the target, so a
 * second call throws.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.widget.VerticalTextview;
import com.youth.banner.Banner;

public class GeneralFragment_ViewBinding<T extends GeneralFragment> implements Unbinder {
  /**
   * Stays set until unbind and is null afterwards, which is how unbind detects that it already
   * ran.
   */
  protected T target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; the fragment gets
   * no field for them.
   */
  private View view2131165616;

  private View view2131165764;

  private View view2131165402;

  private View view2131165617;

  public GeneralFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted text names the field in that error. A layout that lacks any of these
    // views therefore fails here, at bind time.
    target.fangle_button = Utils.findRequiredViewAsType(source, R.id.fangle_button, "field 'fangle_button'", Banner.class);
    target.recommended_recycler = Utils.findRequiredViewAsType(source, R.id.recommended_recycler, "field 'recommended_recycler'", RecyclerView.class);
    target.qualificationrecy = Utils.findRequiredViewAsType(source, R.id.qualificationrecy, "field 'qualificationrecy'", RecyclerView.class);
    target.recType = Utils.findRequiredViewAsType(source, R.id.rec_type, "field 'recType'", RecyclerView.class);
    target.broadcast_tv = Utils.findRequiredViewAsType(source, R.id.broadcast_tv, "field 'broadcast_tv'", VerticalTextview.class);
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
    target.prepare_text = Utils.findRequiredViewAsType(source, R.id.prepare_text, "field 'prepare_text'", TextView.class);
    // The local view is reused for each clickable view, so it is saved into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.more_linear, "method 'onViewClicked'");
    view2131165616 = view;
    // The debouncing listener lets a burst of taps reach the handler once. p0 is passed on, so the
    // shared handler receives which of the four views was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_title_checkIn, "method 'onViewClicked'");
    view2131165764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131165402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.journalism, "method 'onViewClicked'");
    view2131165617 = view;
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
    // Once target is null the bindings are gone, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fangle_button = null;
    target.recommended_recycler = null;
    target.qualificationrecy = null;
    target.recType = null;
    target.broadcast_tv = null;
    target.courseListRefresh = null;
    target.prepare_text = null;

    // Each anonymous listener captures target, so clearing it lets the fragment be released even
    // while these views live on.
    view2131165616.setOnClickListener(null);
    view2131165616 = null;
    view2131165764.setOnClickListener(null);
    view2131165764 = null;
    view2131165402.setOnClickListener(null);
    view2131165402 = null;
    view2131165617.setOnClickListener(null);
    view2131165617 = null;

    // Cleared last, so any later unbind call fails at the guard above.
    this.target = null;
  }
}

/*
 * Connects a LiveListNewAct to its layout by assigning its toolbar, list, refresh layout and
 * filter-bar views from source. The back button and the classification and sort bars are both
 * stored as fields and given debounced click listeners. Each listener forwards to
 * target.onViewClicked, which switches on the view id. The clickable views are also kept privately
 * so unbind can remove their listeners. After unbind every bound field on the target is null, and
 * a second call throws.
 */
package com.talrivel.dasheng.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class LiveListNewAct_ViewBinding<T extends LiveListNewAct> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views so unbind can detach their listeners even after the target's fields
   * are nulled.
   */
  private View toolbarPublicBackView;

  private View classificationLayoutView;

  private View sortLayoutView;

  public LiveListNewAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then checked against the wanted class with castView. Each step throws IllegalStateException
    // with the quoted description if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_public_back, "field 'toolbarPublicBack' and method 'onViewClicked'");
    target.toolbarPublicBack = Utils.castView(view, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
    toolbarPublicBackView = view;
    // The listener is debounced so a quick double tap calls onViewClicked once. For this id the
    // activity finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
    target.recLive = Utils.findRequiredViewAsType(source, R.id.rec_live, "field 'recLive'", RecyclerView.class);
    target.classificationText = Utils.findRequiredViewAsType(source, R.id.classification_text, "field 'classificationText'", TextView.class);
    target.classificationImage = Utils.findRequiredViewAsType(source, R.id.classification_image, "field 'classificationImage'", ImageView.class);
    // For this id, onViewClicked opens the classification popup only after subject data has
    // arrived.
    view = Utils.findRequiredView(source, R.id.classification_layout, "field 'classificationLayout' and method 'onViewClicked'");
    target.classificationLayout = Utils.castView(view, R.id.classification_layout, "field 'classificationLayout'", LinearLayout.class);
    classificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sortText'", TextView.class);
    target.sortImage = Utils.findRequiredViewAsType(source, R.id.sort_image, "field 'sortImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'sortLayout' and method 'onViewClicked'");
    target.sortLayout = Utils.castView(view, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity uses this line as the anchor for both popups.
    target.courseListTitleBottomLine = Utils.findRequiredViewAsType(source, R.id.courseList_title_bottom_line, "field 'courseListTitleBottomLine'", TextView.class);
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarPublicBack = null;
    target.toolbarPublicTitle = null;
    target.recLive = null;
    target.classificationText = null;
    target.classificationImage = null;
    target.classificationLayout = null;
    target.sortText = null;
    target.sortImage = null;
    target.sortLayout = null;
    target.courseListTitleBottomLine = null;
    target.courseListRefresh = null;

    // Each listener captures target, so it is removed before the field is cleared to keep the
    // views from holding the activity.
    toolbarPublicBackView.setOnClickListener(null);
    toolbarPublicBackView = null;
    classificationLayoutView.setOnClickListener(null);
    classificationLayoutView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;

    this.target = null;
  }
}

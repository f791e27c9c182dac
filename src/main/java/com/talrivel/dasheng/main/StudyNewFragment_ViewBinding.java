/*
 * Binds the views of a study screen's layout to fields on a StudyNewFragment and routes clicks on
 * eleven of those views to the fragment's single onViewClicked method. The constructor looks up
 * every view in the source hierarchy by id, casts it to the field's declared type and assigns it.
 * For each clickable view it also installs a debouncing listener and keeps the view in a private
 * field. unbind must run after the constructor and at most once: it clears the fragment's view
 * fields, detaches every listener and drops the target.
 */
package com.talrivel.dasheng.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.widget.ObservableScrollView;
import com.talrivel.dasheng.widget.VerticalTextview;
import com.youth.banner.Banner;

/**
 * Binding object for one fragment and one inflated view tree; T lets the same binding serve a
 * subclass of StudyNewFragment, whose fields and onViewClicked it writes and calls directly.
 */
public class StudyNewFragment_ViewBinding<T extends StudyNewFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here as the sign that
   * bindings were already cleared.
   */
  protected T target;

  /**
   * These fields each hold one view that received a click listener, so unbind can remove that
   * listener later; they are the only reference the binding keeps to views that have no matching
   * fragment field.
   */
  private View view2131299163;

  private View view2131296538;

  private View view2131298608;

  private View view2131298610;

  private View view2131296838;

  private View view2131296834;

  private View view2131298070;

  private View view2131299161;

  private View view2131296570;

  private View view2131298021;

  private View view2131296550;

  /**
   * Runs every lookup eagerly in one pass; the quoted description passed with each id names the
   * field or method the view is for, so a failed lookup or cast can report which binding broke.
   */
  public StudyNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference for the views that need both a field assignment and a listener, so
    // the looked-up view is found once and used for both.
    View view;
    // Views that only feed a field take the one-step typed lookup; the order of these calls
    // carries no dependency, since each reads the source tree independently.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iconBroadcast = Utils.findRequiredViewAsType(source, R.id.icon_broadcast, "field 'iconBroadcast'", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.titleFra = Utils.findRequiredViewAsType(source, R.id.title_fra, "field 'titleFra'", FrameLayout.class);
    target.recType = Utils.findRequiredViewAsType(source, R.id.rec_type, "field 'recType'", RecyclerView.class);
    target.hotLiveTv = Utils.findRequiredViewAsType(source, R.id.hot_live_tv, "field 'hotLiveTv'", TextView.class);
    target.recLive = Utils.findRequiredViewAsType(source, R.id.rec_live, "field 'recLive'", RecyclerView.class);
    target.recCourseFree = Utils.findRequiredViewAsType(source, R.id.rec_course_free, "field 'recCourseFree'", RecyclerView.class);
    target.classLiveLayout = Utils.findRequiredViewAsType(source, R.id.class_live_layout, "field 'classLiveLayout'", LinearLayout.class);
    target.courseTvSelect = Utils.findRequiredViewAsType(source, R.id.course_tv_select, "field 'courseTvSelect'", TextView.class);
    target.recCourseSelected = Utils.findRequiredViewAsType(source, R.id.rec_course_selected, "field 'recCourseSelected'", RecyclerView.class);
    target.courseTvHot = Utils.findRequiredViewAsType(source, R.id.course_tv_hot, "field 'courseTvHot'", TextView.class);
    target.recCourseHot = Utils.findRequiredViewAsType(source, R.id.rec_course_hot, "field 'recCourseHot'", RecyclerView.class);
    // Two-step pattern for views that are both fields and click targets: the plain lookup result
    // is kept as a View for the listener, then castView checks it against LinearLayout before it
    // is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.to_live_list_icon, "field 'toLiveListIcon' and method 'onViewClicked'");
    target.toLiveListIcon = Utils.castView(view, R.id.to_live_list_icon, "field 'toLiveListIcon'", LinearLayout.class);
    // Saved before the listener is attached so unbind can reach this view even after the
    // fragment's field is cleared.
    view2131299163 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; because every click target calls this same
        // method, the fragment must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.broadcast_tv = Utils.findRequiredViewAsType(source, R.id.broadcast_tv, "field 'broadcast_tv'", VerticalTextview.class);
    target.all_lin = Utils.findRequiredViewAsType(source, R.id.all_lin, "field 'all_lin'", RelativeLayout.class);
    // Same lookup, cast and listener sequence as above, here with a TextView cast for the
    // broadcast "more" control.
    view = Utils.findRequiredView(source, R.id.broad_more, "field 'broad_more' and method 'onViewClicked'");
    target.broad_more = Utils.castView(view, R.id.broad_more, "field 'broad_more'", TextView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_title_checkIn, "field 'public_title_checkIn' and method 'onViewClicked'");
    target.public_title_checkIn = Utils.castView(view, R.id.public_title_checkIn, "field 'public_title_checkIn'", LinearLayout.class);
    view2131298608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_title_right, "field 'public_title_right' and method 'onViewClicked'");
    target.public_title_right = Utils.castView(view, R.id.public_title_right, "field 'public_title_right'", ImageView.class);
    view2131298610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field with no listener; only the views that go through the two-step pattern
    // become click targets.
    target.countReceiveAffiche = Utils.findRequiredViewAsType(source, R.id.count_receive_affiche, "field 'countReceiveAffiche'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_more, "field 'course_more' and method 'onViewClicked'");
    target.course_more = Utils.castView(view, R.id.course_more, "field 'course_more'", LinearLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_hot_more, "field 'course_hot_more' and method 'onViewClicked'");
    target.course_hot_more = Utils.castView(view, R.id.course_hot_more, "field 'course_hot_more'", LinearLayout.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_free_more, "field 'live_free_more' and method 'onViewClicked'");
    target.live_free_more = Utils.castView(view, R.id.live_free_more, "field 'live_free_more'", LinearLayout.class);
    view2131298070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nodata_* layouts are bound only as fields, with no click handling attached.
    target.nodata_liveHot = Utils.findRequiredViewAsType(source, R.id.nodata_liveHot, "field 'nodata_liveHot'", LinearLayout.class);
    target.nodata_courseSelected = Utils.findRequiredViewAsType(source, R.id.nodata_courseSelected, "field 'nodata_courseSelected'", LinearLayout.class);
    target.nodata_courseHot = Utils.findRequiredViewAsType(source, R.id.nodata_courseHot, "field 'nodata_courseHot'", LinearLayout.class);
    target.nodata_free = Utils.findRequiredViewAsType(source, R.id.nodata_free, "field 'nodata_free'", LinearLayout.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_live_layout, "field 'freeLayout'", LinearLayout.class);
    target.hotLiveLayout = Utils.findRequiredViewAsType(source, R.id.hot_live_layout, "field 'hotLiveLayout'", LinearLayout.class);
    target.lastHistoryImg = Utils.findRequiredViewAsType(source, R.id.last_history_img, "field 'lastHistoryImg'", SimpleDraweeView.class);
    target.lastHistoryTitle = Utils.findRequiredViewAsType(source, R.id.last_history_title, "field 'lastHistoryTitle'", TextView.class);
    target.lastHistoryName = Utils.findRequiredViewAsType(source, R.id.last_history_name, "field 'lastHistoryName'", TextView.class);
    // Click target for the last-history entry, cast to TextView; its listener is released together
    // with the others in unbind.
    view = Utils.findRequiredView(source, R.id.last_history_toStudy, "field 'lastHistoryToStudy' and method 'onViewClicked'");
    target.lastHistoryToStudy = Utils.castView(view, R.id.last_history_toStudy, "field 'lastHistoryToStudy'", TextView.class);
    view2131298021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lastHistoryLin = Utils.findRequiredViewAsType(source, R.id.last_history_lin, "field 'lastHistoryLin'", LinearLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.course_layout, "field 'courseLayout'", LinearLayout.class);
    // Click target for the cancel icon, cast to ImageView before it is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.cancel_icon, "field 'cancel_icon' and method 'onViewClicked'");
    target.cancel_icon = Utils.castView(view, R.id.cancel_icon, "field 'cancel_icon'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classLiveListView = Utils.findRequiredViewAsType(source, R.id.class_live_list_view, "field 'classLiveListView'", RecyclerView.class);
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
    target.rl_information = Utils.findRequiredViewAsType(source, R.id.rl_information, "field 'rl_information'", RelativeLayout.class);
    // This view gets a listener but no fragment field, so no cast is made and view2131296550 is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like btn_search, bound only for its click; view2131299161 alone keeps it so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.to_class_live_list_icon, "method 'onViewClicked'");
    view2131299161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: fragment fields first, then listeners, then the target, so a later
   * call can detect the cleared state.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or a call after target was cleared, fails here instead of touching fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field stops the fragment from holding on to a view tree it no longer
    // shows; code in the fragment that reads these fields after unbind will see null.
    target.banner = null;
    target.iconBroadcast = null;
    target.searchIcon = null;
    target.titleFra = null;
    target.recType = null;
    target.hotLiveTv = null;
    target.recLive = null;
    target.recCourseFree = null;
    target.classLiveLayout = null;
    target.courseTvSelect = null;
    target.recCourseSelected = null;
    target.courseTvHot = null;
    target.recCourseHot = null;
    target.toLiveListIcon = null;
    target.broadcast_tv = null;
    target.all_lin = null;
    target.broad_more = null;
    target.public_title_checkIn = null;
    target.public_title_right = null;
    target.countReceiveAffiche = null;
    target.course_more = null;
    target.course_hot_more = null;
    target.live_free_more = null;
    target.nodata_liveHot = null;
    target.nodata_courseSelected = null;
    target.nodata_courseHot = null;
    target.nodata_free = null;
    target.freeLayout = null;
    target.hotLiveLayout = null;
    target.lastHistoryImg = null;
    target.lastHistoryTitle = null;
    target.lastHistoryName = null;
    target.lastHistoryToStudy = null;
    target.lastHistoryLin = null;
    target.hotLayout = null;
    target.courseLayout = null;
    target.cancel_icon = null;
    target.classLiveListView = null;
    target.courseListRefresh = null;
    target.observableScrollView = null;
    target.llTop = null;
    target.fl_banner = null;
    target.rl_information = null;

    // Each anonymous listener captures target, so the views would keep the fragment reachable
    // until their listeners are removed; every listener is cleared before its holding field is
    // nulled, because the field is the only way back to the view.
    view2131299163.setOnClickListener(null);
    view2131299163 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131298608.setOnClickListener(null);
    view2131298608 = null;
    view2131298610.setOnClickListener(null);
    view2131298610 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131298070.setOnClickListener(null);
    view2131298070 = null;
    view2131298021.setOnClickListener(null);
    view2131298021 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131299161.setOnClickListener(null);
    view2131299161 = null;

    // Cleared last so the null check at the top of unbind fires on any repeated call.
    this.target = null;
  }
}

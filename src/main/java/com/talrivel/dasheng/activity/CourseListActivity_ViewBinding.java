/*
 * Connects CourseListActivity to its layout: the constructor looks up each view by id, stores it
 * in the matching field of the target, and routes clicks on the back button, the three filter
 * headers and the teacher entry to onViewClicked. unbind reverses this, clearing the fields and
 * click listeners, and may be called only once.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class CourseListActivity_ViewBinding<T extends CourseListActivity>implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the teacher entry has no field
   * on the activity, so its only reference is here.
   */
  private View courseListTitleBackView;

  private View classificationLayoutView;

  private View sortLayoutView;

  private View filterLayoutView;

  private View teacherListView;

  @UiThread
  public CourseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout, and castView throws the same way when the view has another type.
    view = Utils.findRequiredView(source, R.id.courseList_title_back, "field 'courseListTitleBack' and method 'onViewClicked'");
    target.courseListTitleBack = Utils.castView(view, R.id.courseList_title_back, "field 'courseListTitleBack'", ImageView.class);
    courseListTitleBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset posted by the
    // previous click has run, so a rapid second tap does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here.
    target.courseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.courseList_recyclerView, "field 'courseListRecyclerView'", RecyclerView.class);
    target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
    target.classificationText = Utils.findRequiredViewAsType(source, R.id.classification_text, "field 'classificationText'", TextView.class);
    target.classificationImage = Utils.findRequiredViewAsType(source, R.id.classification_image, "field 'classificationImage'", ImageView.class);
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
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    target.filterImage = Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filterImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout' and method 'onViewClicked'");
    target.filterLayout = Utils.castView(view, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classificationTitle = Utils.findRequiredViewAsType(source, R.id.classification_title, "field 'classificationTitle'", LinearLayout.class);
    target.courseListTitleBottomLine = Utils.findRequiredViewAsType(source, R.id.courseList_title_bottom_line, "field 'courseListTitleBottomLine'", TextView.class);
    target.courseTitleName = Utils.findRequiredViewAsType(source, R.id.courseList_subjectName, "field 'courseTitleName'", TextView.class);
    target.searchCourse = Utils.findRequiredViewAsType(source, R.id.search_course, "field 'searchCourse'", EditText.class);
    // Only the click method is bound for this id; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.teacher_list, "method 'onViewClicked'");
    teacherListView = view;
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
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.courseListTitleBack = null;
    target.courseListRecyclerView = null;
    target.courseListRefresh = null;
    target.classificationText = null;
    target.classificationImage = null;
    target.classificationLayout = null;
    target.sortText = null;
    target.sortImage = null;
    target.sortLayout = null;
    target.filterText = null;
    target.filterImage = null;
    target.filterLayout = null;
    target.classificationTitle = null;
    target.courseListTitleBottomLine = null;
    target.courseTitleName = null;
    target.searchCourse = null;

    // Listeners are removed through the stored views, since the activity fields were just cleared
    // and the teacher entry never had one.
    courseListTitleBackView.setOnClickListener(null);
    courseListTitleBackView = null;
    classificationLayoutView.setOnClickListener(null);
    classificationLayoutView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
    teacherListView.setOnClickListener(null);
    teacherListView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}

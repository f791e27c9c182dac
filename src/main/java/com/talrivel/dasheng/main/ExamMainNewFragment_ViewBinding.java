/*
 * Connects ExamMainNewFragment to its layout. The constructor looks up each view by resource id,
 * stores it in the fragment's fields, and gives six views click listeners that all call
 * onViewClicked, which then switches on the view id. Four of the clickable views are also fields,
 * while anchorage and to_subject_major are held only by this object. unbind reverses the work
 * once, nulling the fragment fields and detaching every listener.
 */
package com.talrivel.dasheng.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.talrivel.dasheng.R;

/**
 * Holds the fragment as target until unbind clears it; the clickable views are kept here so their
 * listeners can be removed later.
 */
public class ExamMainNewFragment_ViewBinding<T extends com.talrivel.dasheng.main.ExamMainNewFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the six view fields holds one clickable view for unbind to detach.
   */
  private View view2131299080;

  private View view2131299431;

  private View view2131297249;

  private View view2131298754;

  private View view2131296444;

  private View view2131299167;

  public ExamMainNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain every one of these views.
    target.toolbarPublicBack = Utils.findRequiredViewAsType(source, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
    target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
    target.examtext = Utils.findRequiredViewAsType(source, R.id.examtext, "field 'examtext'", TextView.class);
    target.circleWaveview = Utils.findRequiredViewAsType(source, R.id.circle_waveview, "field 'circleWaveview'", WaveView.class);
    target.examRightPercent = Utils.findRequiredViewAsType(source, R.id.exam_right_percent, "field 'examRightPercent'", TextView.class);
    target.examTotalNum = Utils.findRequiredViewAsType(source, R.id.exam_totalNum, "field 'examTotalNum'", TextView.class);
    target.examScore = Utils.findRequiredViewAsType(source, R.id.exam_score, "field 'examScore'", TextView.class);
    target.examPaperNum = Utils.findRequiredViewAsType(source, R.id.exam_paperNum, "field 'examPaperNum'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.exam_time = Utils.findRequiredViewAsType(source, R.id.exam_time, "field 'exam_time'", LinearLayout.class);
    // The view is found once and used both for the field, after a checked cast, and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.test_sites, "field 'test_sites' and method 'onViewClicked'");
    target.test_sites = Utils.castView(view, R.id.test_sites, "field 'test_sites'", LinearLayout.class);
    view2131299080 = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_test, "field 'wrong_test' and method 'onViewClicked'");
    target.wrong_test = Utils.castView(view, R.id.wrong_test, "field 'wrong_test'", LinearLayout.class);
    view2131299431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_group, "field 'free_group' and method 'onViewClicked'");
    target.free_group = Utils.castView(view, R.id.free_group, "field 'free_group'", LinearLayout.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_test, "field 'real_test' and method 'onViewClicked'");
    target.real_test = Utils.castView(view, R.id.real_test, "field 'real_test'", LinearLayout.class);
    view2131298754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_lin = Utils.findRequiredViewAsType(source, R.id.title_lin, "field 'title_lin'", LinearLayout.class);
    // These two views are bound only for clicks, so no fragment field refers to them.
    view = Utils.findRequiredView(source, R.id.anchorage, "method 'onViewClicked'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_subject_major, "method 'onViewClicked'");
    view2131299167 = view;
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
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarPublicBack = null;
    target.toolbarPublicTitle = null;
    target.examtext = null;
    target.circleWaveview = null;
    target.examRightPercent = null;
    target.examTotalNum = null;
    target.examScore = null;
    target.examPaperNum = null;
    target.num = null;
    target.exam_time = null;
    target.test_sites = null;
    target.wrong_test = null;
    target.free_group = null;
    target.real_test = null;
    target.title_lin = null;

    // Detaching the listeners drops their references to the fragment before the stored views are
    // released.
    view2131299080.setOnClickListener(null);
    view2131299080 = null;
    view2131299431.setOnClickListener(null);
    view2131299431 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131298754.setOnClickListener(null);
    view2131298754 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131299167.setOnClickListener(null);
    view2131299167 = null;

    this.target = null;
  }
}

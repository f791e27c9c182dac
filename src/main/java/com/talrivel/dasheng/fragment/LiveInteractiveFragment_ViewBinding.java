/*
 * Connects LiveInteractiveFragment to its inflated layout. The constructor finds three views by id
 * and stores them in the fragment's fields, then gives each of eleven buttons a click listener
 * that forwards the clicked view to onViewClicked, where the view's id picks the action. unbind
 * undoes this once: it clears the fragment fields, detaches every listener and drops the saved
 * views, so it must come after the constructor and only once.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

/**
 * T is any LiveInteractiveFragment type, so the fragment's fields and onViewClicked can be reached
 * without a cast.
 */
public class LiveInteractiveFragment_ViewBinding<T extends LiveInteractiveFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the sign that bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Each view field keeps one clickable view so that unbind can remove its listener later; the
   * eleven fields pair one to one with the listener blocks in the constructor.
   */
  private View view2131298081;

  private View view2131298086;

  private View view2131298069;

  private View view2131296798;

  private View view2131296799;

  private View view2131296815;

  private View view2131296793;

  private View view2131296813;

  private View view2131298729;

  private View view2131298730;

  private View view2131298728;

  public LiveInteractiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.liveClassListView = Utils.findRequiredViewAsType(source, R.id.live_class_list_view, "field 'liveClassListView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RadioGroup.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.course_detail_bottom_line, "field 'bottomLine'", RadioGroup.class);
    // One local is reused for all eleven lookups; each view is copied into its own field before
    // the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.live_qus, "method 'onViewClicked'");
    view2131298081 = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier click is still
    // pending, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // live_test and live_form get listeners too, though onViewClicked does nothing for them.
    view = Utils.findRequiredView(source, R.id.live_test, "method 'onViewClicked'");
    view2131298086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_form, "method 'onViewClicked'");
    view2131298069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The course-detail buttons are bound even in live mode, so their layout ids must exist in
    // every layout this fragment inflates.
    view = Utils.findRequiredView(source, R.id.course_detail_directory_download_rbt, "method 'onViewClicked'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_feedback_rbt, "method 'onViewClicked'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_share_rbt, "method 'onViewClicked'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_advisory, "method 'onViewClicked'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_question_rbt, "method 'onViewClicked'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three buttons all reach LiveDetailNewAct through onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
    view2131298729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_share, "method 'onViewClicked'");
    view2131298730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_consult, "method 'onViewClicked'");
    view2131298728 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work starts, so even a failed unbind counts as done.
    this.target = null;

    // Nulling the fragment's fields lets the view tree be collected while the fragment lives on.
    target.liveClassListView = null;
    target.llTop = null;
    target.bottomLine = null;

    // Each listener is removed before its view is dropped, so the old views no longer refer back
    // to the fragment.
    view2131298081.setOnClickListener(null);
    view2131298081 = null;
    view2131298086.setOnClickListener(null);
    view2131298086 = null;
    view2131298069.setOnClickListener(null);
    view2131298069 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131298729.setOnClickListener(null);
    view2131298729 = null;
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
    view2131298728.setOnClickListener(null);
    view2131298728 = null;
  }
}

/*
 * Finds CourseExamActivity's title text and question pager in a source view and sends clicks on
 * the back, answer card and submit views to the activity's onViewClicked, which tells them apart
 * by view id. unbind clears the two fields and removes the three listeners and the held views. It
 * throws IllegalStateException if called a second time.
 */
package com.talrivel.dasheng.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class CourseExamActivity_ViewBinding<T extends CourseExamActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held only so unbind can remove their listeners; the activity has
   * no fields for them.
   */
  private View examBackView;

  private View questionCardView;

  private View putQuestionView;

  public CourseExamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_titleName, "field 'examTitleName'", TextView.class);
    target.examViewpager = Utils.findRequiredViewAsType(source, R.id.exam_viewpager, "field 'examViewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.exam_back, "method 'onViewClicked'");
    examBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap does not open a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_question_card, "method 'onViewClicked'");
    questionCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_put_question, "method 'onViewClicked'");
    putQuestionView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examTitleName = null;
    target.examViewpager = null;

    examBackView.setOnClickListener(null);
    examBackView = null;
    questionCardView.setOnClickListener(null);
    questionCardView = null;
    putQuestionView.setOnClickListener(null);
    putQuestionView = null;

    this.target = null;
  }
}

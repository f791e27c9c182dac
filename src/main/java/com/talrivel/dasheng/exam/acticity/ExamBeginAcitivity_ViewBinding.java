/*
 * Connects the exam answering layout to ExamBeginAcitivity through ButterKnife. It assigns seven
 * view fields and routes seven clickable views to the activity's single onViewClicked, which must
 * tell them apart by id: exam_setting, exam_answer_time, exam_true_answer_time,
 * exam_change_answer, exam_back, exam_question_card and exam_put_question. Every lookup requires
 * its id to be present in source, or binding fails with an exception. unbind clears the fields and
 * detaches every listener, and it throws if the bindings are already cleared.
 */
package com.talrivel.dasheng.exam.acticity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ExamBeginAcitivity_ViewBinding<T extends ExamBeginAcitivity> implements Unbinder {
  protected T target;

  /**
   * Each click-view field keeps the view whose listener unbind must remove; four of these views
   * are also activity fields, while back, question card and put question are held only here.
   */
  private View examSettingClickView;

  private View examAnswerTimeClickView;

  private View examTrueAnswerTimeClickView;

  private View examChangeAnswerClickView;

  private View examBackClickView;

  private View examQuestionCardClickView;

  private View examPutQuestionClickView;

  public ExamBeginAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_titleName, "field 'examTitleName'", TextView.class);
    // The view is fetched with findRequiredView and then castView, rather than with a typed
    // lookup, so the untyped reference receives the listener while the field gets an ImageView.
    view = Utils.findRequiredView(source, R.id.exam_setting, "field 'examSetting' and method 'onViewClicked'");
    target.examSetting = Utils.castView(view, R.id.exam_setting, "field 'examSetting'", ImageView.class);
    examSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examViewpager = Utils.findRequiredViewAsType(source, R.id.exam_viewpager, "field 'examViewpager'", ViewPager.class);
    // Both answer-time labels are clickable TextViews and share the one click handler.
    view = Utils.findRequiredView(source, R.id.exam_answer_time, "field 'examAnswerTime' and method 'onViewClicked'");
    target.examAnswerTime = Utils.castView(view, R.id.exam_answer_time, "field 'examAnswerTime'", TextView.class);
    examAnswerTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_true_answer_time, "field 'examTrueAnswerTime' and method 'onViewClicked'");
    target.examTrueAnswerTime = Utils.castView(view, R.id.exam_true_answer_time, "field 'examTrueAnswerTime'", TextView.class);
    examTrueAnswerTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exam_bottom_btn bar goes into the activity field bottomBtn, a different field name from
    // the one the analysis screen's binding uses for the same id.
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.exam_bottom_btn, "field 'bottomBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exam_change_answer, "field 'examChangeAnswer' and method 'onViewClicked'");
    target.examChangeAnswer = Utils.castView(view, R.id.exam_change_answer, "field 'examChangeAnswer'", LinearLayout.class);
    examChangeAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.exam_back, "method 'onViewClicked'");
    examBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_question_card, "method 'onViewClicked'");
    examQuestionCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_put_question, "method 'onViewClicked'");
    examPutQuestionClickView = view;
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
    // target is nulled at the end, so a repeated unbind fails here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examTitleName = null;
    target.examSetting = null;
    target.examViewpager = null;
    target.examAnswerTime = null;
    target.examTrueAnswerTime = null;
    target.bottomBtn = null;
    target.examChangeAnswer = null;

    // Detaching the listeners drops the references that point back to the activity, and nulling
    // each view afterwards means these objects hold none of the layout.
    examSettingClickView.setOnClickListener(null);
    examSettingClickView = null;
    examAnswerTimeClickView.setOnClickListener(null);
    examAnswerTimeClickView = null;
    examTrueAnswerTimeClickView.setOnClickListener(null);
    examTrueAnswerTimeClickView = null;
    examChangeAnswerClickView.setOnClickListener(null);
    examChangeAnswerClickView = null;
    examBackClickView.setOnClickListener(null);
    examBackClickView = null;
    examQuestionCardClickView.setOnClickListener(null);
    examQuestionCardClickView = null;
    examPutQuestionClickView.setOnClickListener(null);
    examPutQuestionClickView = null;

    this.target = null;
  }
}

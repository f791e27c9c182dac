/*
 * Connects the exam analysis layout to ExamAnalysisActivity through ButterKnife. The constructor
 * looks up each view by id, stores it in the activity's package-visible fields, and attaches click
 * listeners that all forward to the activity's onViewClicked, which tells the views apart by id.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.talrivel.dasheng.exam.acticity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ExamAnalysisActivity_ViewBinding<T extends ExamAnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the activity fields alone
   * would miss click-only views such as the back button.
   */
  private View analysisToReportClickView;

  private View examBottomEvalClickView;

  private View analysisBackClickView;

  private View analysisQuestionCorrectionClickView;

  private View analysisQuestionCardClickView;

  public ExamAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting the description string when the id is missing
    // from source, so every id here must exist in the layout.
    target.analysisViewpager = Utils.findRequiredViewAsType(source, R.id.analysis_viewpager, "field 'analysisViewpager'", ViewPager.class);
    target.analysisToReportTv = Utils.findRequiredViewAsType(source, R.id.analysis_to_report_tv, "field 'analysisToReportTv'", TextView.class);
    // A view that is both a field and a click target is fetched untyped first and then cast, so
    // the same reference can receive the listener.
    view = Utils.findRequiredView(source, R.id.analysis_to_report, "field 'analysisToReport' and method 'onViewClicked'");
    target.analysisToReport = Utils.castView(view, R.id.analysis_to_report, "field 'analysisToReport'", LinearLayout.class);
    analysisToReportClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap does not start two screens or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_titleName, "field 'examTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_bottom_eval, "field 'examBottomEval' and method 'onViewClicked'");
    target.examBottomEval = Utils.castView(view, R.id.exam_bottom_eval, "field 'examBottomEval'", Button.class);
    examBottomEvalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examBottomBtn = Utils.findRequiredViewAsType(source, R.id.exam_bottom_btn, "field 'examBottomBtn'", LinearLayout.class);
    // The back button has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.analysis_back, "method 'onViewClicked'");
    analysisBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_question_correction, "method 'onViewClicked'");
    analysisQuestionCorrectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_question_card, "method 'onViewClicked'");
    analysisQuestionCardClickView = view;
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
    // target is cleared at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.analysisViewpager = null;
    target.analysisToReportTv = null;
    target.analysisToReport = null;
    target.examTitleName = null;
    target.examBottomEval = null;
    target.examBottomBtn = null;

    // Removing the listeners drops the references that lead back to the activity.
    analysisToReportClickView.setOnClickListener(null);
    analysisToReportClickView = null;
    examBottomEvalClickView.setOnClickListener(null);
    examBottomEvalClickView = null;
    analysisBackClickView.setOnClickListener(null);
    analysisBackClickView = null;
    analysisQuestionCorrectionClickView.setOnClickListener(null);
    analysisQuestionCorrectionClickView = null;
    analysisQuestionCardClickView.setOnClickListener(null);
    analysisQuestionCardClickView = null;

    this.target = null;
  }
}

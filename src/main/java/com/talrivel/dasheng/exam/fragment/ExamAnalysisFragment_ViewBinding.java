/*
 * Looks up the views of an exam analysis screen inside a root view and stores them in the fields
 * of an ExamAnalysisFragment, then clears them again on request. The constructor must run after
 * the fragment's layout is inflated, because every lookup is required. Unbind reverses the binding
 * once and only once. The target reference is the state the two methods share, and it records
 * whether the binding is still live.
 */
package com.talrivel.dasheng.exam.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

/**
 * Typed by T so that the same binding works for any ExamAnalysisFragment subclass.
 */
public class ExamAnalysisFragment_ViewBinding<T extends ExamAnalysisFragment> implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what makes a second unbind fail.
   */
  protected T target;

  /**
   * Each lookup uses ButterKnife's required-view helper. It throws an IllegalStateException naming
   * the field (the quoted string) when the id is absent from source or the view is not of the
   * given class. So one layout mismatch aborts the whole binding, and the fields assigned before
   * it stay set.
   */
  public ExamAnalysisFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.analysisTypeName = Utils.findRequiredViewAsType(source, R.id.analysis_typeName, "field 'analysisTypeName'", TextView.class);
    target.analysisQuestionIndex = Utils.findRequiredViewAsType(source, R.id.analysis_question_index, "field 'analysisQuestionIndex'", TextView.class);
    target.analysisTotalquestionCount = Utils.findRequiredViewAsType(source, R.id.analysis_totalquestionCount, "field 'analysisTotalquestionCount'", TextView.class);
    target.analysisContentToolBar = Utils.findRequiredViewAsType(source, R.id.analysis_content_toolBar, "field 'analysisContentToolBar'", Toolbar.class);
    target.analysisQuestionContentTv = Utils.findRequiredViewAsType(source, R.id.analysis_question_content_tv, "field 'analysisQuestionContentTv'", TextView.class);
    target.examRightAnswer = Utils.findRequiredViewAsType(source, R.id.exam_right_answer, "field 'examRightAnswer'", TextView.class);
    target.userExamGrade = Utils.findRequiredViewAsType(source, R.id.user_exam_grade, "field 'userExamGrade'", TextView.class);
    // The id answer_list feeds the field rightAnswerList, whose name differs from the id, so
    // renaming either side must keep this pairing.
    target.rightAnswerList = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'rightAnswerList'", RecyclerView.class);
    target.userAnswerList = Utils.findRequiredViewAsType(source, R.id.user_answer_list, "field 'userAnswerList'", RecyclerView.class);
    target.examIsRight = Utils.findRequiredViewAsType(source, R.id.exam_is_right, "field 'examIsRight'", ImageView.class);
    target.examRightAnswerLl = Utils.findRequiredViewAsType(source, R.id.exam_right_answer_ll, "field 'examRightAnswerLl'", LinearLayout.class);
    target.userExamGradeLayout = Utils.findRequiredViewAsType(source, R.id.user_exam_grade_layout, "field 'userExamGradeLayout'", LinearLayout.class);
    target.answerListLayout = Utils.findRequiredViewAsType(source, R.id.answer_list_layout, "field 'answerListLayout'", LinearLayout.class);
    target.userAnswerListLayout = Utils.findRequiredViewAsType(source, R.id.user_answer_list_layout, "field 'userAnswerListLayout'", LinearLayout.class);
    target.examYourAnswer = Utils.findRequiredViewAsType(source, R.id.exam_your_answer, "field 'examYourAnswer'", TextView.class);
    target.examYourIsRight = Utils.findRequiredViewAsType(source, R.id.exam_your_is_right, "field 'examYourIsRight'", ImageView.class);
    target.examYourAnswerLl = Utils.findRequiredViewAsType(source, R.id.exam_your_answer_ll, "field 'examYourAnswerLl'", LinearLayout.class);
    target.analysisContent = Utils.findRequiredViewAsType(source, R.id.analysis_content, "field 'analysisContent'", TextView.class);
    target.examPointTitle = Utils.findRequiredViewAsType(source, R.id.exam_point_title, "field 'examPointTitle'", TextView.class);
    target.examPointContent = Utils.findRequiredViewAsType(source, R.id.exam_point_content, "field 'examPointContent'", TextView.class);
    // Typed as NestedScrollView, so swapping this container in the layout for another ViewGroup
    // makes the type check in the lookup fail.
    target.analysisAnswerTypeLayout = Utils.findRequiredViewAsType(source, R.id.analysis_answerType_layout, "field 'analysisAnswerTypeLayout'", NestedScrollView.class);
    target.analysisRecyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_recyclerView, "field 'analysisRecyclerView'", RecyclerView.class);
    // The score entry is an EditText, the only input field among this screen's bindings.
    target.examScoreUser = Utils.findRequiredViewAsType(source, R.id.exam_score_user, "field 'examScoreUser'", EditText.class);
    target.userInputScore = Utils.findRequiredViewAsType(source, R.id.user_input_score, "field 'userInputScore'", LinearLayout.class);
    target.examScoreTrunk = Utils.findRequiredViewAsType(source, R.id.exam_score_trunk, "field 'examScoreTrunk'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing it lets the rest of the method null the fields
    // after this.target is already null.
    T target = this.target;
    // Guards against a double unbind: the first call sets target to null, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the fragment does not keep the old view tree alive after its
    // view is destroyed. This list must match the set of fields assigned in the constructor.
    target.analysisTypeName = null;
    target.analysisQuestionIndex = null;
    target.analysisTotalquestionCount = null;
    target.analysisContentToolBar = null;
    target.analysisQuestionContentTv = null;
    target.examRightAnswer = null;
    target.userExamGrade = null;
    target.rightAnswerList = null;
    target.userAnswerList = null;
    target.examIsRight = null;
    target.examRightAnswerLl = null;
    target.userExamGradeLayout = null;
    target.answerListLayout = null;
    target.userAnswerListLayout = null;
    target.examYourAnswer = null;
    target.examYourIsRight = null;
    target.examYourAnswerLl = null;
    target.analysisContent = null;
    target.examPointTitle = null;
    target.examPointContent = null;
    target.analysisAnswerTypeLayout = null;
    target.analysisRecyclerView = null;
    target.examScoreUser = null;
    target.userInputScore = null;
    target.examScoreTrunk = null;
  }
}

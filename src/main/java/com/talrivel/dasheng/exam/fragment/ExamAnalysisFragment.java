/*
 * Builds the analysis page for one question from fragment arguments: stem, correct answer, the
 * user's answer with a right/wrong mark, score and analysis. Type 6 questions become a list of
 * header and detail sections, one pair per sub-question. Other types read only the first
 * sub-question. In self-evaluation mode an essay shows a score box; each edit is checked against
 * the question's score and reported over EventBus, plus an ExamEvalMsg when valid. All work
 * happens in initView; the other overrides return constants or do nothing.
 */
package com.talrivel.dasheng.exam.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.exam.adapter.ExamOptionAnalysisAdapter;
import com.talrivel.dasheng.exam.adapter.ExamSubTrunkAnalysisAdapter;
import com.talrivel.dasheng.exam.entity.ExamEvalMsg;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamSection2;
import com.talrivel.dasheng.util.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.talrivel.dasheng.exam.fragment.ExamContentFragment.emptyIfNull;
import static com.talrivel.dasheng.exam.fragment.ExamContentFragment.rich;
import static com.talrivel.dasheng.exam.fragment.ExamContentFragment.rightAnswer;
import static com.talrivel.dasheng.exam.fragment.ExamContentFragment.trunk;

/**
 * 答案解析：一道题一页，显示正确答案、你的答案、得分和解析；综合题逐个子题列出。
 * 自评(EXAM_EVAL_KEY)时问答题可填自评分，分值错误时告诉解析页(what SCORE_INPUT_ERROR，arg1 为从 1 起的页码)，正确时为 SCORE_INPUT_BINGO
 */
public class ExamAnalysisFragment extends BaseFragment {
    TextView analysisTypeName;
    TextView analysisQuestionIndex;
    TextView analysisTotalquestionCount;
    Toolbar analysisContentToolBar;
    TextView analysisQuestionContentTv;
    TextView examRightAnswer;
    TextView userExamGrade;
    RecyclerView rightAnswerList;
    RecyclerView userAnswerList;
    ImageView examIsRight;
    LinearLayout examRightAnswerLl;
    LinearLayout userExamGradeLayout;
    LinearLayout answerListLayout;
    LinearLayout userAnswerListLayout;
    TextView examYourAnswer;
    ImageView examYourIsRight;
    LinearLayout examYourAnswerLl;
    TextView analysisContent;
    TextView examPointTitle;
    TextView examPointContent;
    NestedScrollView analysisAnswerTypeLayout;
    RecyclerView analysisRecyclerView;
    EditText examScoreUser;
    LinearLayout userInputScore;
    TextView examScoreTrunk;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_analysis;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {
        // Arguments must exist and carry EXAM_DATA, EXAM_NOW_NUM and EXAM_TOTAL_NUM, otherwise the
        // casts and calls below fail.
        Bundle args = getArguments();
        ExamQuestionEntity.EntityBean.ListBean data = (ExamQuestionEntity.EntityBean.ListBean) args.getSerializable(Constant.EXAM_DATA);
        boolean isEval = args.getBoolean(Constant.EXAM_EVAL_KEY);
        // EXAM_NOW_NUM is 1-based and page is 0-based. For example, 3 gives page 2, which is shown
        // as 3 and later sent back as 3 in arg1.
        int page = args.getInt(Constant.EXAM_NOW_NUM) - 1;
        analysisQuestionIndex.setText(String.valueOf(page + 1));
        analysisTotalquestionCount.setText(String.valueOf(args.getInt(Constant.EXAM_TOTAL_NUM)));
        ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean content = data.getExamQuestion().getTemplateContent();
        int type = content.getType();
        analysisTypeName.setText(ExamContentFragment.typeName(type));
        // A null sub-question list becomes an empty one, so the loop and isEmpty check below need
        // no null test.
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean> subs =
                content.getSubTrunkList() == null ? Collections.emptyList() : content.getSubTrunkList();
        analysisRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The exam-point title and content are hidden for every question type.
        examPointTitle.setVisibility(View.GONE);
        examPointContent.setVisibility(View.GONE);
        if (type == 6) {
            // 综合题：子题题干为头部，其后是子题解析；自评只列问答子题
            analysisAnswerTypeLayout.setVisibility(View.GONE);
            rich(trunk(content), analysisQuestionContentTv, this);
            List<ExamSection2> sections = new ArrayList<>();
            for (ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean sub : subs) {
                if (isEval && sub.getType() != 5) continue;
                // Each kept sub-question adds two rows: a header with its stem ("" when null) and
                // an item holding the sub itself. Three kept subs therefore make six rows.
                sections.add(new ExamSection2(true, emptyIfNull(trunk(sub))));
                sections.add(new ExamSection2(sub));
            }
            analysisRecyclerView.setAdapter(new ExamSubTrunkAnalysisAdapter(R.layout.item_exam_sub_analysis,
                    R.layout.item_exam_sub_analysis_head, sections, data.getQuestionId(), type, isEval));
            // Returning here skips the single-question panel, which a type 6 page does not use.
            return;
        }
        // With no sub-question there is no answer data, so only index, total and type name stay
        // filled.
        if (subs.isEmpty()) return;
        ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean sub = subs.get(0);
        String stem = trunk(content);
        // Prefers the question's own stem and falls back to the first sub-question's stem when
        // that is null.
        rich(stem != null ? stem : trunk(sub), analysisQuestionContentTv, this);
        ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean.UserAnswerJsonBean user = sub.getUserAnswerJson();
        String yourAnswer = "";
        boolean right = false;
        // With no saved user answer, yourAnswer stays "" and right stays false, so non-essays show
        // the wrong mark and the grade text is left as it is.
        if (user != null) {
            // A type 4 answer whose blank list is null fails this test and falls through to the
            // option-list branch below.
            if (type == 4 && user.getBlankAnswerMapList() != null) {
                List<String> blanks = new ArrayList<>();
                // Starts true and is ANDed with each blank's status, so one wrong blank makes it
                // false. An empty list counts as right. Answers join with "；", e.g. "a" and ""
                // give "a；".
                right = true;
                for (ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean.UserAnswerJsonBean.BlankAnswerMapListBean b : user.getBlankAnswerMapList()) {
                    blanks.add(emptyIfNull(b.getAnswer()));
                    right &= b.isStatus();
                }
                yourAnswer = TextUtils.join("；", blanks);
            } else if (type == 5) {
                // For essays right stays false, but the mark is hidden further down, so it never
                // shows.
                yourAnswer = emptyIfNull(user.getSpecialAnswer());
            } else if (user.getAnswerOptList() != null) {
                yourAnswer = TextUtils.join(",", user.getAnswerOptList());
                // Choices join their letters with commas, e.g. "A,C", and take correctness from
                // the entity's own flag.
                right = user.isOptAnswer();
            }
            userExamGrade.setText(user.getUserScore());
        }
        // Types 1 to 3 have options; the final argument tells the adapter whether the question is
        // type 2.
        if (type <= 3) {
            // 选项列表，用户选过的字母高亮
            analysisRecyclerView.setAdapter(new ExamOptionAnalysisAdapter(0, sub.getOptionContextList(), getContext(), yourAnswer, type == 2));
        } else {
            analysisRecyclerView.setVisibility(View.GONE);
        }
        examRightAnswer.setText(rightAnswer(sub, type));
        examYourAnswer.setText(yourAnswer);
        examIsRight.setVisibility(View.GONE);
        answerListLayout.setVisibility(View.GONE);
        userAnswerListLayout.setVisibility(View.GONE);
        // Essays have no right/wrong mark, so only other types show it.
        examYourIsRight.setVisibility(type == 5 ? View.GONE : View.VISIBLE);
        examYourIsRight.setBackgroundResource(right ? R.drawable.answer_right : R.drawable.answer_wrong);
        rich(sub.getAnalyzeContext(), analysisContent, this);
        // The score box appears only in self-evaluation mode for an essay; the same condition
        // gates the listener below.
        userInputScore.setVisibility(isEval && type == 5 ? View.VISIBLE : View.GONE);
        if (isEval && type == 5) {
            // Shows the question's full score, which is the upper bound the input is checked
            // against.
            examScoreTrunk.setText(String.valueOf(sub.getScore()));
            examScoreUser.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString().trim();
                    // Clearing the box posts nothing, so the last posted score stands.
                    if (TextUtils.isEmpty(text)) return;
                    // Integer.parseInt accepts only whole numbers within int range; text such as
                    // "2.5" throws NumberFormatException here.
                    int score = Integer.parseInt(text);
                    Message msg = new Message();
                    // Accepts 0 to the full score inclusive. With a full score of 10, input 12
                    // posts SCORE_INPUT_ERROR with arg1 set to the 1-based page and sends no
                    // ExamEvalMsg.
                    if (score < 0 || score > sub.getScore()) {
                        showShortToast("您输入的分值错误,请检查重新输入");
                        msg.what = Constant.SCORE_INPUT_ERROR;
                        msg.arg1 = page + 1;
                        EventBus.getDefault().post(msg);
                        return;
                    }
                    // A valid score first posts SCORE_INPUT_BINGO, then an ExamEvalMsg carrying
                    // question id, type and the score.
                    msg.what = Constant.SCORE_INPUT_BINGO;
                    EventBus.getDefault().post(msg);
                    ExamEvalMsg eval = new ExamEvalMsg();
                    eval.questionId = data.getQuestionId();
                    eval.type = type;
                    eval.self_score = score;
                    EventBus.getDefault().post(eval);
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void doRetry() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(Object datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    public void applyResult() {
    }
}

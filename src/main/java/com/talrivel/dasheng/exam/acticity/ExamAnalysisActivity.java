/*
 * Shows an exam's question analysis as swipeable pages and, in self-evaluation mode, lets the user
 * score subjective questions and submit them. The question list arrives as a sticky DataEvent,
 * delivered once initView registers with EventBus. initData then builds one ExamAnalysisFragment
 * per page and hands the pages to the ViewPager. Meanwhile the presenter fetches the answer card,
 * which setExamCard turns into a popup that jumps to a page. Self scores and score-input results
 * arrive as EventBus messages: an input error locks paging onto the faulty page until a success
 * message clears it, and a successful submission opens the report screen.
 */
package com.talrivel.dasheng.exam.acticity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.adapter.QuestionPagerAdapter;
import com.talrivel.dasheng.exam.contract.ExamSelfEvalContract;
import com.talrivel.dasheng.exam.entity.DataEvent;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity2;
import com.talrivel.dasheng.exam.entity.ExamCardSection;
import com.talrivel.dasheng.exam.entity.ExamEvalMsg;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.QuestionContentEntity;
import com.talrivel.dasheng.exam.fragment.ExamAnalysisFragment;
import com.talrivel.dasheng.exam.presenter.ExamSelfEvalPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.widget.ExamAnalysisCardPop;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamAnalysisActivity extends BaseActivity<ExamSelfEvalPresenter, PublicEntity> implements ExamSelfEvalContract.View, ViewPager.OnPageChangeListener {


    ViewPager analysisViewpager;
    TextView analysisToReportTv;
    LinearLayout analysisToReport;
    TextView examTitleName;
    Button examBottomEval;
    LinearLayout examBottomBtn;
    //做题自评
    private boolean isEval;
    //做题试卷ID
    private int recordId;
    //评分出错时要返回的题号
    private int pageIndex;

    /**
     * Page list shared with the ViewPager adapter; initData reuses and clears it, so a rebuild
     * never keeps stale pages.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Set only by onDataEvent; initData and the correction click dereference it, so the sticky
     * event must have been delivered before either runs.
     */
    private List<ExamQuestionEntity.EntityBean.ListBean> datas;
    private int examType;
    private ExamAnalysisCardPop examCardPop;
    /**
     * Number of self-evaluation pages; initData increments it and getTotalQuestion reads it.
     */
    private int questionCount;
    /**
     * Latest self score per question id, created only in self-evaluation mode; a repeated id
     * replaces its earlier score, and the evaluate button refuses to submit while the map is
     * empty.
     */
    private Map<Integer, Integer> selfEvalMap;
    private ExamSelfEvalPresenter examSelfEvalPresenter;

    private boolean isInputError;           //评分是否输入出错
    private boolean isHistoryFrom;            //是否从历史试卷来的题解
    private ArrayList<QuestionContentEntity.EntityBean.ExamPaperQuestionTypeListBean.ExamPaperQuestionListBean> questionsBeanArrayList;
    private boolean booleanExtra;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.analysis_stateView);
    }


    /**
     * Creates the presenter and also keeps it in examSelfEvalPresenter, which initView and the
     * click handler use directly.
     */
    @Override
    public ExamSelfEvalPresenter getPresenter() {
        return examSelfEvalPresenter = new ExamSelfEvalPresenter(this);
    }

    @Override
    protected void initView() {
        RichText.initCacheDir(this);
        examSelfEvalPresenter.attachView(this, this);
        // The guard is needed because EventBus throws if the same subscriber registers twice;
        // registering on the main thread also delivers any pending sticky DataEvent immediately,
        // which fills datas.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
        recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, 0);
        isEval = getIntent().getBooleanExtra(Constant.EXAM_EVAL_KEY, false);
        // Self-evaluation mode swaps the normal bottom bar for the single evaluate button, and the
        // history flag is read only outside this mode.
        if (isEval) {
            examTitleName.setText("真题自评");
            examBottomBtn.setVisibility(View.GONE);
            examBottomEval.setVisibility(View.VISIBLE);
        } else {
            isHistoryFrom = getIntent().getBooleanExtra(Constant.HISTORY_TO_ANALYSIS, false);
            if (examType==1){
                analysisToReportTv.setText(getString(R.string.exam_report));
            }
        }
        // The answer card is requested in both modes; its result comes back through setExamCard.
        examSelfEvalPresenter.getExamCard(recordId);
    }

    @Override
    protected void initData() {
        if (questionsBeanArrayList == null) {
            questionsBeanArrayList = new ArrayList<>();
        } else {
            questionsBeanArrayList.clear();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        analysisViewpager.addOnPageChangeListener(this);
        // Only type 5 entries, and the type 5 sub-items of type 6 entries, become pages; each such
        // sub-item adds a page that carries its whole parent entry. For datas [type 5, type 6 with
        // sub-items 5, 1, 5] this gives three pages numbered 1, 2, 3, and entries of any other
        // type are skipped.
        if (isEval) {
            selfEvalMap = new HashMap<>();
            int localNum = 0;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getExamQuestion().getTemplateContent().getType() == 5) {
                    // Each page's EXAM_TOTAL_NUM is set after the loop, to the number of pages.
                    questionCount = questionCount + 1;
                    localNum = localNum + 1;
                    ExamAnalysisFragment fragment = new ExamAnalysisFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.EXAM_NOW_NUM, localNum);
                    bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
                    bundle.putSerializable(Constant.EXAM_DATA, datas.get(i));
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else if (datas.get(i).getExamQuestion().getTemplateContent().getType() == 6) {
                    int size = datas.get(i).getExamQuestion().getTemplateContent().getSubTrunkList().size();
                    for (int j = 0; j < size; j++) {
                        if (datas.get(i).getExamQuestion().getTemplateContent().getSubTrunkList().get(j).getType() == 5) {
                            questionCount = questionCount + 1;
                            localNum = localNum + 1;
                            ExamAnalysisFragment fragment = new ExamAnalysisFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constant.EXAM_NOW_NUM, localNum);
                            bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
                            bundle.putSerializable(Constant.EXAM_DATA, datas.get(i));
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }
                    }

                }
            }
            for (Fragment f : fragments) f.getArguments().putInt(Constant.EXAM_TOTAL_NUM, fragments.size());
            QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            analysisViewpager.setAdapter(adapter);

        } else {
            // Review mode turns every entry into one page, numbered from 1, with the entry count
            // as the total.
            int totalNum = datas.size();
            int localNum = 0;
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                localNum = localNum + 1;
                ExamAnalysisFragment fragment = new ExamAnalysisFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.EXAM_TOTAL_NUM, totalNum);
                bundle.putInt(Constant.EXAM_NOW_NUM, localNum);
                bundle.putSerializable(Constant.EXAM_DATA, datas.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            analysisViewpager.setAdapter(adapter);
            // EXAM_QUESTION_INDEX is 1-based, so index 4 opens position 3 without animation; when
            // it is absent, the default -1 gives -2, which ViewPager clamps to the first page.
            int index = getIntent().getIntExtra(Constant.EXAM_QUESTION_INDEX, -1);
            analysisViewpager.setCurrentItem(index - 1, false);
        }
    }

    @Override
    public void setExamCard(ExamCardEntity2 examCardEntity2) {
        List<ExamCardSection> examCardSections = new ArrayList<>();
        int size = examCardEntity2.getEntity().getLayeredCardDataList().size();
        for (int i = 0; i < size; i++) {
            examCardSections.add(new ExamCardSection(true, examCardEntity2.getEntity().getLayeredCardDataList().get(i).getTemplateName()));
            int dataEntityList = examCardEntity2.getEntity().getLayeredCardDataList().get(i).getCardList().size();
            for (int j = 0; j < dataEntityList; j++) {
                examCardSections.add(new ExamCardSection(new ExamCardEntity(examCardEntity2.getEntity().getLayeredCardDataList().get(i).getCardList().get(j).getOrderlyIndex(),
                        examCardEntity2.getEntity().getLayeredCardDataList().get(i).getCardList().get(j).getScoreState())));
            }
        }
        examCardPop = new ExamAnalysisCardPop(this, examCardSections);
        // Card indexes are 1-based, so tapping card 5 selects page position 4.
        examCardPop.setOnCardItemClickListener(index -> analysisViewpager.setCurrentItem(index - 1, false));
    }


    /**
     * Returns the count built up by initData's self-evaluation loop; in review mode it stays 0.
     */
    public int getTotalQuestion() {

        return questionCount;
    }


    @Override
    public void showDataSuccess(PublicEntity datas) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
        bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
        startActivity(ExamExerciseReportActivity.class, bundle);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evalError(Message msg) {
        // SCORE_INPUT_ERROR carries the 1-based page of the bad score in arg1, which is where
        // onPageSelected later sends the user back; SCORE_INPUT_BINGO lifts the lock, and any
        // other what value is ignored.
        if (msg.what == Constant.SCORE_INPUT_ERROR) {
            pageIndex = msg.arg1;
            Log.i("zqmsg", "evalError: ---" + pageIndex);
            isInputError = true;
        } else if (msg.what == Constant.SCORE_INPUT_BINGO) {
            isInputError = false;
        }
    }

    @Override
    public void showDataError(String toastStr) {
        showShortToast(toastStr);
    }

    @Override
    public void unRegisterSomething() {
        // Releases RichText's cached resources and the EventBus registration; the isRegistered
        // check keeps a second call from throwing.
        RichText.clear(this);
        RichText.recycle();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_analysis;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.analysis_back:
                finish();
                break;
            case R.id.analysis_question_card:
                if (examCardPop != null) {
                    examCardPop.showPopupWindow(view);
                }
                break;
            case R.id.analysis_question_correction:
                // The current page position is used directly as an index into datas.
                int currentItem1 = analysisViewpager.getCurrentItem();
                int questionId = datas.get(currentItem1).getQuestionId();
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.EXAM_QUESTION_ID_KEY, questionId);
                startActivity(ErrorCorrectionActivity.class, bundle);
                break;
            case R.id.analysis_to_report:
                // When opened from the history list, the report is started fresh with
                // ANALYSIS_TO_REPORT set; otherwise finishing just returns to the previous screen.
                if (isHistoryFrom) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean(Constant.ANALYSIS_TO_REPORT, true);
                    bundle2.putInt(Constant.EXAM_TYPE_KEY, examType);
                    bundle2.putInt(Constant.EXAM_RECORD_ID, recordId);
                    startActivity(ExamExerciseReportActivity.class, bundle2);
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.exam_bottom_eval:
                // Submitting requires at least one recorded self score and no pending input error;
                // only then is examMark called for this record.
                if (!selfEvalMap.isEmpty()) {
                    if (isInputError) {
                        showShortToast("您输入的分值有误,请检查重新输入");
                    } else {
                        examSelfEvalPresenter.examMark(String.valueOf(recordId));
                    }
                } else {
                    showShortToast("您还没有任何自评分数!");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While a score error is pending, any page change is undone: 300 ms later the pager jumps
        // back to pageIndex - 1, since pageIndex is 1-based, and a toast asks the user to correct
        // the score.
        if (isInputError) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    analysisViewpager.setCurrentItem(pageIndex - 1, false);
                    showShortToast("请修改您输入的分值");
                }
            }, 300);
        }

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        // The sticky subscription still receives a DataEvent posted before this activity
        // registered; only its list is kept.
        datas = event.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelfScore(ExamEvalMsg msg) {
        selfEvalMap.put(msg.questionId, msg.self_score);
        Logger.i("试题记录的ID" + msg.questionId);
        mPresenter.examMarkScore(String.valueOf(msg.questionId), String.valueOf(msg.type),
                String.valueOf(msg.index), String.valueOf(msg.self_score));
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void reloadActivity() {

    }
}

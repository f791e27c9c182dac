/*
 * Shows the report for one exam record. The report is requested by record id, then accuracy,
 * score, duration, correct count, knowledge points and a six-column grid of per-question score
 * items are filled in. examType decides the labels and what the secondary button does. Tapping a
 * grid item fetches every page of the record's questions into questionData, then posts them as a
 * sticky event and opens the analysis screen at that question. recordId, examType, pos and
 * pagerCurrentPage are shared between the click handlers and the presenter callbacks.
 */
package com.talrivel.dasheng.exam.acticity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.AppManager;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.adapter.ExamReportAdapter;
import com.talrivel.dasheng.exam.contract.ExamReportContract;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.DataEvent;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamReportQuestionEntity;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;
import com.talrivel.dasheng.exam.presenter.ExamReportPresenter;
import com.talrivel.dasheng.exam.view.CompletedView;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.MathUtils;
import com.talrivel.dasheng.util.TimeUtils;
import com.zzhoujay.richtext.RichText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExamExerciseReportActivity extends BaseActivity<ExamReportPresenter, SelfEvaluationEntity> implements ExamReportContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.exam_exam_flag)
    TextView examExamFlag;
    @BindView(R.id.exam_percent_flag)
    TextView examPercentFlag;
    @BindView(R.id.exam_report_agin_tv)
    TextView examReportAgainTv;
    @BindView(R.id.exam_report_record)

    LinearLayout exam_report_record;
    @BindView(R.id.exam_report_percent)
    TextView examReportPercent;
    @BindView(R.id.tasks_view)
    CompletedView tasksView;
    @BindView(R.id.exam_report_time)
    TextView examReportTime;
    @BindView(R.id.exam_report_rightCount)
    TextView examReportRightCount;
    @BindView(R.id.exam_report_sites)
    TextView examReportSites;
    @BindView(R.id.exam_report_titleName)
    TextView examReportTitleName;
    @BindView(R.id.exam_report_recyclerView)
    RecyclerView examReportRecyclerView;
    @BindView(R.id.exam_report_user_score)
    TextView examReportUserScore;
    @BindView(R.id.exam_report_user_score_layout)
    LinearLayout examReportUserScoreLayout;
    /**
     * Set in getPresenter, and used through this field in initView and reloadActivity.
     */
    private ExamReportPresenter examReportPresenter;
    private SelfEvaluationEntity datas;
    /**
     * True when this screen is opened from the analysis screen rather than straight after an exam.
     */
    private boolean isAnalysisFrom;
    /**
     * On the analysis path, initData does not set this. It gets its value from the response in
     * showDataSuccess.
     */
    private int recordId;
    /**
     * Collects the questions across all fetched pages until the last page arrives.
     */
    List<ExamQuestionEntity.EntityBean.ListBean> questionData = new ArrayList<>();
    /**
     * Pages are numbered from 1.
     */
    private int pagerCurrentPage = 1;
    /**
     * Grid position of the tapped item. The analysis screen receives pos + 1.
     */
    private int pos;
    private int examType;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_report_stateView);
    }

    @Override
    protected void reloadActivity() {
        // Uses whatever recordId currently holds. That is the value from initData or from the last
        // successful response.
        examReportPresenter.getExamReport(String.valueOf(recordId));
    }

    @Override
    public ExamReportPresenter getPresenter() {
        return examReportPresenter = new ExamReportPresenter(this);
    }

    @Override
    protected void initView() {
        examReportPresenter.attachView(this, this);
        // Six items per row, with scrolling off in both directions so the grid does not scroll by
        // itself.
        examReportRecyclerView.setLayoutManager(new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Must run before RichText renders into examReportSites in showDataSuccess.
        // unRegisterSomething releases it with recycle.
        RichText.initCacheDir(this);
    }

    @Override
    protected void initData() {
        // Coming from the analysis screen only requests the report. Coming from an exam also
        // closes ExamBeginAcitivity first.
        isAnalysisFrom = getIntent().getBooleanExtra(Constant.ANALYSIS_TO_REPORT, false);
        if (isAnalysisFrom) {
            examReportPresenter.getExamReport(String.valueOf(getIntent().getIntExtra(Constant.EXAM_RECORD_ID, 0)));
        } else {
            recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, 0);
            AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
            examReportPresenter.getExamReport(String.valueOf(recordId));
        }
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
        // Labels are set here, before the report data arrives.
        changeReportUI(examType);
    }

    /**
     * 根据不同类型修改  ui
     *
     * @param examType 类型
     */
    private void changeReportUI(int examType) {
        // Type 1 gets exam titles and score labels. Types 2 and 3 only show the score row. Type 4
        // changes the retry text. Any other value leaves the layout as it is.
        switch (examType) {
            case 1:
                examReportTitleName.setText(getString(R.string.exam_report));
                examReportAgainTv.setText(getString(R.string.exam_again));
                examExamFlag.setText("得分");
                examPercentFlag.setText("分");
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                examReportAgainTv.setText(getString(R.string.exam_again_free));
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    public void showDataSuccess(SelfEvaluationEntity datas) {
        this.datas = datas;
        SelfEvaluationEntity.EntityBean.ExamRecordBean examRecord = datas.getEntity().getExamRecord();
        recordId = datas.getEntity().getExamRecord().getId();
        // Overwrites the title set for type 1 in changeReportUI with the record's name.
        examReportTitleName.setText("[" + examRecord.getName() + "]" + "报告");
        if (examType == 1) {
            examReportPercent.setText(MathUtils.setScale(examRecord.getAccuracy(), 0));
            examReportUserScore.setText(MessageFormat.format("{0}分/{1}分", examRecord.getUserScore(), examRecord.getScore()));
        } else {
            examReportPercent.setText(MathUtils.setScale(examRecord.getAccuracy(), 0));
            examReportUserScore.setText(MessageFormat.format("{0}分/{1}分", examRecord.getUserScore(), examRecord.getScore()));
        }
        // The cast truncates, so an accuracy of 87.6 gives a progress of 87.
        tasksView.setProgress((int) examRecord.getAccuracy());
        // examTime is multiplied by 1000 before formatting, so 90 becomes 90000.
        examReportTime.setText(TimeUtils.formateDuration(examRecord.getExamTime() * 1000));
        examReportRightCount.setText(String.valueOf(examRecord.getRightNum()));
        LinkedHashMap<String, String> allPointMap = examRecord.getAllPointMap();
        // Values are joined in insertion order, one per line, and the keys are ignored. A null or
        // empty map leaves examReportSites unchanged.
        if (allPointMap != null && !allPointMap.isEmpty()) {
            StringBuilder value = new StringBuilder();
            for (Map.Entry<String, String> entry : allPointMap.entrySet()) {
                value.append(entry.getValue());
                value.append("\n");
            }
            RichText.from(value.toString()).into(examReportSites);
        }
        //结果
        List<SelfEvaluationEntity.EntityBean.CardDataBean.CardDataListBean> cardDataList = datas.getEntity().getCardData().getCardDataList();
        ArrayList<ExamReportQuestionEntity> mDatas = new ArrayList<>();
        // One grid item per card entry, in the same order, so a grid position is also the index of
        // that question on the card.
        for (int i = 0; i < cardDataList.size(); i++) {
            ExamReportQuestionEntity questionEntity = new ExamReportQuestionEntity();
            questionEntity.setScore(cardDataList.get(i).getQuestionScore());
            questionEntity.setUserScore(cardDataList.get(i).getUserScore());
            mDatas.add(questionEntity);
        }
        ExamReportAdapter reportAdapter = new ExamReportAdapter(R.layout.item_exam_report_option, mDatas);
        reportAdapter.setOnItemClickListener(this);
        examReportRecyclerView.setAdapter(reportAdapter);
    }


    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void unRegisterSomething() {
        RichText.recycle();
    }

    @Override
    public void setAdapter() {

    }

    /**
     * exam_report_again always starts the same record again. exam_report_fifteen depends on
     * examType.
     */
    @OnClick({R.id.exam_report_back, R.id.exam_report_record, R.id.exam_report_fifteen, R.id.exam_report_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_report_back:
                finish();
                break;
            case R.id.exam_report_record:
                //返回记录页面
                startActivity(ExamMyHistoryActivity.class);
                // Finishes after opening history, so pressing back from there skips this report.
                finish();
                break;
            case R.id.exam_report_fifteen:
                examTypeClick();
                break;
            case R.id.exam_report_again:
                // The presenter answers through showExam.
                mPresenter.startAgainExam(String.valueOf(recordId));
                break;
            default:
                break;
        }
    }

    private void examTypeClick() {
        // Type 1 goes to the real-topic list and type 4 to the free-paper list, and both close
        // this screen. Types 2 and 3 restart the record, the same as the again button. Other
        // values do nothing.
        switch (examType) {
            case 1:
                startActivity(ExamRealTopicTestActivity.class);
                finish();
                break;
            case 2:
            case 3:
                mPresenter.startAgainExam(String.valueOf(recordId));
                break;
            case 4:
                startActivity(ExamFreeTestPaperActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembers the tapped item and resets paging. Clearing questionData stops a second tap
        // from appending to the first fetch.
        pos = position;
        pagerCurrentPage = 1;
        questionData.clear();
        mPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);

    }

    @Override
    public void setExamQuestion(ExamQuestionEntity examQuestionEntity) {
        // Each response appends its page and asks for the next one until pages is reached. With 3
        // pages, that means requests 1, 2 and 3, and then the launch.
        questionData.addAll(examQuestionEntity.getEntity().getList());
        if (pagerCurrentPage < examQuestionEntity.getEntity().getPages()) {
            pagerCurrentPage++;
            mPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);
        } else {
            Bundle bundle = new Bundle();
            // Posted sticky so the analysis screen can still receive it after it starts and
            // registers. The list is passed by this event and not in the bundle.
            EventBus.getDefault().postSticky(new DataEvent(questionData));
            bundle.putInt(Constant.EXAM_QUESTION_INDEX, pos + 1);
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
            startActivity(ExamAnalysisActivity.class, bundle);
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_exercise_report;
    }

    @Override
    public void showExam(CreateCustomExamEntity entity) {
        // Opens the new exam from the presenter's response and closes the report.
        ExamBeginAcitivity.start(this,entity.getEntity());
        finish();
    }
}

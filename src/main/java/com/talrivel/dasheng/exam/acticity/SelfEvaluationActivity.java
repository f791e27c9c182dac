/*
 * Lets the user enter the analysis of a finished exam record. A click fetches every page of the
 * record's questions through ExamReportPresenter, one request per page, and appends each page to
 * questionData. After the last page it posts the questions as a sticky EventBus event, opens
 * ExamAnalysisActivity with flags for the record, and finishes. The requestingQuestions flag keeps
 * a second click from starting a parallel fetch.
 */
package com.talrivel.dasheng.exam.acticity;

import android.os.Bundle;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.AppManager;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.contract.ExamReportContract;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.DataEvent;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;
import com.talrivel.dasheng.exam.presenter.ExamReportPresenter;
import com.talrivel.dasheng.util.Constant;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自我评估
 */
public class SelfEvaluationActivity extends BaseActivity<ExamReportPresenter, SelfEvaluationEntity> implements ExamReportContract.View {

    private ExamReportPresenter examReportPresenter;
    /**
     * pagerCurrentPage starts at 1 and is advanced before each follow-up request.
     */
    private int examType, recordId,pagerCurrentPage= 1;
    private boolean requestingQuestions;
    private List<SelfEvaluationEntity.EntityBean.CardDataBean.CardDataListBean> cardDataList;
    private SelfEvaluationEntity datas;
    /**
     * Collects questions from every fetched page, in page order.
     */
    List<ExamQuestionEntity.EntityBean.ListBean> questionData = new ArrayList<>();

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_self_evaluation);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_evaluation;
    }

    @Override
    protected void initData() {
        // Closes any open ExamBeginAcitivity, so it is no longer on the back stack.
        AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
        examReportPresenter.attachView(this, this);
        RichText.initCacheDir(this);
        // Both extras default to 0 when absent.
        recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, 0);
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);

    }

    @Override
    public ExamReportPresenter getPresenter() {
        examReportPresenter = new ExamReportPresenter(this);
        return examReportPresenter;
    }

    @Override
    public void showDataError(String errorMessage) {
        // The flag is reset so the button can retry. pagerCurrentPage and questionData are kept,
        // so a retry re-requests the failed page and keeps the pages already collected.
        requestingQuestions = false;
        showShortToast(errorMessage);
    }

    @Override
    public void showDataSuccess(SelfEvaluationEntity datas) {
        // The response is only stored. Nothing on this screen reads it back.
        this.datas = datas;
    }
    @Override
    protected void reloadActivity() {

    }

    public void onViewClicked() {
        // This ignores clicks while a fetch is running. On success the flag stays set, because the
        // activity finishes.
        if (requestingQuestions) {
            return;
        }
        requestingQuestions = true;
        examReportPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);
    }



    @Override
    public void setExamQuestion(ExamQuestionEntity examQuestionEntity) {
        questionData.addAll(examQuestionEntity.getEntity().getList());
        // With 3 pages, page 1 triggers page 2 and page 2 triggers page 3. Then 3 < 3 fails and
        // the analysis screen opens.
        if (pagerCurrentPage < examQuestionEntity.getEntity().getPages()) {
            examReportPresenter.getExamQuestion(examType, recordId, ++pagerCurrentPage);
        } else {
            Bundle bundle = new Bundle();
            //题目数据通过粘性事件传递给解析页面
            EventBus.getDefault().postSticky(new DataEvent(questionData));
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS,true);
            bundle.putInt(Constant.EXAM_RECORD_ID,recordId);
            bundle.putBoolean(Constant.EXAM_EVAL_KEY,true);
            startActivity(ExamAnalysisActivity.class, bundle);
            showContentView();
            // This screen finishes right after starting the analysis screen.
            finish();

        }
    }
    @Override
    public void showExam(CreateCustomExamEntity entity) {

    }
}

/*
 * Shows the user's exam history as a paged list that can be filtered with a type popup and sorted
 * with an order popup, and lets each row start, retake or review an exam. Every reload goes
 * through getExamHistoryAgain, which resets to page 1, clears the list and asks the presenter; it
 * runs on resume, on pull-to-refresh and after any popup choice. Load-more advances currentPage,
 * and showDataSuccess appends each page to examHistoryData, the list the adapter shows. Review
 * fetches question pages one after another in setExamQuestion, then hands them to the analysis
 * screen through a sticky EventBus event.
 */
package com.talrivel.dasheng.exam.acticity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.adapter.ExamHistoricalAdapter;
import com.talrivel.dasheng.exam.contract.ExamMyHistoryContract;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.DataEvent;
import com.talrivel.dasheng.exam.entity.ExamMyHistoryEntity;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;
import com.talrivel.dasheng.exam.presenter.ExamMyHistoryPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.SnackbarUtil;
import com.talrivel.dasheng.widget.ExamOrderPop;
import com.talrivel.dasheng.widget.ExamTypePop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试历史记录
 */

public class ExamMyHistoryActivity extends BaseActivity<ExamMyHistoryPresenter, ExamMyHistoryEntity> implements ExamMyHistoryContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemChildClickListener, ExamHistoricalAdapter.OnChildBtnClickListener {
    RecyclerView examHistoryRecyclerView;
    BGARefreshLayout examHistoryRefresh;
    TextView examHistoryTypeTv;
    ImageView examHistoryTypeImg;
    TextView examHistoryOrderTv;
    ImageView examHistoryOrderArrow;
    View examHistoryTitleBottomLine;
    private ExamOrderPop examOrderPop;
    private ExamTypePop examTypePop;
    private ExamHistoricalAdapter examHistoricalAdapter;
    private ExamMyHistoryPresenter examMyHistoryPresenter;
    /**
     * Set to true by applyResult, after which load-more only shows a snackbar; getExamHistoryAgain
     * sets it back to false.
     */
    private boolean isLoadMore;
    /**
     * True only while a load-more request is pending, so showDataError knows whether to step
     * currentPage back.
     */
    private boolean isPageLoading;
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;
    private ArrayList<ExamMyHistoryEntity.EntityBean> examHistoryData;
    /**
     * currentPage pages the history list and pagerCurrentPage pages the question list in
     * setExamQuestion; order and type are the sort and filter codes sent with every history
     * request; Id, examType and recordId remember the row chosen for review.
     */
    private int currentPage = 1, pagerCurrentPage = 1, order, type, recordId, Id, examType;
    /**
     * Collects question pages across successive setExamQuestion calls; each review click empties
     * it first.
     */
    List<ExamQuestionEntity.EntityBean.ListBean> questionData = new ArrayList<>();
    /**
     * False for button state 2 and true for state 3; it decides which screen showExamAnalysisData
     * opens and is passed on as EXAM_EVAL_KEY.
     */
    private boolean isEval;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_history_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_my_history;
    }

    @Override
    public ExamMyHistoryPresenter getPresenter() {
        // The presenter is also kept in examMyHistoryPresenter, which initView and every request
        // below use.
        return examMyHistoryPresenter = new ExamMyHistoryPresenter(this);
    }


    @Override
    protected void initView() {
        examMyHistoryPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        examHistoryRefresh.setRefreshViewHolder(refreshViewHolder);
        examHistoryRefresh.setDelegate(this);
        examHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        showLoadingView();
        // The two arrow animations are built once here and shared by both headers' arrows.
        buildShowArrowAnima();
        buildDismissArrowAnima();

        examOrderPop = new ExamOrderPop(this);
        // The sort code is stored in order whatever its value: 1 and 3 set their named labels, 0
        // restores the default label, and any other code leaves the label unchanged. Every choice
        // reloads from page 1.
        examOrderPop.setOnSortClickListener(sortState -> {
            order = sortState;
            switch (sortState) {
                case 1: {
                    examHistoryOrderTv.setText(getResources().getString(R.string.order2));
                }
                break;
                case 3: {
                    examHistoryOrderTv.setText(getResources().getString(R.string.order4));
                }
                break;
                case 0: {
                    examHistoryOrderTv.setText("排序");
                }
                break;
            }
            getExamHistoryAgain();
        });
        //排序弹框消失
        examOrderPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {

            @Override
            public boolean onBeforeDismiss() {
                // Rotates the arrow back before the popup closes; onDismiss then undoes the blue
                // colour and icon that startShowArrowAnima set.
                startDismissArrowAnima(examHistoryOrderArrow);
                return super.onBeforeDismiss();
            }

            @Override
            public void onDismiss() {
                examHistoryOrderTv.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                examHistoryOrderArrow.setBackgroundResource(R.drawable.down_arrow);
            }
        });
        //类型
        examTypePop = new ExamTypePop(this);
        // Position 0 restores the default label and any other position shows the chosen title;
        // either way the position becomes type and the list reloads.
        examTypePop.setOnTypeClickListener((position, title) -> {
            type = position;
            if (position == 0){
                examHistoryTypeTv.setText("分类");
            }else{
                examHistoryTypeTv.setText(title);
            }
        getExamHistoryAgain();
        });
        examTypePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {

            @Override
            public boolean onBeforeDismiss() {
                startDismissArrowAnima(examHistoryTypeImg);
                return super.onBeforeDismiss();
            }

            @Override
            public void onDismiss() {
                examHistoryTypeTv.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                examHistoryTypeImg.setBackgroundResource(R.drawable.down_arrow);
            }
        });


    }

    @Override
    protected void initData() {
        // The adapter is given this same list object, so later addAll and clear calls on
        // examHistoryData change what it shows once notifyDataSetChanged runs.
        if (examHistoryData == null) {
            examHistoryData = new ArrayList<>();
        }
        if (examHistoryData.size() > 0) {
            examHistoryData.clear();
        }
        examHistoricalAdapter = new ExamHistoricalAdapter(R.layout.iitem_exam_historical, examHistoryData);
        // With false, BaseQuickAdapter plays its item animation every time a row appears, not just
        // the first time.
        examHistoricalAdapter.isFirstOnly(false);
        examHistoricalAdapter.setOnChildBtnClickListener(this);
        examHistoryRecyclerView.setAdapter(examHistoricalAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list is always rebuilt from page 1
        // when the screen returns.
        getExamHistoryAgain();

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(ExamMyHistoryEntity datas) {
        // Page 1 lands in a list that getExamHistoryAgain has already cleared, and later pages
        // extend it. Both indicators are ended because either a refresh or a load-more may have
        // started the request.
        List<ExamMyHistoryEntity.EntityBean> list = datas.getEntity().getList();
        isPageLoading = false;
        examHistoryData.addAll(list);
        examHistoricalAdapter.notifyDataSetChanged();
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {
        // Ends paging: with isLoadMore true, the next load-more attempt returns false at once.
        isLoadMore = true;
        isPageLoading = false;
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        // A failed page-1 reload leaves currentPage at 1, because isPageLoading is false for those
        // requests.
        if (isPageLoading) {
            currentPage--;
            isPageLoading = false;
        }
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getExamHistoryAgain();
    }

    /**
     * Resets paging to page 1 with an empty list and re-enables load-more. The null check covers
     * calls made before initData has created the list.
     */
    private void getExamHistoryAgain() {
        currentPage = 1;
        if (examHistoryData != null) {
            examHistoryData.clear();
            examHistoricalAdapter.notifyDataSetChanged();
        }
        isPageLoading = false;
        examMyHistoryPresenter.getExamHistory(String.valueOf(currentPage), order, type);
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to enter its loading-more state.
        if (isLoadMore) {
            SnackbarUtil.ShortSnackbar(examHistoryRecyclerView, "没有更多数据了", SnackbarUtil.INFO).show();
            return false;
        }
        // The page number advances before the request; showDataError steps it back when that page
        // fails, so the failed page is asked for again by the next load-more.
        currentPage++;
        isPageLoading = true;
        examMyHistoryPresenter.getExamHistory(String.valueOf(currentPage), order, type);
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onChildBtnClick(int state, ExamMyHistoryEntity.EntityBean item) {
        // The adapter passes a button state: 0 opens the begin screen for the row's id, 1 asks the
        // presenter to restart the exam, and 2 and 3 load every question page for review, with 3
        // flagged as evaluation.
        switch (state) {
            case 0:
                ExamBeginAcitivity.start(this, item.getId());
                break;
            case 1:
                mPresenter.startAgainExam(String.valueOf(item.getId()));
                break;
            case 2:
                questionData.clear();
                pagerCurrentPage = 1;
                // The loading view shown here is replaced by showContentView once setExamQuestion
                // has loaded the last page.
                showLoadingView();
                Id = item.getId();
                examType = item.getType();
                isEval = false;
                examMyHistoryPresenter.getExamQuestion(item.getType(), item.getId(), pagerCurrentPage);
                break;
            case 3:
                questionData.clear();
                pagerCurrentPage = 1;
                isEval = true;
                Id = item.getId();
                examType = item.getType();
                // recordId takes the row id here and is read by showExamAnalysisData in evaluation
                // mode.
                recordId = item.getId();
                examMyHistoryPresenter.getExamQuestion(item.getType(), item.getId(), pagerCurrentPage);
                break;
        }
    }

    @Override
    public void showExamAnalysisData(SelfEvaluationEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.EXAM_REPORT_TO_ANALYSIS, entity);
        bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
        if (isEval) {
            // In evaluation mode, a record with status 2, marking 2 and marked 1 opens analysis
            // with recordId. Any other combination opens the exercise report with the record's own
            // id and type from bundle1.
            if (entity.getEntity().getExamRecord().getStatus() == 2 && entity.getEntity().getExamRecord().getMarking() == 2 && entity.getEntity().getExamRecord().getMarked() == 1) {//解析
                bundle.putBoolean(Constant.EXAM_EVAL_KEY, false);
                bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
                startActivity(ExamAnalysisActivity.class, bundle);
            } else {//报告
                Bundle bundle1 = new Bundle();
                bundle1.putInt(Constant.EXAM_RECORD_ID, entity.getEntity().getExamRecord().getId());
                bundle1.putInt(Constant.EXAM_TYPE_KEY, entity.getEntity().getExamRecord().getType());
                bundle.putSerializable(Constant.EXAM_REPORT_TO_ANALYSIS,entity);
                startActivity(ExamExerciseReportActivity.class, bundle1);
            }
        } else {
            // Outside evaluation mode, analysis opens flagged as coming from history, with the
            // record id taken from the response.
            bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
            bundle.putInt(Constant.EXAM_RECORD_ID, entity.getEntity().getExamRecord().getId());
            startActivity(ExamAnalysisActivity.class, bundle);
        }
    }

    /**
     * 分页加载考试分析的试题列表，加载完成后进入考试分析
     *
     * @param entity
     */
    @Override
    public void setExamQuestion(ExamQuestionEntity entity) {
        // With pages = 3, the first call adds page 1 and requests page 2, which in turn requests
        // page 3; then 3 < 3 fails and the screen opens. With pages 0 or 1, it opens after the
        // first page.
        questionData.addAll(entity.getEntity().getList());
        if (pagerCurrentPage < entity.getEntity().getPages()) {
            pagerCurrentPage++;
            examMyHistoryPresenter.getExamQuestion(examType, Id, pagerCurrentPage);
        } else {//加载完成
            Bundle bundle = new Bundle();
            // A sticky post stays available, so the analysis activity can still receive the
            // questions after it registers, which happens after this post.
            EventBus.getDefault().postSticky(new DataEvent(questionData));
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
            bundle.putInt(Constant.EXAM_RECORD_ID, Id);
            bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
            startActivity(ExamAnalysisActivity.class, bundle);
            showContentView();
        }
    }


    @Override
    public void showExam(CreateCustomExamEntity entity) {
        ExamBeginAcitivity.start(this, entity.getEntity());

    }

    /**
     * 显示箭头动画
     */
    private void buildShowArrowAnima() {
        // Guard so the animation is created only once even if this is called again.
        if (showArrowAnima != null) {
            return;
        }
        // Rotates 0 to 180 degrees about the view's centre in 450 ms; setFillAfter keeps the arrow
        // flipped until the dismiss animation rotates it back.
        showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(450);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    /**
     * 隐藏箭头动画
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) {
            return;
        }
        dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(450);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    /**
     * 开始箭头动画
     */
    private void startShowArrowAnima(ImageView arrow, TextView tv) {
        // Only the arrow is null-checked; tv must not be null.
        if (arrow == null) {
            return;
        }
        arrow.clearAnimation();
        arrow.startAnimation(showArrowAnima);
        // Highlights the header in blue; the popup's onDismiss restores the grey text and the
        // plain arrow.
        tv.setTextColor(getResources().getColor(R.color.col_3e83e5));
        arrow.setBackgroundResource(R.drawable.down_arrow_bule);
    }

    /**
     * 开启掩藏箭头动画
     */
    private void startDismissArrowAnima(ImageView arrow) {
        if (arrow == null) {
            return;
        }
        arrow.clearAnimation();
        arrow.startAnimation(dismissArrowAnima);
    }

    /**
     * Animates only when the popup is not already showing, so a second tap does not flip the arrow
     * again; both popups anchor below the title's bottom line.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_history_type_layout://分类
                if (!examTypePop.isShowing()) {
                    startShowArrowAnima(examHistoryTypeImg, examHistoryTypeTv);
                }
                examTypePop.showPopupWindow(examHistoryTitleBottomLine);
                break;
            case R.id.exam_history_order_layout://排序
                if (!examOrderPop.isShowing()) {
                    startShowArrowAnima(examHistoryOrderArrow, examHistoryOrderTv);
                }
                examOrderPop.showPopupWindow(examHistoryTitleBottomLine);
                break;
        }
    }
}

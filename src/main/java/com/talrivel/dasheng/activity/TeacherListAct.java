/*
 * Paged list of teachers in a RecyclerView inside a pull-to-refresh layout. initData attaches the
 * presenter, wires the adapter and requests page 1. Each response reaches showDataSuccess, which
 * replaces the list for page 1 and appends for later pages. A pull-down resets currentPage to 1,
 * and a pull-up advances it unless applyResult has set isLoadMore. A row tap opens the teacher
 * detail, and the child-click path opens the question screen, after a login check, for teachers
 * whose isQuestion is not 0.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ChooseLessonExperAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.ChooseLessonExperFragmentContract;
import com.talrivel.dasheng.entity.ExperListEntity;
import com.talrivel.dasheng.presenter.ChooseLessonExperFragmentPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：业内名师列表
 */

public class TeacherListAct extends BaseActivity<ChooseLessonExperFragmentPresenter, ExperListEntity> implements ChooseLessonExperFragmentContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView chexperRec;
    LinearLayout title_lin;
    TextView title;
    ImageView back;

    BGARefreshLayout chooselessonExperRefresh;
    /**
     * One-based page number sent to the presenter as a string; refresh, load-more and
     * showDataSuccess all share it to choose between replacing and appending.
     */
    private int currentPage = 1;
    private ChooseLessonExperFragmentPresenter chooseLessonExperFragmentPresenter;//控制器
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    private ChooseLessonExperAdapter adapter;
    private List<ExperListEntity.EntityBean.ListBean> datasEntityList;
    /**
     * While true, load-more requests are refused; only a pull-down refresh sets it back to false.
     */
    private boolean isLoadMore;

    @Override
    public void applyResult() {
        // Sets the stop flag and closes both indicators, so the spinner ends and further pull-ups
        // are refused until the next refresh.
        isLoadMore = true;
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.chooselesson_exper_stateView);
    }

    @Override
    public ChooseLessonExperFragmentPresenter getPresenter() {
        // Assigns the field that initData and the refresh callbacks use, so this must run before
        // initData.
        return chooseLessonExperFragmentPresenter = new ChooseLessonExperFragmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_chooselesson_exper;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        title_lin.setVisibility(View.VISIBLE);
        title.setText("业内名师");

        chooseLessonExperFragmentPresenter.attachView(this, this);
        chexperRec.setHasFixedSize(true);
        chexperRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        chooselessonExperRefresh.setRefreshViewHolder(refreshHolder);
        chooselessonExperRefresh.setDelegate(this);
        // Created once and handed to the adapter as its starting data.
        if (datasEntityList == null) datasEntityList = new ArrayList<>();//实例化
        adapter = new ChooseLessonExperAdapter(R.layout.item_chooselesson_exper, datasEntityList, this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        chexperRec.setAdapter(adapter);
        // The first request uses currentPage, which is 1 on a fresh instance.
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(ExperListEntity datas) {
        // Example: after a refresh currentPage is 1 and the list is replaced; after one pull-up it
        // is 2 and page 2 is appended after page 1.
        if (currentPage == 1) {
            adapter.setNewData(datas.getEntity().getList());
        } else {
            adapter.addData(datas.getEntity().getList());
        }
        chooselessonExperRefresh.endRefreshing();//每次获取完数据,关闭刷新
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout pullToRefreshLayout) {
        // Reset before the request so the response lands in the replace branch of showDataSuccess.
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        // Cleared after the request is sent, turning load-more back on after applyResult turned it
        // off.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout pullToRefreshLayout) {
        // Returning false declines the load: no request is sent and currentPage does not advance.
        if (isLoadMore) {
            return false;
        }
        // Pre-increment so the request asks for the next page, for example 1 becomes 2.
        ++currentPage;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean item = (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        if (item.getIsQuestion() == 0) {//0 不可提问   1 可提问
            // Teachers who cannot be asked go to the same detail screen as a row click.
            moveToDetail(item);
        } else {
            // A true result means checkLogin has already opened the login screen, so the question
            // screen is skipped.
            if (checkLogin()) return;
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.IS_QUESTION, item.getIsQuestion());
            bundle.putInt(Constant.TEACHERID_KEY, item.getId());
            startActivity(PutQuestionActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean item = (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        moveToDetail(item);
    }

    /**
     * Passes the whole item as a Serializable, plus its id and question flag as separate extras.
     */
    private void moveToDetail(ExperListEntity.EntityBean.ListBean item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("teacherBean", item);
        bundle.putInt(Constant.TEACHERID_KEY, item.getId());
        bundle.putInt(Constant.IS_QUESTION, item.getIsQuestion());
        startActivity(ExpertDetailActivity.class, bundle);
    }

    /**
     * Returns true after launching LoginActivity with bundleHere when localUserId equals the
     * default id; callers stop on true.
     */
    private boolean checkLogin() {
        if (localUserId == Constant.USERDEFAULTID) {//检查是否登录,没登录跳转登录页面
            startActivity(LoginActivity.class, bundleHere);
            return true;
        }
        return false;
    }

    /**
     * Bound to the toolbar back button by TeacherListAct_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows one settlement cycle: summary totals and a description at the top, and a paged list of
 * income records below. settlementId from the intent drives two presenter calls.
 * findSettlementById supplies the summary fields set in showDataSuccess, and settlementInfoList
 * supplies the pages handled in showSettlementListData. Both are issued on the first load and on
 * reload, while pull-to-refresh and load-more request only the list. currentPage and isLoadMore
 * are shared between the refresh delegate and the callbacks. Once applyResult sets isLoadMore,
 * load-more is refused until the next pull-to-refresh.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.TotalIncomeCenterAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SettlementIntervalContract;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.InComeListBean;
import com.talrivel.dasheng.entity.InComeListEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.SettlementIntervalPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;

/**
 * @Description:结算周期详情
 */
public class SettlementIntervalActivity extends BaseActivity<SettlementIntervalPresenter, PublicEntity> implements SettlementIntervalContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    BGARefreshLayout settlemnentDetailRefresh;
    RecyclerView settlemnentDetailRecyclerView;
    TextView settlementTotalIncome;
    TextView popularizeIncome;
    TextView rewardIncome;
    TextView settlementDes;
    /**
     * Its click is wired in initView, not in the view binding.
     */
    ImageView settlementIntervalBack;
    private SettlementIntervalPresenter settlementIntervalPresenter;
    private ArrayList<InComeListEntity.EntityBean> mIncomeDatas;
    private TotalIncomeCenterAdapter totalIncomeCenterAdapter;
    private int currentPage = 1;
    /**
     * Set true by applyResult and cleared by pull-to-refresh; while true, load-more is refused.
     */
    private boolean isLoadMore;
    private int settlementId;

    @Override
    public SettlementIntervalPresenter getPresenter() {
        settlementIntervalPresenter = new SettlementIntervalPresenter(this);
        return settlementIntervalPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlemnent_detail_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Both requests use the current currentPage, so a reload after paging asks again for that
        // same page rather than page 1.
        settlementIntervalPresenter.findSettlementById(String.valueOf(settlementId));
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
    }

    @Override
    protected void initView() {
        settlementIntervalBack.setOnClickListener(v -> {
            finish();
        });
        settlementIntervalPresenter.attachView(this, this);
        // -1 when the extra is missing, and that value is still sent in both requests.
        settlementId = getIntent().getIntExtra(Constant.SETTLEMENTID, -1);
        //设置头布局
        BGAMeiTuanRefreshViewHolder bgaNormalRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        settlemnentDetailRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        settlemnentDetailRefresh.setDelegate(this);
        settlemnentDetailRecyclerView.setHasFixedSize(true);
        settlemnentDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        //初始化集合以及适配器
        if (mIncomeDatas == null) {
            mIncomeDatas = new ArrayList<>();
        }
        // No item click listener is set, so tapping an income row does nothing.
        totalIncomeCenterAdapter = new TotalIncomeCenterAdapter(R.layout.earing_item, mIncomeDatas);
        settlemnentDetailRecyclerView.setAdapter(totalIncomeCenterAdapter);
    }

    @Override
    protected void initData() {
        // The loading view is shown only for the first load.
        showLoadingView();
        settlementIntervalPresenter.findSettlementById(String.valueOf(settlementId));
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
    }

    @Override
    public void applyResult() {
        // Sets isLoadMore, so onBGARefreshLayoutBeginLoadingMore returns false until a
        // pull-to-refresh clears it. Both indicators are ended because either kind of request may
        // be in flight.
        isLoadMore = true;
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        // Each amount is shown with a ¥ prefix, e.g. balancePrice 30.5 gives "¥30.5".
        settlementTotalIncome.setText("¥" + datas.getEntity().getBalancePrice());
        popularizeIncome.setText("¥" + datas.getEntity().getSpreadPrice());
        rewardIncome.setText("¥" + datas.getEntity().getRewardPrice());
        // Combines the application time and cycle count, e.g. cycleNum 3 ends the text with
        // "结算周期3期".
        settlementDes.setText("申请结算时间" + datas.getEntity().getCreateTime() + ",结算周期" + datas.getEntity().getCycleNum() + "期");
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        // A failed load-more is rolled back: if page 2 fails, currentPage returns to 1 and the
        // next load-more retries page 2.
        if (currentPage > 1) {
            currentPage--;
        }
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();
    }

    @Override
    public void showSettlementListData(BaseBean<InComeListBean> baseBean) {
        // A page-1 result, from the first load or a refresh, replaces the rows; later pages are
        // appended.
        if (currentPage == 1) {
            totalIncomeCenterAdapter.setNewData(baseBean.getEntity().getList());
        } else {
            totalIncomeCenterAdapter.addData(baseBean.getEntity().getList());
        }
        // The same callback serves refresh and load-more, so both indicators are ended.
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_interval;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh re-requests only the list; the summary from findSettlementById keeps its earlier
        // values.
        currentPage = 1;
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells BGARefreshLayout a load is in flight; showSettlementListData,
        // showDataError or applyResult ends it.
        if (isLoadMore) {
            return false;
        } else {
            currentPage++;
            settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
            return true;
        }
    }
}

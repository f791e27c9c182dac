/*
 * Lists an agent's settlement cycles page by page, with pull-to-refresh and load-more, and opens a
 * cycle's detail when it is tapped. agentId from the intent goes into every querySettlementList
 * call. The refresh delegate and the result callbacks share currentPage. A result for page 1
 * replaces the list, later pages are appended, and a failed page request rolls the page number
 * back. initView builds the adapter over mSettlementDatas, so it must run before initData, whose
 * result fills that adapter.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.SettlenmentCenterAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SettlementCenterContract;
import com.talrivel.dasheng.entity.SettlementListEntity;
import com.talrivel.dasheng.presenter.SettlementCenterPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:结算周期
 */
public class SettlementCenterActivity extends BaseActivity<SettlementCenterPresenter, SettlementListEntity> implements SettlementCenterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {
    BGARefreshLayout settlemnentRefresh;
    RecyclerView settlemnentRecyclerView;
    TextView totalCycle;
    private SettlementCenterPresenter settlementCenterPresenter;
    private SettlenmentCenterAdapter settlenmentCenterAdapter;
    private ArrayList<SettlementListEntity.EntityBean.SettlementListBean> mSettlementDatas;
    /**
     * Page most recently requested; starts at 1, is raised only by load-more and is reset only by
     * refresh.
     */
    private int currentPage = 1;
    /**
     * While true, load-more requests are refused; refresh clears it.
     */
    private boolean isLoadMore;
    private int agentId;

    @Override
    public SettlementCenterPresenter getPresenter() {
        settlementCenterPresenter = new SettlementCenterPresenter(this);
        return settlementCenterPresenter;

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlemnent_refresh);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        settlementCenterPresenter.attachView(this, this);
        // -1 when the extra is missing, and that value is still sent in every query.
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        //设置头布局
        BGAMeiTuanRefreshViewHolder bgaNormalRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        settlemnentRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        settlemnentRefresh.setDelegate(this);
        settlemnentRecyclerView.setHasFixedSize(true);
        settlemnentRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        //初始化集合以及适配器
        if (mSettlementDatas == null) {
            mSettlementDatas = new ArrayList<>();
        }
        settlenmentCenterAdapter = new SettlenmentCenterAdapter(R.layout.settlement_item, mSettlementDatas);
        settlenmentCenterAdapter.setOnItemClickListener(this);
        settlemnentRecyclerView.setAdapter(settlenmentCenterAdapter);
    }

    @Override
    protected void initData() {
        // The loading view is shown only before the first page, not for refresh or load-more.
        showLoadingView();
        settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(SettlementListEntity datas) {
        List<SettlementListEntity.EntityBean.SettlementListBean> settlementList = datas.getEntity().getSettlementList();
        // The header shows the server's total, e.g. totalCount 12 gives "共(12)期".
        totalCycle.setText("共(" + datas.getEntity().getTotalCount() + ")期");
        // Page 1 covers both the first load and refresh, so it replaces the rows; after two
        // load-mores the page-3 rows are appended below pages 1 and 2.
        if (currentPage == 1) {
            settlenmentCenterAdapter.setNewData(settlementList);
        } else {
            settlenmentCenterAdapter.addData(settlementList);
        }
        // One callback answers both refresh and load-more requests, so both indicators are ended;
        // ending the inactive one is harmless.
        settlemnentRefresh.endRefreshing();
        settlemnentRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        // A failed load-more is rolled back: if page 3 fails, currentPage returns to 2 and the
        // next load-more asks for page 3 again. It never drops below 1.
        if (currentPage > 1) {
            currentPage--;
        }
        settlemnentRefresh.endRefreshing();
        settlemnentRefresh.endLoadingMore();

    }

    /**
     * Called by the back button bound in the view binding.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 and re-enables load-more.
        currentPage = 1;
        settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that no load started. Returning true means a
        // request is in flight, and showDataSuccess or showDataError ends it.
        if (isLoadMore) {
            return false;
        } else {
            currentPage++;
            settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_center;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's current rows, which setNewData or addData have updated, so position
        // matches what is on screen.
        List<SettlementListEntity.EntityBean.SettlementListBean> data = adapter.getData();
        int id = data.get(position).getId();
        Bundle bundle = new Bundle();
        // Read by SettlementIntervalActivity under the same Constant.SETTLEMENTID key.
        bundle.putInt(Constant.SETTLEMENTID,id);
        startActivity(SettlementIntervalActivity.class,bundle);
    }
}

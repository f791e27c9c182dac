/*
 * Shows an agent's income summary above a paged, pull-to-refresh list of income records, and lets
 * the agent open settlement bills or request a settlement. Each onResume asks the presenter for
 * the summary. showDataSuccess fills the header, stores the agent id and whether settlement is
 * available, then requests page 1 of the list. showIncomeList replaces or appends rows depending
 * on currentPage. Pull-down resets paging to page 1 and pull-up advances it; currentPage, agentId,
 * availabled and isLoadMore are shared by these callbacks and the click handler.
 */
package com.talrivel.dasheng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.TotalIncomeCenterAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.TotalIncomeContract;
import com.talrivel.dasheng.entity.AgentUserListBean;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.InComeListBean;
import com.talrivel.dasheng.entity.InComeListEntity;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;
import com.talrivel.dasheng.presenter.TotalIncomePresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.widget.SettlementDialog;

import java.util.ArrayList;

/**
 * @description :总收益
 */
public class TotalIncomeActivity extends BaseActivity<TotalIncomePresenter, BaseBean<AgentUserListBean.AgentUserBean>> implements TotalIncomeContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {


    TextView totalIncomePrice;
    TextView totalOrderNum;
    TextView cumulativeBillingCycle;
    Button applySettlementBtn;
    TextView settlementDay;
    RecyclerView totalIncomeRecyclerView;
    BGARefreshLayout totalIncomeRefresh;

    private  TotalIncomePresenter totalIncomePresenter;
    private TotalIncomeCenterAdapter totalIncomeCenterAdapter;
    /**
     * Backing list handed to the adapter; it is created only once, in initView.
     */
    private ArrayList<InComeListEntity.EntityBean> mIncomeDatas;
    /**
     * Starts as the intent extra (-1 if absent) and is replaced by the id from each summary
     * response; list and settlement-bill requests use whichever value is current.
     */
    private int agentId;
    /**
     * 1-based page number of the income list: page 1 replaces the rows, higher pages append.
     */
    private int currentPage = 1;
    /**
     * Whether a settlement may be requested, as reported by the last summary; it gates the apply
     * button.
     */
    private boolean availabled;
    /**
     * While true, pull-up loading is refused until the next pull-down refresh or summary load
     * clears it.
     */
    private boolean isLoadMore;

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {
        // After this, pull-ups return false without a request until
        // onBGARefreshLayoutBeginRefreshing or showDataSuccess resets isLoadMore.
        isLoadMore = true;
        // Both spinners are stopped because either a refresh or a load-more may be in progress.
        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.total_income_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Retry re-runs the summary query, which in turn reloads page 1 of the list.
        totalIncomePresenter.queryAgentIncome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earing;
    }

    @Override
    public TotalIncomePresenter getPresenter() {
        totalIncomePresenter = new TotalIncomePresenter(this);
        return totalIncomePresenter;
    }

    @Override
    protected void initView() {
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);

        totalIncomePresenter.attachView(this, this);

        // The delegate routes pull-down and pull-up gestures to the two BGARefreshLayout callbacks
        // at the end of this class.
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        totalIncomeRefresh.setRefreshViewHolder(refreshViewHolder);
        totalIncomeRefresh.setDelegate(this);

        totalIncomeRecyclerView.setHasFixedSize(true);
        totalIncomeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mIncomeDatas == null) {
            mIncomeDatas = new ArrayList<>();
        }
        totalIncomeCenterAdapter = new TotalIncomeCenterAdapter(R.layout.earing_item, mIncomeDatas);
        totalIncomeRecyclerView.setAdapter(totalIncomeCenterAdapter);

    }

    @Override
    protected void initData() {
        // Only the loading state is shown here. The fetch itself runs in onResume, so the data is
        // also refreshed each time the screen returns to the foreground.
        showLoadingView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        totalIncomePresenter.queryAgentIncome();
    }

    @Override
    public void showDataSuccess(BaseBean<AgentUserListBean.AgentUserBean> baseBean) {
        agentId = baseBean.getEntity().getId();
        totalIncomePrice.setText("¥" + baseBean.getEntity().getAgentIncome().getIncomeSumPrice());
        totalOrderNum.setText(String.valueOf(baseBean.getEntity().getAgentIncome().getOrderNum()));
        cumulativeBillingCycle.setText(String.valueOf(baseBean.getEntity().getAgentIncome().getCycleNum()));
        availabled = baseBean.getEntity().isHasSettlement();
        // When available, only the background turns orange and the text color is left as it was.
        // When unavailable, the background turns gray and the text black.
        if (availabled) {
            applySettlementBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        } else {
            applySettlementBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
            applySettlementBtn.setTextColor(Color.BLACK);
        }
        settlementDay.setText(String.valueOf(baseBean.getEntity().getDays()));

        // Every summary load restarts paging: page 1 is requested and load-more is re-enabled.
        currentPage = 1;
        isLoadMore = false;
        mPresenter.queryIncomeInfoList(agentId, currentPage);
    }

    @Override
    public void showIncomeList(BaseBean<InComeListBean> baseBean) {
        // For example, the first response with currentPage 1 replaces the rows; after one pull-up
        // currentPage is 2 and that response is appended.
        if (currentPage == 1) {
            totalIncomeCenterAdapter.setNewData(baseBean.getEntity().getList());
        } else {
            totalIncomeCenterAdapter.addData(baseBean.getEntity().getList());
        }

        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();

    }

    @Override
    public void showSettlementDataSuccess(SettlementIncomeEntity settlementIncomeEntity) {
        SettlementDialog completionDialog = new SettlementDialog();
        completionDialog.setInfo("本次结算收益为：¥" + settlementIncomeEntity.getEntity().getAmount(),
                "本次结算周期为：第" + settlementIncomeEntity.getEntity().getCycleNum() + "期");
        completionDialog.show(getSupportFragmentManager(), "SettlementDialog");
    }

    @Override
    public void showDataError(String errorMessage) {
        // Both spinners are stopped so the layout can be pulled again; currentPage keeps its
        // value.
        showShortToast(errorMessage);
        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settlement_blling_btn: //查看结算账单
                // An agentId of 0 means no agent, so nothing opens; only 0 is checked here.
                if (agentId == 0) //无代理
                    break;

                Bundle bundle = new Bundle();
                bundle.putInt(Constant.AGENTID, agentId);
                startActivity(SettlementCenterActivity.class, bundle);
                break;
            case R.id.apply_settlement_btn: //申请结算
                if (agentId == 0) //无代理
                    break;

                // The request is sent only when the last summary allowed settlement. The answer
                // arrives in showSettlementDataSuccess, which shows a dialog with the amount and
                // the cycle number.
                if (availabled) {
                    mPresenter.settlementIncomeInfo(2); //申请结算
                }
                break;
            case R.id.income_back: //返回
                finish();
                break;
            default:

                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) { //下拉刷新
        currentPage = 1;
        mPresenter.queryIncomeInfoList(agentId, currentPage); //获取收益列表

        // Re-enables pull-up loading that applyResult may have turned off.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) { //上拉加载更多
        // Returning false tells BGARefreshLayout not to enter the loading-more state.
        if (isLoadMore) {
            return false;
        }

        // The page is advanced before the request, e.g. from 1 to 2, so showIncomeList appends the
        // response rather than replacing the rows.
        currentPage++;
        mPresenter.queryIncomeInfoList(agentId, currentPage); //获取收益列表

        return true;
    }
}

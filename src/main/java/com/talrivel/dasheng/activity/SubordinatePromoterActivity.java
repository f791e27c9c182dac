/*
 * Shows a paged list of the promoters under one agent, with a total count, pull-to-refresh and
 * load-more. initView reads the agent id, attaches the presenter and sets up the refresh layout
 * and adapter; initData requests page 1, and the refresh delegates request page 1 or the next
 * page. Results come back through showDataSuccess, which replaces the list on page 1 and appends
 * on later pages, or showDataError, which steps the page back. currentPage and isLoadMore are
 * shared between the delegates and these callbacks.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.SubordinatePromoterAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SubordinatePromoterContract;
import com.talrivel.dasheng.entity.AgentUserListBean;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.presenter.SubordinatePromoterPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;

/**
 * 下级推广会员页面
 */

public class SubordinatePromoterActivity extends BaseActivity<SubordinatePromoterPresenter, BaseBean<AgentUserListBean>>
        implements SubordinatePromoterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private SubordinatePromoterPresenter subordinatePromoterPresenter;
    private SubordinatePromoterAdapter subordinatePromoterAdapter;
    @BindView(R.id.lower_promotion_member_num)
    TextView lowerPromotionMemberNum;
    @BindView(R.id.lower_promotion_member_refresh)
    BGARefreshLayout lowerPromotionMemberRefresh;
    @BindView(R.id.lower_promotion_member_recyclerView)
    RecyclerView lowerPromotionMemberRecyclerView;
    /**
     * Read from the intent; -1 when the extra is absent, and sent to the presenter as a string
     * either way.
     */
    private int agentId;
    private int currentPage = 1;
    /**
     * While true, load-more is refused; applyResult sets it and a pull-to-refresh clears it.
     */
    private boolean isLoadMore;
    private ArrayList<AgentUserListBean.AgentUserBean> mSubordDatas;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subordinate_promoter;
    }

    /**
     * Besides ending both refresh animations, this blocks further load-more until the next
     * pull-to-refresh.
     */
    @Override
    public void applyResult() {
        isLoadMore = true;
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.lower_promotion_member_refresh);
    }

    /**
     * Repeats the request for whatever page currentPage holds.
     */
    @Override
    protected void reloadActivity() {
        subordinatePromoterPresenter.queryChildAgentUserList(String.valueOf(agentId), String.valueOf(currentPage));
    }

    @Override
    public SubordinatePromoterPresenter getPresenter() {
        // Kept in a field because initView and the refresh delegates call the presenter directly;
        // initView relies on this having run first.
        subordinatePromoterPresenter = new SubordinatePromoterPresenter(this);
        return subordinatePromoterPresenter;
    }

    @Override
    protected void initView() {
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        subordinatePromoterPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        lowerPromotionMemberRefresh.setRefreshViewHolder(refreshHolder);
        lowerPromotionMemberRefresh.setDelegate(this);
        lowerPromotionMemberRecyclerView.setHasFixedSize(true);//加载网络数据的时候,设置这个RecyclerView是高宽确定的,可以让加载比较高效
        lowerPromotionMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mSubordDatas == null) {
            mSubordDatas = new ArrayList<>();
        }
        subordinatePromoterAdapter = new SubordinatePromoterAdapter(R.layout.subord_item, mSubordDatas);
        lowerPromotionMemberRecyclerView.setAdapter(subordinatePromoterAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        subordinatePromoterPresenter.queryChildAgentUserList(String.valueOf(agentId), String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(BaseBean<AgentUserListBean> datas) {
        // Shows the entity's total count, not the number of rows loaded so far.
        lowerPromotionMemberNum.setText("(" + datas.getEntity().getTotalCount() + ")");
        if (currentPage == 1) {
            subordinatePromoterAdapter.setNewData(datas.getEntity().getList());
        } else {
            subordinatePromoterAdapter.addData(datas.getEntity().getList());
        }
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        // Steps back so the failed page is asked for again: if page 3 fails, currentPage drops to
        // 2 and the next load-more requests 3 again; page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        lowerPromotionMemberRefresh.endRefreshing();
        lowerPromotionMemberRefresh.endLoadingMore();
    }

    @OnClick({R.id.lower_promotion_member_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes showDataSuccess replace the list instead of appending to it.
        currentPage = 1;
        subordinatePromoterPresenter.queryChildAgentUserList(String.valueOf(agentId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout no load-more was started; true means a request for the
        // next page is on its way.
        if (isLoadMore)
            return false;
        currentPage++;
        subordinatePromoterPresenter.queryChildAgentUserList(String.valueOf(agentId), String.valueOf(currentPage));
        return true;
    }
}

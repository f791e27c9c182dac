/*
 * Shows the user's Q&A earnings as a total, a withdrawable amount and a paged list with
 * pull-to-refresh and load-more, and lets the user withdraw. initData sets up the list and refresh
 * layout and requests page 1. Responses arrive in setQaGainsList, which replaces the list for page
 * 1 and appends otherwise. The refresh delegate and the callbacks share currentPage and
 * loadingMore, so a refresh is refused while a load-more is pending. readyCashText holds the
 * withdrawable amount and decides both the button colour and whether the withdraw dialog opens.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.QaGainsListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.QaGainsContract;
import com.talrivel.dasheng.entity.QaGainsEntity;
import com.talrivel.dasheng.presenter.QaGainsPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.QaGainsCashDialog;
import com.talrivel.dasheng.widget.QaGainsInfoDialog;

/**
 * 答疑集市收益
 */
public class QaGainsActivity extends BaseActivity<QaGainsPresenter, QaGainsEntity> implements QaGainsContract.View {

    ImageView gainsTitleBack;
    TextView allGains;
    TextView readyCash;
    TextView cashToAccount;
    RecyclerView gainsList;
    BGARefreshLayout gainsListRefresh;
    private QaGainsListAdapter qaGainsListAdapter;
    /**
     * Page of the latest request; reset to 1 on refresh and incremented on load-more.
     */
    private int currentPage = 1;
    /**
     * True while a load-more request is waiting for its response.
     */
    private boolean loadingMore;
    /**
     * Withdrawable amount from the last list response; set to 0 after a withdrawal.
     */
    private double readyCashText;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.gains_list_refresh);
    }

    @Override
    public QaGainsPresenter getPresenter() {
        return new QaGainsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_gains;
    }

    @Override
    protected void reloadActivity() {
        // Requests the current page again, so a failed page 3 is retried as page 3.
        mPresenter.getQaGainsList(currentPage);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        // The loading view stays until the first response or error replaces it.
        showLoadingView();
        //设置布局管理者
        gainsList.setLayoutManager(new LinearLayoutManager(this));
        gainsList.setHasFixedSize(true);
        qaGainsListAdapter = new QaGainsListAdapter();
        gainsList.setAdapter(qaGainsListAdapter);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        gainsListRefresh.setRefreshViewHolder(refreshViewHolder);
        gainsListRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Ending the refresh at once keeps currentPage from being reset while a later page
                // is still loading.
                if (loadingMore) {
                    gainsListRefresh.endRefreshing();
                    return;
                }
                currentPage = 1;
                mPresenter.getQaGainsList(currentPage);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The presenter's isLoadMore flag decides whether more pages exist, and returning
                // false tells the layout there is nothing to load. Example: after page 2 has
                // loaded, the next request is page 3.
                if (mPresenter.isLoadMore) {
                    loadingMore = true;
                    currentPage++;
                    mPresenter.getQaGainsList(currentPage);
                    return true;
                } else {
                    return false;
                }
            }
        });

        mPresenter.getQaGainsList(currentPage);
    }

    @Override
    public void setAdapter() {

    }


    @Override
    public void showDataSuccess(QaGainsEntity datas) {

    }

    @Override
    public void applyResult() {
        // Ends both indicators, whichever one was active.
        loadingMore = false;
        gainsListRefresh.endRefreshing();
        gainsListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        loadingMore = false;
        // A failed request shows the retry view, whose reload goes through reloadActivity.
        showRetryView();
        gainsListRefresh.endRefreshing();
        gainsListRefresh.endLoadingMore();
    }

    @Override
    public void setQaGainsList(QaGainsEntity.EntityBean qaGainsEntity) {
        loadingMore = false;
        showContentView();
        gainsListRefresh.endRefreshing();
        gainsListRefresh.endLoadingMore();
        allGains.setText(qaGainsEntity.getAllUserQaEarning());
        readyCashText = qaGainsEntity.getUserAbleQaEarning();
        // %s prints the double as Java renders it, so 12.5 shows as 可提取: ¥12.5.
        readyCash.setText(String.format("可提取: ¥%s", qaGainsEntity.getUserAbleQaEarning()));
        // The page is checked after the request returns. A refresh is not started while a
        // load-more is pending, so the page still matches the response.
        if (currentPage == 1) {
            qaGainsListAdapter.setNewData(qaGainsEntity.getList());
        } else {
            qaGainsListAdapter.addData(qaGainsEntity.getList());
        }
        // A zero balance greys the withdraw button; any other amount makes it orange.
        if (readyCashText == 0) {
            cashToAccount.setBackgroundResource(R.drawable.solid_fillet_gray);
        } else {
            cashToAccount.setBackgroundResource(R.drawable.solid_fillet_orange);
        }
    }

    @Override
    public void setQaGains(String successMessage) {
        showContentView();
        // Zeroing the amount makes the next withdraw tap show the no-earnings toast instead of the
        // dialog.
        readyCashText = 0;
        ToastUtil.showShort(successMessage);
        cashToAccount.setBackgroundResource(R.drawable.solid_fillet_gray);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gains_title_back:
                finish();
                break;
            case R.id.gains_info:
                QaGainsInfoDialog qaGainsInfoDialog = new QaGainsInfoDialog();
                qaGainsInfoDialog.show(getSupportFragmentManager(), "QaGainsInfoDialog");
                break;
            case R.id.cash_to_account:
                // The dialog opens only for a non-zero amount. An amount of 12.5 shows as
                // 提取金额：12.5.
                if (readyCashText != 0) {
                    QaGainsCashDialog qaGainsCashDialog = new QaGainsCashDialog();
                    qaGainsCashDialog.setCash(String.format("提取金额：%s", readyCashText));
                    qaGainsCashDialog.setOnConfirmClickListener(new QaGainsCashDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClickListener() {
                            // Confirming shows the loading view and asks the presenter to
                            // withdraw; the reply arrives in setQaGains.
                            showLoadingView();
                            mPresenter.getQaGains();
                        }
                    });
                    qaGainsCashDialog.show(getSupportFragmentManager(), "QaGainsCashDialog");

                } else {
                    ToastUtil.showShort("没有可提取的收益");
                }

                break;
            case R.id.my_account:
                Bundle bundle = new Bundle();
                // The H5 page receives tag PAGE_ACCOUNT and the account URL.
                bundle.putInt("tag", Constant.PAGE_ACCOUNT);
                bundle.putString("url", Address.ACCOUNT_URL);
                startActivity(H5Activity.class, bundle);
                break;
        }
    }

}

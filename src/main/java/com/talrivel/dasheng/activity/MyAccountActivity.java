/*
 * Account screen that shows the user's balance and a paged list of account records, fetched
 * through MyAccountPresenter and shown by MyAccountAdapter inside a BGARefreshLayout. currentPage
 * is shared state: pull-down refresh and onRestart reset it to 1, load-more raises it, and
 * showDataSuccess reads it to decide whether to replace or append rows. Each response path,
 * success or error, ends both the refreshing and the loading-more states. The recharge button
 * opens RechargePop, and picking an amount there launches RechargeActivity with that price.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.githang.statusbar.StatusBarCompat;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.MyAccountAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.MyAccountContract;
import com.talrivel.dasheng.entity.MyAccountDataEntity;
import com.talrivel.dasheng.entity.MyAccountListEntity;
import com.talrivel.dasheng.presenter.MyAccountPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.widget.RechargePop;

import java.util.ArrayList;

/**
 * 我的账户界面
 *
 */
public class MyAccountActivity extends BaseActivity<MyAccountPresenter, MyAccountDataEntity> implements MyAccountContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, RechargePop.OnRechargeItemClickLister {

    TextView myBanlance;
    RecyclerView myAccountRecyclerView;
    BGARefreshLayout myAccountRefresh;
    View line;
    /**
     * Backing list handed to the adapter, created once in initView if it is still null.
     */
    private ArrayList<MyAccountListEntity.EntityBean.ListBean> mAccountDatas;
    private int currentPage = 1;
    private RechargePop rechargePop;
    private MyAccountAdapter myAccountAdapter;
    private MyAccountPresenter myAccountPresenter;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.my_account_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Re-requests whatever page currentPage holds, without resetting it to 1.
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public MyAccountPresenter getPresenter() {
        // Assigns the field as well as returning it; initView, initData and the refresh callbacks
        // all use myAccountPresenter, so this must run before them.
        myAccountPresenter = new MyAccountPresenter(this);
        return myAccountPresenter;
    }

    @Override
    protected void initView() {
        //设置标题栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.col_34394b));
        myAccountPresenter.attachView(MyAccountActivity.this, this);

        myAccountRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(MyAccountActivity.this, true));
        myAccountRefresh.setDelegate(this);

        myAccountRecyclerView.setHasFixedSize(true);
        myAccountRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mAccountDatas == null) {
            mAccountDatas = new ArrayList<>();
        }
        myAccountAdapter = new MyAccountAdapter(R.layout.item_account_list, mAccountDatas);
        myAccountRecyclerView.setAdapter(myAccountAdapter);
        // The popup is created once and reused, and this activity registers as its listener so
        // onRechargeItemClick receives the chosen amount.
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen refetches so the balance is current. It requests page 1,
        // which replaces the list.
        currentPage = 1;
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }
    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(MyAccountDataEntity datas) {
        myBanlance.setText(String.valueOf(datas.getMyAccountEntity().getEntity().getBalance()));
        // Page 1 replaces the adapter's rows and any later page appends: a refresh (page 1) shows
        // only the first page, then one load-more (page 2) adds its rows below.
        if (currentPage == 1) {
            myAccountAdapter.setNewData(datas.getMyAccountListEntity().getEntity().getList());
        } else {
            myAccountAdapter.addData(datas.getMyAccountListEntity().getEntity().getList());
        }
        // Both states are ended because this handler answers both a pull-down refresh and a
        // load-more, and the code does not track which one started the request.
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_account_back:
                finish();
                break;
            case R.id.recharge:
                rechargePop.showPopupWindow(line);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more goes ahead only while the presenter's isLoad flag is true; returning false
        // tells the layout that no load is under way and leaves currentPage unchanged.
        if(!myAccountPresenter.isLoad){
            return false;
        }
        currentPage += 1;
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onRechargeItemClick(double price) {
        Bundle bundle = new Bundle();
        // The chosen price reaches RechargeActivity in the bundle under Constant.RECHARGE_PRICE.
        bundle.putDouble(Constant.RECHARGE_PRICE, price);
        startActivity(RechargeActivity.class, bundle);
    }
}

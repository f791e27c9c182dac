/*
 * Shows the user's orders in a paged, pull-to-refresh list and lets each order be cancelled or
 * opened. The presenter loads pages by number, sent as a string, and answers through
 * showDataSuccess, showDataError, applyResult or cancelOrderSuccess. currentPage decides whether a
 * loaded page replaces the list or extends it. A child-view tap asks for confirmation before
 * cancelling, and the success callback marks that row cancelled without refetching. Tapping an
 * order opens payment for "INIT" orders or the detail screen for "SUCCESS" orders.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.MyOrderAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.MyOrderContract;
import com.talrivel.dasheng.entity.MyOrderEntity;
import com.talrivel.dasheng.presenter.MyOrderPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.widget.UsualDialog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter, MyOrderEntity> implements MyOrderContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {


    RecyclerView myOrderRecyclerView;
    BGARefreshLayout myOrderRefresh;
    /**
     * Page number last requested; refresh, onRestart and load-more each set it before their
     * request.
     */
    private int currentPage = 1;
    private MyOrderPresenter myOrderPresenter;
    private MyOrderAdapter myOrderAdapter;
    private ArrayList<MyOrderEntity.EntityBean.ListBean> mOrderDatas;
    /**
     * When true, load-more is refused until the next pull-down refresh sets it back.
     */
    private boolean isLoadMore;
    private BGAMeiTuanRefreshViewHolder refreshHolder;

    @Override
    public MyOrderPresenter getPresenter() {
        // Sets the field that every other method uses, so this must run before initView.
        myOrderPresenter = new MyOrderPresenter(this);
        return myOrderPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.my_order_refresh);
    }

    @Override
    protected void reloadActivity() {
        //重新加载
        myOrderPresenter.getMyOrderList(currentPage + "");
    }

    @Override
    protected void initView() {
        myOrderPresenter.attachView(this, this);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        myOrderRefresh.setRefreshViewHolder(refreshHolder);
        myOrderRefresh.setDelegate(this);
        myOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        if (mOrderDatas == null) {
            mOrderDatas = new ArrayList<>();
        }
        myOrderAdapter = new MyOrderAdapter(R.layout.item_myorder_list, mOrderDatas, this);
        myOrderAdapter.setOnItemClickListener(this);
        myOrderAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        myOrderAdapter.isFirstOnly(false);
        // The position captured at the tap is reused on confirm, where the item is looked up
        // again; the presenter hands that position back in cancelOrderSuccess.
        myOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UsualDialog dialog = new UsualDialog();
            dialog.setMessage("确定要取消该订单吗？");
            dialog.setOnPositiveClickListener("确定", () -> {
                MyOrderEntity.EntityBean.ListBean item = (MyOrderEntity.EntityBean.ListBean) adapter.getItem(position);
                // getItem returns null for a position outside the list, and then nothing is sent.
                if (item != null) {
                    myOrderPresenter.cancelOrder(item.getId(), position);
                }
            });
            dialog.setOnNegativeClickListener("稍后", () -> {
            });
            dialog.setNegativeColor(R.color.main_color);
            dialog.show(getSupportFragmentManager(), "UsualDialog");

        });
        myOrderRecyclerView.setAdapter(myOrderAdapter);
        // The loading view is shown only for this first load; refreshes use the layout's own
        // indicator.
        showLoadingView();
        myOrderPresenter.getMyOrderList(currentPage + "");
    }

    @Override
    protected void onRestart() {
        // Each return to this screen reloads page 1, which replaces the list in showDataSuccess.
        super.onRestart();
        currentPage = 1;
        myOrderPresenter.getMyOrderList(1 + "");
    }

    @Override
    public void showDataSuccess(MyOrderEntity datas) {
        if (currentPage == 1) {
            myOrderAdapter.setNewData(datas.getEntity().getList());
        } else {
            myOrderAdapter.addData(datas.getEntity().getList());
        }
        myOrderRefresh.endRefreshing();
        myOrderRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Stops further load-more until a refresh, and ends both indicators.
        isLoadMore = true;
        myOrderRefresh.endRefreshing();
        myOrderRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void unRegisterSomething() {
        refreshHolder = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        myOrderPresenter.getMyOrderList(1 + "");
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        myOrderPresenter.getMyOrderList(currentPage + "");
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyOrderEntity.EntityBean.ListBean item = (MyOrderEntity.EntityBean.ListBean) adapter.getItem(position);
        if (item != null) {
            // getOrderStatus must not be null here. Orders whose status is neither "INIT" nor
            // "SUCCESS" open nothing.
            String orderStatus = item.getOrderStatus();
            if (orderStatus.equals("INIT")) {
                Bundle bundle = new Bundle();
                String idStr = String.valueOf(item.getId());
                // Passes the pay-again flag, the id as a string and the detail list; the cast
                // requires getOrderDetailsList to return a Serializable list.
                bundle.putBoolean(Constant.IS_PAY_AGAIN, true);
                bundle.putString(Constant.ORDER_NUM_KEY, idStr);
                bundle.putSerializable(Constant.ORDER_CHILD_DATA_KEY, (Serializable) item.getOrderDetailsList());
                startActivity(SubmitOrderActivity.class, bundle);
            } else if (orderStatus.equals("SUCCESS")) {
                Bundle bundle = new Bundle();
                // Unlike the INIT branch, this one passes the order number under ORDER_NUM_KEY,
                // and the id goes under "orderId".
                bundle.putString(Constant.ORDER_NUM_KEY, item.getOrderNo());
                bundle.putString("time", item.getCreateTime());
                bundle.putString("allPrice", String.valueOf(item.getSumPrice()));
                bundle.putString("yhPrice", String.valueOf(item.getYhPrice()));
                bundle.putString("realPrice", String.valueOf(item.getRealPrice()));
                bundle.putString("orderId", String.valueOf(item.getId()));
                bundle.putSerializable(Constant.ORDER_CHILD_DATA_KEY, (Serializable) item.getOrderDetailsList());
                startActivity(OrderDetailActivity.class, bundle);

            }
        }
    }

    @Override
    public void cancelOrderSuccess(int position) {
        // position is the index captured when the cancel dialog was confirmed. Only that row's
        // status changes to "CANCEL" and only that row is redrawn, with no refetch.
        MyOrderEntity.EntityBean.ListBean listBean = myOrderAdapter.getData().get(position);
        listBean.setOrderStatus("CANCEL");
        myOrderAdapter.notifyItemChanged(position);
    }
}

/*
 * Shows coupons passed in by the caller and returns the tapped coupon's code and title as the
 * activity result. initView reads the list from the intent and sets up the RecyclerView, and
 * initData then wraps that list in the adapter, so the two must run in that order.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.OrderCouponAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.entity.SubmitOrderEntity;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

public class OrderCouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    RecyclerView mycouponRecycler;

    private OrderCouponAdapter couponAdapter;
    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;

    /**
     * Result code sent back with setResult; the caller must match on this same value to read the
     * coupon extras.
     */
    private int RESULTCODE = 702;
    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_coupon;
    }

    @Override
    protected void initView() {
        // The cast is unchecked, so the caller must put a list of these coupon beans under
        // ORDER_TO_COUPON_DATA.
        couponCodeList = (List<SubmitOrderEntity.EntityBean.CouponCodeListBean>) getIntent().getSerializableExtra(Constant.ORDER_TO_COUPON_DATA);
        mycouponRecycler.setHasFixedSize(true);
        mycouponRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected void initData() {
        couponAdapter = new OrderCouponAdapter(R.layout.item_coupon, couponCodeList);
        couponAdapter.setOnItemClickListener(this);
        couponAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // With false, the load animation replays whenever an item comes into view. The first three
        // items are left unanimated.
        couponAdapter.isFirstOnly(false);
        couponAdapter.setNotDoAnimationCount(3);
        mycouponRecycler.setAdapter(couponAdapter);
    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    public void onViewClicked() {
        // Closes without calling setResult, so the caller sees a cancelled result and gets no
        // coupon extras.
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's own data, so position indexes the list that is currently shown.
        List<SubmitOrderEntity.EntityBean.CouponCodeListBean> mData = adapter.getData();
        String coupon_code = mData.get(position).getCode();
        String coupon_title = mData.get(position).getCoupon().getTitle();
        Intent intent = new Intent();
        intent.putExtra(Constant.COUPON_CODE, coupon_code);
        intent.putExtra(Constant.COUPON_NAME, coupon_title);
        setResult(RESULTCODE, intent);
        finish();
    }
}

/*
 * Lists the user's coupons with paging, pull-to-refresh and load-more. currentPage and isLoadMore
 * tie the refresh delegate callbacks to showCouponData: page 1 replaces the rows and later pages
 * append to them. Tapping a child view of a row toggles that coupon's shop details. When details
 * are hidden, the presenter fetches the shop list and setCouponShopData joins the shop names into
 * a string and marks the row shown; a second tap hides it without a request.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CouponAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.CouponContract;
import com.talrivel.dasheng.entity.CouponEntity;
import com.talrivel.dasheng.entity.CouponShopDataEntity;
import com.talrivel.dasheng.presenter.CouponPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment<CouponPresenter, CouponEntity> implements
        CouponContract.View,BGARefreshLayout.BGARefreshLayoutDelegate {



    RecyclerView mycouponRecycler;
    BGARefreshLayout mycouponRefresh;
    private CouponPresenter couponPresenter;
    private ArrayList<CouponEntity.EntityBean.ListBean> mCouponDatas;
    private CouponAdapter couponAdapter;
    /**
     * Once applyResult sets this, load-more requests are refused until a pull-to-refresh clears
     * it.
     */
    private boolean isLoadMore;
    /**
     * The page number last requested, sent to the presenter as a string.
     */
    private int currentPage = 1;

    public CouponFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; each call returns a new bare fragment.
     */
    public static CouponFragment newInstance(String param1, String param2) {
        return new CouponFragment();
    }

    @Override
    protected int injectTarget() {
        return R.id.mycoupon_refresh;
    }


    @Override
    public void setAdapter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon;
    }

    @Override
    public CouponPresenter getPresenter() {
        return couponPresenter = new CouponPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // Relies on getPresenter having already stored couponPresenter, since the field is only
        // set there.
        couponPresenter.attachView(this, getActivity());
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        mycouponRefresh.setRefreshViewHolder(refreshHolder);
        mycouponRefresh.setDelegate(this);
        mycouponRecycler.setHasFixedSize(true);
        mycouponRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mCouponDatas == null) {
            mCouponDatas = new ArrayList<>();
        }
        couponAdapter = new CouponAdapter(R.layout.item_coupon, mCouponDatas);
        // A row whose details are hidden triggers a fetch that passes its position back; a shown
        // row is collapsed locally.
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponEntity.EntityBean.ListBean item = couponAdapter.getItem(position);
            if (item != null){
                if(!item.isShow()){
                    couponPresenter.getCouponShopData(String.valueOf(item.getCouponId()),position);
                }else{
                    item.setShow(false);
                    couponAdapter.refreshNotifyItemChanged(position);
                }

            }
        });
        couponAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // Each row animates only the first time it appears, and setNotDoAnimationCount(3) leaves
        // the first three rows unanimated.
        couponAdapter.isFirstOnly(true);
        couponAdapter.setNotDoAnimationCount(3);
        mycouponRecycler.setAdapter(couponAdapter);
        showLoadingView();
        // The first load asks for page "1", so showCouponData replaces the adapter data.
        couponPresenter.getCouponList(String.valueOf(currentPage));
    }


    @Override
    protected void doRetry() {

    }

    @Override
    public void showDataSuccess(CouponEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {
        ToastUtil.showShort(errorMessage);
    }

    @Override
    public void setCouponShopData(List<CouponShopDataEntity.EntityBean> data,int position) {
        CouponEntity.EntityBean.ListBean item = couponAdapter.getItem(position);
        StringBuilder builder = new StringBuilder();
        // For shops A and B the loop builds "《A》,《B》": the comma goes before every name except the
        // first. An empty list gives an empty string, and the row is still marked shown.
        for (CouponShopDataEntity.EntityBean shop : data) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(",");
                builder.append("《");
                builder.append(shop.getShop().getShopName());
                builder.append("》");
            } else {
                builder.append("《");
                builder.append(shop.getShop().getShopName());
                builder.append("》");
            }
        }
        // The row is looked up again by position, so if the list changed before the reply arrived,
        // the text goes to whatever row now sits there.
        if(item != null){
            item.setShopInfo(builder.toString());
            item.setShow(true);
            couponAdapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void applyResult() {
        // Ends both spinners and blocks further load-more until the next pull-to-refresh.
        isLoadMore = true;
        mycouponRefresh.endRefreshing();
        mycouponRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Goes back to page 1 so the reply replaces the rows, and re-enables load-more.
        currentPage = 1;
        couponPresenter.getCouponList(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load started; otherwise the page is
        // incremented before the request, so page 1 asks for "2".
        if (isLoadMore) {
            return false;
        } else {
            couponPresenter.getCouponList(String.valueOf(++currentPage));
            return true;
        }
    }

    @Override

    public void showCouponData(CouponEntity mGiftCardEntity) {

        List<CouponEntity.EntityBean.ListBean> list = mGiftCardEntity.getEntity().getList();
        // Page 1 replaces all rows; for example, after two load-mores currentPage is 3 and that
        // page's coupons are appended.
        if (currentPage == 1) {
            couponAdapter.setNewData(list);
        } else {
            couponAdapter.addData(list);
        }
        mycouponRefresh.endRefreshing();
        mycouponRefresh.endLoadingMore();
    }


}

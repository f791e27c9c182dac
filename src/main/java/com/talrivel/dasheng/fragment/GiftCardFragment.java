/*
 * Shows a paged list of gift cards with pull-to-refresh and load-more, and activates a card either
 * from a list item or from a number and password typed into a popup. getPresenter creates the
 * presenter and initView attaches it; initData then requests page 1. Results arrive in
 * showGiftCardData, which replaces the list when currentPage is 1 and appends for any other page.
 * currentPage is shared by refresh, load-more and that callback, so each request sets it before it
 * calls the presenter. applyResult sets isLoadMore, which blocks further load-more until a
 * pull-to-refresh clears it.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.GiftCardAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.GiftCardContract;
import com.talrivel.dasheng.entity.GiftCardEntity;
import com.talrivel.dasheng.presenter.GiftCardPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.widget.ActivationCardPop;

import java.util.ArrayList;
import java.util.List;

public class GiftCardFragment extends BaseFragment<GiftCardPresenter, GiftCardEntity> implements GiftCardContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, ActivationCardPop.OnActivationClickListener
        , BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView mygiftRecycler;
    BGARefreshLayout mygiftRefresh;
    RelativeLayout giftActivation;
    /**
     * The field has the same name as its type. In expressions such as
     * GiftCardPresenter.getGiftCardList(...) the name resolves to this field, not the class.
     * initView and every request dereference it, so getPresenter must have run first.
     */
    private GiftCardPresenter GiftCardPresenter;

    private List<GiftCardEntity.EntityBean.ListBean> entity;
    private ArrayList<GiftCardEntity.EntityBean.ListBean> mGiftCardDatas;
    private GiftCardAdapter giftCardAdapter;
    /**
     * When true, load-more gestures are refused; applyResult sets it and pull-to-refresh resets
     * it.
     */
    private boolean isLoadMore;
    /**
     * One-based page number, sent to the presenter as a string; the value 1 makes the next result
     * replace the list instead of extending it.
     */
    private int currentPage = 1;
    private ActivationCardPop activationCardPop;

    /**
     * Both parameters are ignored; every call returns a plain new instance.
     */
    public static GiftCardFragment newInstance(String param1, String param2) {
        return new GiftCardFragment();
    }

    @Override
    public GiftCardPresenter getPresenter() {
        GiftCardPresenter = new GiftCardPresenter(getActivity());
        return GiftCardPresenter;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gift_card;
    }

    @Override
    protected int injectTarget() {
        return R.id.mygift_refresh;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initView() {
        // Attaching here routes the presenter's callbacks to this fragment before initData sends
        // the first request.
        GiftCardPresenter.attachView(this, getActivity());

        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        mygiftRefresh.setRefreshViewHolder(refreshViewHolder);
        mygiftRefresh.setDelegate(this);
        mygiftRecycler.setHasFixedSize(true);
        mygiftRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list and popup survive repeated initData calls, but a new adapter is built each time
        // over the same mGiftCardDatas.
        if (mGiftCardDatas == null) {
            mGiftCardDatas = new ArrayList<>();
        }
        if (activationCardPop == null) {
            activationCardPop = new ActivationCardPop(getActivity());
        }
        activationCardPop.setOnActivationClickListener(this);
        giftCardAdapter = new GiftCardAdapter(R.layout.item_gift_card, mGiftCardDatas);
        giftCardAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // With isFirstOnly(false) items animate every time they scroll into view, except the first
        // three, which setNotDoAnimationCount(3) leaves unanimated.
        giftCardAdapter.isFirstOnly(false);
        giftCardAdapter.setNotDoAnimationCount(3);
        giftCardAdapter.setOnItemChildClickListener(this);
        mygiftRecycler.setAdapter(giftCardAdapter);
        // The loading view covers the list until the first page answers; currentPage is still 1,
        // so the page "1" result replaces the data.
        showLoadingView();
        GiftCardPresenter.getGiftCardList(String.valueOf(currentPage));

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);

    }

    @Override
    public void showDataSuccess(GiftCardEntity datas) {
        Log.e("zq", "礼卡列表" + datas);

        // Resets to page 1 and requests again, so the whole list reloads from the start and the
        // result replaces the list instead of being appended.
        currentPage = 1;
        GiftCardPresenter.getGiftCardList(String.valueOf(currentPage));
    }

    @Override
    public void applyResult() {
        // Stops both indicators and sets isLoadMore, so the next load-more gesture returns false
        // without sending a request.
        isLoadMore = true;
        mygiftRefresh.endRefreshing();
        mygiftRefresh.endLoadingMore();
    }

    @Override
    public void showGiftCardData(GiftCardEntity mGiftCardEntity) {
        List<GiftCardEntity.EntityBean.ListBean> list = mGiftCardEntity.getEntity().getList();
        entity = list;
        // Example: after a refresh currentPage is 1, so the items replace the adapter data; after
        // one load-more it is 2, so they are appended.
        if (currentPage == 1) {
            giftCardAdapter.setNewData(list);
        } else {
            giftCardAdapter.addData(list);
        }

        // Both indicators are stopped because either gesture may have started this request.
        mygiftRefresh.endRefreshing();
        mygiftRefresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {

    }

    /**
     * The popup's confirm action comes back through onActivationClick.
     */
    public void onViewClicked() {
        activationCardPop.showPopupWindow();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        // currentPage is reset before the request, so the response is handled as page 1 and
        // replaces the adapter data.
        if (mGiftCardDatas.size() > 0) mGiftCardDatas.clear();
        GiftCardPresenter.getGiftCardList(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that no load starts; true means a request is in
        // progress.
        if (isLoadMore) {
            return false;
        } else {
            // The pre-increment moves currentPage from 1 to 2 before sending "2", so the response
            // sees a page above 1 and is appended.
            GiftCardPresenter.getGiftCardList(String.valueOf(++currentPage));
            return true;
        }
    }

    @Override
    public void onActivationClick(String accountNum, String pwd) {
        // A card typed in by hand has no list id, so "0" is sent where a list item would send its
        // own id.
        GiftCardPresenter.activationCard("0", accountNum, pwd);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//礼品卡激活
        // The clicked item's id, code and codePwd are sent together, so no typing is needed for
        // cards already in the list.
        GiftCardEntity.EntityBean.ListBean listBean= (GiftCardEntity.EntityBean.ListBean)adapter.getItem(position);
        int id = listBean.getId();
        String code = listBean.getCode();
        String codePwd = listBean.getCodePwd();
        GiftCardPresenter.activationCard(String.valueOf(id),code,codePwd);
    }


}

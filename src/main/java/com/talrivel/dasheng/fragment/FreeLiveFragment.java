/*
 * Shows a paged list of free live sessions for today's date, fetched through the presenter and
 * refreshed with a pull-down layout. initView sets up the list and the adapter and captures the
 * date. initData attaches the view and requests the page held in currentPage. The presenter
 * answers through showDataSuccess, showDataError, applyResult or showReservationSuccess. Page 1
 * replaces the adapter's data and later pages are appended. Item taps need a logged-in user and
 * branch on the session's play status; reservations go back through the presenter.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.adapter.FreeLiveAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.FreeLiveContract;
import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.FreeLivePresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 免费直播列表
 */

public class FreeLiveFragment extends BaseFragment<FreeLivePresenter, FreeLiveEntity>
    implements FreeLiveContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
  RecyclerView freeLiveRecyclerView;
  BGARefreshLayout freeLiveRefresh;
  /**
   * List handed to the adapter in initView; it is created only when null, so a rebuilt view reuses
   * the same list.
   */
  private List<FreeLiveEntity.EntityBean.ListBean> freeDatas;
  private FreeLivePresenter freeLivePresenter;
  private List<FreeLiveEntity.EntityBean> netDatas;
  private FreeLiveAdapter freeLiveAdapter;
  /**
   * 1-based page number sent with every request; refresh and resume set it back to 1, and
   * load-more increments it.
   */
  private int currentPage = 1;
  /**
   * initData sets this and onPause clears it, so onResume reloads whenever initData has not run
   * since the last pause.
   */
  private boolean isFirst;
  /**
   * Only applyResult sets this to true and only pull-down refresh clears it; while it is true,
   * load-more requests are refused.
   */
  private boolean isLoadMore;// 能否加载更多
  private int mYear;
  private int mMonth;
  private int mDay;
  /**
   * Bundle last passed to initData, passed in again when onResume reloads.
   */
  private Bundle firstBundle;

  public static FreeLiveFragment getInstance() {
    return new FreeLiveFragment();
  }

  @Override protected int getLayoutResource() {
    return R.layout.fragment_free_live_layout;
  }

  @Override public FreeLivePresenter getPresenter() {
    // Each call builds a new presenter and stores it in the field that every request below uses.
    return freeLivePresenter = new FreeLivePresenter(getActivity());
  }

  @Override protected int injectTarget() {
    return R.id.free_live_recycler_ll;
  }

  @Override protected void doRetry() {
    // Repeats the request with the stored date and current page.
    freeLivePresenter.getFreeLiveList(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay), String.valueOf(currentPage));
  }

  @Override protected void initView() {
    RecordStudyTools.getInstance().savePageCount("7");
    BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
    freeLiveRefresh.setRefreshViewHolder(refreshViewHolder);
    freeLiveRefresh.setDelegate(this);
    freeLiveRecyclerView.setHasFixedSize(true);
    freeLiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // Skipped when the list already exists, so earlier rows are not dropped when the view is set
    // up again.
    if (freeDatas == null) {
      freeDatas = new ArrayList<>();
    }
    final Calendar calendar = Calendar.getInstance();
    mYear = calendar.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3, the value sent to the presenter.
    mMonth = calendar.get(Calendar.MONTH) + 1;
    mDay = calendar.get(Calendar.DAY_OF_MONTH);
    freeLiveAdapter = new FreeLiveAdapter(R.layout.item_free_live_list, freeDatas, getContext());
    freeLiveAdapter.setOnItemClickListener(this);
    //添加加载动画
    freeLiveAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
    //动画只在首次显示时执行
    freeLiveAdapter.isFirstOnly(true);
    //前三项不加载动画
    freeLiveAdapter.setNotDoAnimationCount(3);
    freeLiveAdapter.setOnItemChildClickListener(this);
    freeLiveRecyclerView.setAdapter(freeLiveAdapter);
  }

  @Override public void setAdapter() {

  }

  @Override public void onPause() {
    super.onPause();
    isFirst = false;
  }

  @Override public void onResume() {
    super.onResume();
    if (!isFirst) {
      currentPage = 1;
      // Restarts from page 1 with the saved bundle, which shows the loading view and sends a fresh
      // request.
      initData(firstBundle);
      return;
    }
  }

  @Override protected void initData(Bundle savedInstanceState) {
    firstBundle = savedInstanceState;
    isFirst = true;
    // The view is attached again on every initData call, including each reload from onResume.
    freeLivePresenter.attachView(this, getActivity());
    showLoadingView();
    freeLivePresenter.getFreeLiveList(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay), String.valueOf(currentPage));
  }

  @Override public void unRegisterSomething() {

  }

  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    currentPage = 1;
    freeLivePresenter.getFreeLiveList(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay), String.valueOf(currentPage));
    // Clearing the flag lets load-more work again after the list has been refreshed.
    isLoadMore = false;
  }

  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false declines the load-more, so no request is sent and currentPage stays the
    // same.
    if (isLoadMore) {
      return false;
    }
    // The page is incremented before the request, so from page 1 the next request asks for page 2.
    currentPage++;
    freeLivePresenter.getFreeLiveList(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay), String.valueOf(currentPage));
    return true;
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // A user still stored with the default id is sent to login before any item handling takes
    // place.
    if (PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY) == Constant.USERDEFAULTID) {
      startActivity(LoginActivity.class, bundleHere);
      return;
    }
    FreeLiveEntity.EntityBean.ListBean item = (FreeLiveEntity.EntityBean.ListBean) adapter.getItem(position);
    // Statuses 1, 2 and 3 are handled below; any other value does nothing.
    switch (item.getPlayStatus()) {
      case 1:
        //直播中
        if (item.isReservation()) {
          String userName = PreferencesUtils.getString(getActivity(), Constant.USER_NAME_KEY);
          // Falls back to a fixed display name when no user name is stored.
          enterLiveRoom(item.getRoomId(), item.getStudentCode(), TextUtils.isEmpty(userName) ? "Android用户" : userName, item.getLiveAccount());
          return;
        }
        ToastUtil.showShort("对不起，您没有预约无法观看");
        break;
      case 2:
        //直播未开始
        if (item.isReservation()) {
          ToastUtil.showShort("已报名，等待直播开始");
          return;
        }
        // Not yet reserved, so a reservation is sent with the item's id.
        freeLivePresenter.reservation(String.valueOf(item.getId()), "1");
        break;
      case 3:
        //直播已结束
        if (item.getReplay() == 2) {
        } else {
          ToastUtil.showShort("暂无回看");
        }
        break;
    }
  }

  @Override public void showDataError(String message) {
    // A message equal to Constant.FREE_EMPTY shows no toast and disables pull-down refresh until
    // the next successful load turns it back on.
    if (message.equals(Constant.FREE_EMPTY)) {
      freeLiveRefresh.setPullDownRefreshEnable(false);
      freeLiveRefresh.endLoadingMore();
      freeLiveRefresh.endRefreshing();
    } else {
      showShortToast(message);
      freeLiveRefresh.endLoadingMore();
      freeLiveRefresh.endRefreshing();
    }
  }

  @Override public void showDataSuccess(FreeLiveEntity liveEntity) {
    freeLiveRefresh.setPullDownRefreshEnable(true);
    // A refresh or reload asks for page 1 and replaces the list; a load-more, for example
    // currentPage 3 after two, appends to it.
    if (currentPage == 1) {
      freeLiveAdapter.setNewData(liveEntity.getEntity().getList());
    } else {
      freeLiveAdapter.addData(liveEntity.getEntity().getList());
    }
    freeLiveRefresh.endLoadingMore();
    freeLiveRefresh.endRefreshing();
  }

  /**
   * Marks that no further pages should be requested and stops both loading indicators.
   */
  @Override public void applyResult() {
    isLoadMore = true;
    freeLiveRefresh.endLoadingMore();
    freeLiveRefresh.endRefreshing();
  }

  @Override public void showReservationSuccess(PublicEntity entity) {
    showShortToast(entity.getMessage());
  }

  /**
   * A child-view click reserves the item at once, without the login or status checks done in
   * onItemClick.
   */
  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    FreeLiveEntity.EntityBean.ListBean item = (FreeLiveEntity.EntityBean.ListBean) adapter.getItem(position);
    freeLivePresenter.reservation(String.valueOf(item.getId()), "1");
  }

  private void enterLiveRoom(String classId, String liveID, String liveUserName, String liveUserId) {
    showLoadingView();
  }
}

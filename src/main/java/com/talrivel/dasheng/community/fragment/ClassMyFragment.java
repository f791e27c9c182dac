/*
 * Shows the user's joined classes as a paged list with pull-to-refresh and load-more, fed by
 * ClassMyPresenter through the ClassMyContract.View callbacks. reload goes back to page 1, empties
 * the adapter and asks for page 1. It runs on first load, on pull-down, on retry, and when a
 * MyClassListRefreshEvent or LoginEvent arrives on EventBus. Each result callback ends both
 * refresh animations through applyResult. A successful page is appended, an empty result shows a
 * prompt with a button to the course list, and tapping a row opens the class details screen.
 */
package com.talrivel.dasheng.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.adapter.ClassMyListAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.community.ClassDetailsActivity;
import com.talrivel.dasheng.contract.ClassMyContract;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.LoginEvent;
import com.talrivel.dasheng.entity.MyClassListRefreshEvent;
import com.talrivel.dasheng.presenter.ClassMyPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级：我加入的班级(分页)，没有时提示去选课；发布话题、登录状态改变后刷新
 */
public class ClassMyFragment extends BaseFragment<ClassMyPresenter, ClassAllEntity> implements ClassMyContract.View,
        BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Rows pile up across pages because showDataSuccess appends, and reload swaps in an empty
     * list.
     */
    private ClassMyListAdapter adapter;
    private BGARefreshLayout refreshLayout;
    /**
     * Last page requested; reload sets it to 1 and each load-more adds 1 before asking, so two
     * load-mores after a reload ask for pages 2 and 3.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_hot_refresh;
    }

    @Override
    public ClassMyPresenter getPresenter() {
        return new ClassMyPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // The presenter is attached before any request is made, so that its callbacks have a view
        // to reach.
        mPresenter.attachView(this, getActivity());
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        View root = getView();
        refreshLayout = root.findViewById(R.id.class_hot_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        root.findViewById(R.id.class_hot_go_buy).setOnClickListener(v -> startActivity(CourseListActivity.class));
        RecyclerView list = root.findViewById(R.id.class_hot_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClassMyListAdapter(R.layout.item_class_list, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading view is shown only for the first load; later reloads rely on the refresh
        // header instead.
        showLoadingView();
        reload();
    }

    private void reload() {
        currentPage = 1;
        // Clearing before the request stops page 1 from being appended after old rows, since
        // success only adds data.
        adapter.setNewData(new ArrayList<>());
        mPresenter.getMyClassList(1);
    }

    /**
     * MAIN mode delivers on the UI thread whatever thread posted the event, so reload can touch
     * the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MyClassListRefreshEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(LoginEvent event) {
        reload();
    }

    @Override
    public void showDataSuccess(ClassAllEntity datas) {
        getView().findViewById(R.id.class_hot_empty_layout).setVisibility(View.GONE);
        adapter.addData(datas.getEntity().getList());
        applyResult();
    }

    @Override
    public void onDataEmpty(String userName) {
        // Animations are stopped before the prompt appears, so an empty reply also ends a
        // pull-down or load-more.
        applyResult();
        getView().findViewById(R.id.class_hot_empty_layout).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.class_hot_nick_name)).setText(userName + "，你还没有加入班级，选课后即可加入");
    }

    @Override
    public void onDataNoEmpty(ClassAllEntity entity) {
        // 没有班级数据
        onDataEmpty(localUserId == Constant.USERDEFAULTID ? "用户" : "同学");
    }

    /**
     * One callback ends both states because the same result path serves pull-down and load-more.
     */
    @Override
    public void applyResult() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        applyResult();
        showShortToast(errorMessage);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to enter the loading-more state when the
        // presenter reports no further pages.
        if (!mPresenter.isLoadMore) return false;
        mPresenter.getMyClassList(++currentPage);
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the parameter named adapter hides the field.
        openClass(getActivity(), this.adapter.getItem(position));
    }

    /**
     * 进入班级详情，全部班级列表也用
     */
    static void openClass(android.app.Activity activity, ClassAllEntity.EntityBean.ListBean item) {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.CLASS_ID_KEY, String.valueOf(item.getId()));
        bundle.putString(Constant.CLASS_NAME, item.getName());
        // The image URL is put in only when both imageMap and its mobileUrlMap exist; otherwise
        // USER_HEAD_URL is left out of the bundle.
        if (item.getImageMap() != null && item.getImageMap().getMobileUrlMap() != null) {
            bundle.putString(Constant.USER_HEAD_URL, item.getImageMap().getMobileUrlMap().getLarge());
        }
        activity.startActivity(new android.content.Intent(activity, ClassDetailsActivity.class).putExtras(bundle));
    }

    @Override
    protected void doRetry() {
        reload();
    }

    @Override
    public void unRegisterSomething() {
        // Guarded so that unregistering a fragment that never registered does not fail.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter() {
    }
}

/*
 * Paged list of hot topics driven by ClassHotPresenter. BaseFragment creates the presenter, and
 * initView attaches it. The presenter reports back through showDataSuccess, onDataEmpty,
 * setUserName and showDataError. topicList is the adapter's own backing list, so changing it and
 * notifying refreshes the rows. Load-more is gated by the presenter's isMore. An empty first page
 * shows an in-layout empty panel with a prompt to buy courses, and tapping a topic opens its
 * details.
 */
package com.talrivel.dasheng.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.adapter.ClassDetailsListAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.community.TopicDetailsActivity;
import com.talrivel.dasheng.contract.ClassHotContract;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.entity.LoginEvent;
import com.talrivel.dasheng.presenter.ClassHotPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级：热门话题(分页)，点击进入话题详情
 */
public class ClassHotFragment extends BaseFragment<ClassHotPresenter, ClassTopicListEntity> implements ClassHotContract.View,
        BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    private final List<ClassTopicListEntity.EntityBean.ListBean> topicList = new ArrayList<>();
    private ClassDetailsListAdapter adapter;
    private BGARefreshLayout refreshLayout;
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
    public ClassHotPresenter getPresenter() {
        // A new presenter is created every time the view is created.
        return new ClassHotPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // BaseFragment only creates the presenter, so it must be attached here before reload
        // issues the first request.
        mPresenter.attachView(this, getActivity());
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        View root = getView();
        refreshLayout = root.findViewById(R.id.class_hot_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        // The empty panel's buy button opens the course list.
        root.findViewById(R.id.class_hot_go_buy).setOnClickListener(v -> startActivity(CourseListActivity.class));
        RecyclerView list = root.findViewById(R.id.class_hot_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, null);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoadingView();
        reload();
    }

    private void reload() {
        // Old topics are cleared and the adapter notified before the page reset. The literal "1"
        // matches the reset currentPage.
        topicList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        mPresenter.getHotClassList("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(LoginEvent event) {
        reload();
    }

    @Override
    public void showDataSuccess(ClassTopicListEntity datas) {
        // The empty panel is hidden whenever any page of data arrives.
        getView().findViewById(R.id.class_hot_empty_layout).setVisibility(View.GONE);
        // A null list appends nothing, and the indicators are still stopped.
        if (datas.getEntity().getList() != null) topicList.addAll(datas.getEntity().getList());
        adapter.notifyDataSetChanged();
        applyResult();
    }

    @Override
    public void onDataEmpty(ClassTopicListEntity entity) {
        // Only page 1 shows the empty panel. An empty later page just ends loading-more.
        applyResult();
        if (currentPage == 1) {
            LinearLayout empty = getView().findViewById(R.id.class_hot_empty_layout);
            empty.setVisibility(View.VISIBLE);
            ((TextView) empty.findViewById(R.id.class_hot_nick_name)).setText("暂时还没有热门话题，先去选课吧");
        }
    }

    @Override
    public void setUserName(String userName) {
        ((TextView) getView().findViewById(R.id.class_hot_nick_name)).setText(userName);
    }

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
        // The page is incremented before the call, so with currentPage 1 the request is for "2".
        if (!mPresenter.isMore) return false;
        mPresenter.getHotClassList(String.valueOf(++currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions map straight into topicList, because the adapter shows that same list.
        ClassTopicListEntity.EntityBean.ListBean item = topicList.get(position);
        Bundle bundle = new Bundle();
        // The creator's nickname, or null, is stored under Constant.USER_HEAD_URL. The topic id is
        // passed as a string.
        bundle.putString(Constant.USER_HEAD_URL, item.getCreateUser() == null ? null : item.getCreateUser().getNickname());
        bundle.putString(Constant.TOPIC_ID, String.valueOf(item.getId()));
        startActivity(TopicDetailsActivity.class, bundle);
    }

    @Override
    protected void doRetry() {
        // Retry restarts from page 1.
        reload();
    }

    @Override
    public void unRegisterSomething() {
        // The fragment unregisters here, so BaseFragment's later check finds nothing registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter() {
    }
}

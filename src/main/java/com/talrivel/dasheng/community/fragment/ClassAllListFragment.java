/*
 * Paged list of all classes, loaded directly through ClassAllListModel. getPresenter is not
 * overridden, so mPresenter stays null. reload goes back to page 1 and empties the adapter. load
 * builds the signed parameters, subscribes, and appends each page. The refresh layout's delegate
 * callbacks drive reload and the next page, capped by pages. A LoginEvent reloads the list, and
 * tapping a row opens that class through ClassMyFragment.
 */
package com.talrivel.dasheng.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ClassAllListAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ClassContract;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.LoginEvent;
import com.talrivel.dasheng.model.ClassAllListModel;
import com.talrivel.dasheng.presenter.ClassPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.RefreshUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级：全部班级(分页)，点击进入班级详情
 */
public class ClassAllListFragment extends BaseFragment<ClassPresenter, ClassAllEntity> implements ClassContract.View,
        BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Requests go straight through this model, and their subscriptions are kept in the composite
     * below.
     */
    private final ClassAllListModel model = new ClassAllListModel();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ClassAllListAdapter adapter;
    private BGARefreshLayout refreshLayout;
    /**
     * currentPage counts from 1. pages is the total from the latest successful response and stays
     * 0 until one arrives.
     */
    private int currentPage = 1, pages;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_hot_refresh;
    }

    @Override
    protected void initView() {
        // The fragment registers here, so the later check in BaseFragment skips a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // getView() already returns the root here because initView runs inside onViewCreated.
        View root = getView();
        refreshLayout = root.findViewById(R.id.class_hot_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        RecyclerView list = root.findViewById(R.id.class_hot_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClassAllListAdapter(R.layout.item_class_list, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading state is shown once, and the first response switches to content.
        showLoadingView();
        reload();
    }

    private void reload() {
        currentPage = 1;
        // The adapter is emptied before page 1 is requested, so addData appends to a fresh list.
        adapter.setNewData(new ArrayList<>());
        load();
    }

    private void load() {
        // Parameters are reset before this request's values are added. The timestamp sent is read
        // from the same map that was signed, so both use one value.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("className", "");
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        disposables.add(model.getClassAllList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), "", currentPage).subscribe(entity -> {
            showContentView();
            // A successful page with a list is appended. Any other result shows the empty view
            // only on page 1. For example, if page 3 returns success with a null list, the rows
            // already shown stay as they are.
            if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList() != null) {
                showDataSuccess(entity);
            } else if (currentPage == 1) {
                // When the call succeeded the text is fixed, and when it failed the text is the
                // server's message.
                showEmptyView(entity.isSuccess() ? "暂无班级" : entity.getMessage());
            }
            applyResult();
        }, throwable -> {
            // Any error stops both indicators and covers the list with the retry view, even when
            // earlier pages are loaded.
            applyResult();
            showRetryView();
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(LoginEvent event) {
        reload();
    }

    @Override
    public void showDataSuccess(ClassAllEntity datas) {
        // The total is refreshed from every page received.
        pages = datas.getEntity().getPages();
        adapter.addData(datas.getEntity().getList());
    }

    @Override
    public void applyResult() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with pages=3 and currentPage=3 this returns false and no loading-more
        // starts. Before the first success pages is 0, so it also returns false.
        if (currentPage >= pages) return false;
        currentPage++;
        load();
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is used because the parameter of the same name shadows the field.
        ClassMyFragment.openClass(getActivity(), this.adapter.getItem(position));
    }

    @Override
    protected void doRetry() {
        reload();
    }

    @Override
    public void unRegisterSomething() {
        // Clearing cancels any request still in flight, so its callbacks cannot touch views after
        // onDestroyView. This runs before BaseFragment's own unregister check.
        disposables.clear();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter() {
    }
}

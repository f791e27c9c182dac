/*
 * Shows a paged list of experts. getInstance returns one shared instance. initView connects the
 * RecyclerView to an adapter over datasEntityList, and initData attaches the presenter and asks
 * for page 1. Pull-to-refresh goes back to page 1, and load-more moves currentPage forward before
 * asking. showDataSuccess replaces the list on page 1 and appends otherwise, while showDataError
 * moves the page back. Item taps open the expert detail; a child tap opens either the detail or
 * the question screen, depending on isQuestion and on login.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.ExpertDetailActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.PutQuestionActivity;
import com.talrivel.dasheng.adapter.ChooseLessonExperAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.ChooseLessonExperFragmentContract;
import com.talrivel.dasheng.entity.ExperListEntity;
import com.talrivel.dasheng.presenter.ChooseLessonExperFragmentPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选课-专家点播
 */
public class ChooseLessonExperFragment extends BaseFragment<ChooseLessonExperFragmentPresenter, ExperListEntity> implements ChooseLessonExperFragmentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * getInstance hands out this one shared instance, so fields such as datasEntityList carry
     * over between uses.
     */
    private static ChooseLessonExperFragment experFragment;
    RecyclerView chexperRec;
    BGARefreshLayout chooselessonExperRefresh;
    private ChooseLessonExperFragmentPresenter chooseLessonExperFragmentPresenter;
    /**
     * The 1-based page number sent as a string.
     */
    private int currentPage = 1;
    /**
     * When true, load-more is refused. applyResult sets it, and a pull-to-refresh clears it.
     */
    private boolean isLoadMore;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    private ChooseLessonExperAdapter adapter;
    private List<ExperListEntity.EntityBean.ListBean> datasEntityList;

    /**
     * The class lock makes two threads calling at the same time create only one instance; the
     * return happens outside the lock.
     */
    public static ChooseLessonExperFragment getInstance() {
        synchronized (ChooseLessonExperFragment.class) {
            if (experFragment == null) {
                experFragment = new ChooseLessonExperFragment();
            }
        }
        return experFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_chooselesson_exper;
    }

    @Override
    public ChooseLessonExperFragmentPresenter getPresenter() {
        return chooseLessonExperFragmentPresenter = new ChooseLessonExperFragmentPresenter(getActivity());
    }

    @Override
    protected void doRetry() {
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    @Override
    protected int injectTarget() {
        return R.id.chooselesson_exper_stateView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        chooseLessonExperFragmentPresenter.attachView(this, getActivity());
        currentPage = 1;
        showLoadingView();
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    @Override
    protected void initView() {
        chexperRec.setHasFixedSize(true);
        chexperRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        chooselessonExperRefresh.setRefreshViewHolder(refreshHolder);
        chooselessonExperRefresh.setDelegate(this);
        // A list that already exists is kept, because the shared instance may outlive an earlier
        // view.
        if (datasEntityList == null) {
            datasEntityList = new ArrayList<>();
        }
        adapter = new ChooseLessonExperAdapter(R.layout.item_chooselesson_exper, datasEntityList, getActivity());
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        chexperRec.setAdapter(adapter);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        // Undoes the load-more page step. For example, if page 3 fails, currentPage goes back to
        // 2, so the next load-more asks for page 3 again. Page 1 never goes lower.
        if (currentPage > 1) {
            currentPage--;
        }
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(ExperListEntity datas) {
        // This uses the adapter created in initView. Page 1, whether from the first load or a
        // refresh, replaces the list; later pages are appended.
        if (currentPage == 1) {
            adapter.setNewData(datas.getEntity().getList());
        } else {
            adapter.addData(datas.getEntity().getList());
        }
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        isLoadMore = true;
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to show the loading footer. Returning true keeps it
        // shown until endLoadingMore.
        if (isLoadMore) return false;
        currentPage++;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void unRegisterSomething() {
        refreshHolder = null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean item = (ExperListEntity.EntityBean.ListBean) adapter
                .getItem(position);
        moveToDetail(item);
    }

    /**
     * Returns true after starting LoginActivity when localUserId still equals the default id; the
     * caller then stops.
     */
    private boolean checkLogin() {
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login made on another screen counts as soon as the user
        // comes back.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    /**
     * Passes the whole item as a Serializable, together with its id and isQuestion flag.
     */
    private void moveToDetail(ExperListEntity.EntityBean.ListBean item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("teacherBean", item);
        bundle.putInt(Constant.TEACHERID_KEY, item.getId());
        bundle.putInt(Constant.IS_QUESTION, item.getIsQuestion());
        startActivity(ExpertDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean item = (ExperListEntity.EntityBean.ListBean) adapter
                .getItem(position);
        // An isQuestion of 0 opens the detail. Any other value asks for login first, then opens
        // PutQuestionActivity with the teacher id and the flag.
        if (0 == item.getIsQuestion()) {
            moveToDetail(item);
        } else {
            if (checkLogin()) return;
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.IS_QUESTION, item.getIsQuestion());

            bundle.putInt(Constant.TEACHERID_KEY, item.getId());
            startActivity(PutQuestionActivity.class, bundle);
        }
    }
}

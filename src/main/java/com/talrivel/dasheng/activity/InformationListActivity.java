/*
 * Lists articles for a subject, filtered by a horizontal row of types. initData wires the refresh
 * layout and the article list and requests the types; showTypeListSuccess puts a synthetic "all"
 * entry with id 0 first, shows the row and, while typeId is 0, loads page 1. Tapping a type,
 * pulling to refresh and loading more each call getDataList with the current page and typeId, and
 * showDataListSuccess replaces the list for page 1 or appends for later pages. isLoadMore, set by
 * applyResult and cleared by a refresh, blocks further load-more requests. Tapping an article
 * opens InformationDetailsActivity with its id.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.InformationListFragmentAdapter;
import com.talrivel.dasheng.adapter.InformationTypeAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.InformationListContract;
import com.talrivel.dasheng.entity.InformationDataListEntity;
import com.talrivel.dasheng.entity.InformationTypeListEntity;
import com.talrivel.dasheng.presenter.InformationListPresenter;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationListActivity extends BaseActivity<InformationListPresenter, InformationTypeListEntity> implements InformationListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    ImageView ivBack;
    RecyclerView rec_typelist;
    BGARefreshLayout refresh;
    RecyclerView rec_datalist;
    ImageView state_retry;
    TextView empty_message;
    LinearLayout nodata;
    LinearLayout all_lin;

    private InformationListPresenter listPresenter;

    /**
     * Page numbers start at 1; a refresh or a type change resets to 1, and each accepted load-more
     * adds 1.
     */
    private int page = 1;
    private int subjectId;
    private InformationTypeAdapter typeAdapter;
    private InformationListFragmentAdapter adapter;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    /**
     * Zero selects the synthetic "all" entry, so the first load after the types arrive covers
     * every type.
     */
    private int typeId = 0;
    /**
     * While true, load-more requests are refused until a pull-to-refresh clears it.
     */
    private boolean isLoadMore;
    private List<InformationTypeListEntity.EntityBean> typeList = new ArrayList<>();
    /**
     * The synthetic entry that showTypeListSuccess names "全部" with id 0 and places ahead of the
     * server's types.
     */
    private InformationTypeListEntity.EntityBean dataTypeBean = new InformationTypeListEntity.EntityBean();

    @Override
    public InformationListPresenter getPresenter() {
        listPresenter = new InformationListPresenter(this);
        return listPresenter;
    }

    @Override
    public void applyResult() {
        // Stops both refresh indicators and sets isLoadMore, so the next load-more gesture returns
        // without a request.
        isLoadMore = true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.all_lin);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        subjectId = intent.getIntExtra("subjectId", 0);
        RecordStudyTools.getInstance().savePageCount("6");
        listPresenter.attachView(this, this);
        state_retry.setBackgroundResource(R.drawable.diy_order_empty);
        empty_message.setText("暂无此类型资讯");
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshHolder);
        refresh.setDelegate(this);
        // The back icon only finishes this screen; the list work starts with the type request
        // below.
        ivBack.setOnClickListener(view -> finish());
        // Requesting the types starts the chain: showTypeListSuccess builds the filter row and
        // then triggers the first article page.
        listPresenter.getTypeList(subjectId + "");
        rec_datalist.setHasFixedSize(true);
        rec_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created empty and filled later by showDataListSuccess.
        adapter = new InformationListFragmentAdapter();
        adapter.setOnItemClickListener(this);
        rec_datalist.setAdapter(adapter);
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_list;
    }

    @Override
    public void showDataSuccess(InformationTypeListEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {
        // Ends both refresh states as well as showing the message, so a failed request does not
        // leave a spinner running.
        showShortToast(errorMessage);
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showTypeListSuccess(InformationTypeListEntity entity) {
        dataTypeBean.setTypeName("全部");
        dataTypeBean.setId(0);
        // The "all" entry goes in first, so type rows start at position 1 and position 0 maps to
        // id 0.
        typeList.add(dataTypeBean);
        for (int i = 0; i < entity.getEntity().size(); i++) {
            typeList.add(entity.getEntity().get(i));
        }
        LinearLayoutManager manager = new LinearLayoutManager(InformationListActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_typelist.setLayoutManager(manager);
        typeAdapter = new InformationTypeAdapter(R.layout.item_information_type, InformationListActivity.this, typeList);
        rec_typelist.setAdapter(typeAdapter);
        if (typeId == 0) {
            // The page is passed twice, as the page string and as an int; at this point it is 1
            // unless a load-more has already advanced it.
            listPresenter.getDataList(String.valueOf(page), String.valueOf(0), page, subjectId + "");
        }
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.setPosition(position);
            typeAdapter.notifyDataSetChanged();
            // Changing type resets page to 1 so the response replaces the list rather than
            // appending to it.
            typeId = typeList.get(position).getId();
            page = 1;
            listPresenter.getDataList(String.valueOf(1), String.valueOf(typeId), page, subjectId + "");
        });
    }

    @Override
    public void showDataListSuccess(InformationDataListEntity entity) {
        // An empty page hides the whole refresh layout and shows the empty-state view instead of
        // the list.
        if (entity.getEntity().getList().size() == 0) {
            refresh.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            // Page 1 replaces the items; any later page appends, e.g. page 3's items follow pages
            // 1 and 2.
            if (page == 1) {
                adapter.setNewData(entity.getEntity().getList());
            } else {
                adapter.addData(entity.getEntity().getList());
            }
            adapter.notifyDataSetChanged();
            refresh.endRefreshing();
            refresh.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        listPresenter.getDataList(String.valueOf(1), String.valueOf(typeId), page, subjectId + "");
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to start a load-more; returning true shows
        // its loading state until endLoadingMore is called.
        if (isLoadMore) {
            return false;
        } else {
            // The page is advanced before the request, so the response handler sees a page above 1
            // and appends.
            page++;
            listPresenter.getDataList(String.valueOf(page), String.valueOf(typeId), page, subjectId + "");
            return true;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position outside the data, which the check below skips.
        InformationDataListEntity.EntityBean.ListBean item = (InformationDataListEntity.EntityBean.ListBean) adapter.getItem(position);
        if (null != item) {
            Intent intent = new Intent();
            intent.putExtra("articleId", item.getId());
            intent.setClass(InformationListActivity.this, InformationDetailsActivity.class);
            startActivity(intent);
        }
    }
}

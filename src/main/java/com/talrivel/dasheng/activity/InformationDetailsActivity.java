/*
 * Shows one article. initData reads articleId from the launching Intent (0 if absent) and requests
 * that article from the presenter. showDataSuccess fills the title, time, view count and rich-text
 * body, keeps the whole response in dataEntity, and shows either the recommended articles or an
 * empty-state layout. Tapping a recommendation opens another instance of this same activity for
 * that article's id. The share icon and the share button both open a BottomDialog built from the
 * stored response's share URL, title, brief introduction and large mobile image.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.InformationDetailsAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.InformationListFragmentContract;
import com.talrivel.dasheng.entity.InformationListEntity;
import com.talrivel.dasheng.presenter.InformationListFragmentPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.ShareDialog;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * Acts as its own item-click listener for the recommendation list, so onItemClick receives taps
 * from InformationDetailsAdapter.
 */
public class InformationDetailsActivity extends BaseActivity<InformationListFragmentPresenter, InformationListEntity> implements InformationListFragmentContract.View, BaseQuickAdapter.OnItemClickListener {

    ImageView ivBack;
    ImageView infoShare;
    TextView tvTitle;
    TextView tvTime;
    TextView tvCount;
    ImageView tvHeadline;
    TextView tvRichText;
    TextView btn_share;
    TextView recommendation;
    RecyclerView rcl;
    LinearLayout nodata_lin;
    LinearLayout llInformatinoDetails;

    private InformationListFragmentPresenter presenter;
    private int articleId;
    /**
     * Recommendations from the most recent response; the adapter is built on this same list.
     */
    private List<InformationListEntity.EntityBean.RecommendListBean> tuijianList;
    /**
     * Stays null until the first successful response; the share icon checks for this before
     * building the dialog.
     */
    private InformationListEntity dataEntity;
    private InformationDetailsAdapter adapter;

    @Override
    public InformationListFragmentPresenter getPresenter() {
        presenter = new InformationListFragmentPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        articleId = intent.getIntExtra("articleId", 0);
        presenter.attachView(this, this);
        // The id goes to the presenter as a string, so a missing extra requests article "0".
        presenter.getInformationList(String.valueOf(articleId));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.ll_informatino_details);
    }


    @Override
    public void showDataSuccess(InformationListEntity datas) {
        InformationListEntity.EntityBean entity = datas.getEntity();
        // The view count is followed by a fixed suffix, e.g. a clickNum of 120 shows as "120浏览".
        tvCount.setText(entity.getClickNum() + "浏览");
        tvTime.setText(entity.getCreateTime());
        tvTitle.setText(entity.getTitle());
        // RichText parses the article body markup and renders it into the plain TextView.
        RichText.from(datas.getEntity().getArticleContext().getContext()).into(tvRichText);
        dataEntity = datas;
        tuijianList = datas.getEntity().getRecommendList();
        // Non-empty recommendations show the list and hide the empty-state layout; an empty list
        // does the reverse.
        if (tuijianList.size() != 0) {
            nodata_lin.setVisibility(View.GONE);
            rcl.setVisibility(View.VISIBLE);
            // This anonymous manager refuses horizontal scrolling, and it is the manager left on
            // the RecyclerView after the next two calls.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    //设置添加不能横向滑动
                    return false;
                }
            };
            rcl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rcl.setLayoutManager(mLayoutManager);
            adapter = new InformationDetailsAdapter(R.layout.item_information_list, tuijianList);
            adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            // With isFirstOnly(true) the load animation plays only the first time each item
            // appears, not again when it scrolls back into view.
            adapter.isFirstOnly(true);
            adapter.setOnItemClickListener(this);
            rcl.setAdapter(adapter);
        } else {
            nodata_lin.setVisibility(View.VISIBLE);
            rcl.setVisibility(View.GONE);
        }

        // The share button and the recommendation heading are shown only once article data has
        // arrived.
        btn_share.setVisibility(View.VISIBLE);
        recommendation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The position indexes the stored response's recommend list, which is the same list the
        // adapter shows, so the id matches the tapped row.
        intent.putExtra("articleId", dataEntity.getEntity().getRecommendList().get(position).getId());
        intent.setClass(InformationDetailsActivity.this, InformationDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_details;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.info_share:
                // Ignores the share icon until an article has loaded, since every dialog argument
                // comes from dataEntity.
                if (dataEntity == null) {
                    break;
                }
                String shareUrl = dataEntity.getShareUrl();

                new BottomDialog(shareUrl, dataEntity.getEntity().getTitle(), dataEntity.getEntity().getBriefIntroduction(), dataEntity.getEntity().getImageMap().getMobileUrlMap().getLarge()).show(InformationDetailsActivity.this, ShareDialog.NORMAL);
                break;
            case R.id.btn_share:
                String shareUrl1 = dataEntity.getShareUrl();

                new BottomDialog(shareUrl1, dataEntity.getEntity().getTitle(), dataEntity.getEntity().getBriefIntroduction(), dataEntity.getEntity().getImageMap().getMobileUrlMap().getLarge()).show(InformationDetailsActivity.this, ShareDialog.NORMAL);

                break;
        }
    }
}

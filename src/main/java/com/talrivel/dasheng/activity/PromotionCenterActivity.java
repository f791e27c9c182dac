/*
 * Shows a promoter's dashboard: earnings, customer and order counts, invite state, and a paged
 * course list that can be refreshed by pulling or extended by loading more. initData, each
 * pull-to-refresh and each load-more send both the summary request and the course-list request.
 * Results come back through setPopularizeMainData, setExtension or the combined showDataSuccess.
 * currentPage decides whether a returned list replaces the adapter data (page 1) or is appended to
 * it, and isLoadMore blocks further load-more once applyResult sets it. Summary values kept in
 * fields (shareKey, agentId, isInvite, agentUserName) are read later by onViewClicked when the
 * user taps a button.
 */
package com.talrivel.dasheng.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.PropeCenterAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PromotionCenterContract;
import com.talrivel.dasheng.entity.ExtensionEntity;
import com.talrivel.dasheng.entity.PromotionDataEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.PromotionCenterPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class PromotionCenterActivity
        extends BaseActivity<PromotionCenterPresenter, PromotionDataEntity>
        implements PromotionCenterContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    TextView totalIncome;
    ImageView redPoint;
    TextView clientNum;
    TextView popularizeOrder;
    TextView popularizeUser;
    RecyclerView popularizeRecyclerView;
    BGARefreshLayout popularizeRefresh;
    LinearLayout inviteBtn;
    TextView rule_tv;
    /**
     * Once applyResult sets this to true, onBGARefreshLayoutBeginLoadingMore refuses to load; only
     * a pull-to-refresh sets it back to false.
     */
    private boolean isLoadMore;//是否已经加载更多
    /**
     * Page number sent with the course-list request; 1 means the result replaces the list, and any
     * higher value means it is appended.
     */
    private int currentPage = 1;
    private PropeCenterAdapter propeCenterAdapter;
    /**
     * Backing list handed to the adapter in initView.
     */
    private List<ExtensionEntity.Entity.EntityBean> courseListDatas;
    private String explain;
    private String shareKey;
    private String shareUrl;
    private String agentUserName;
    private PromotionCenterPresenter promotionCenterPresenter;
    private boolean isInvite;
    /**
     * Reused by onItemClick for every course click; each click overwrites the same four keys
     * before starting the detail screen.
     */
    private Bundle bundle;
    private int agentId;
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_center;
    }

    @Override
    public PromotionCenterPresenter getPresenter() {
        // This is the only place promotionCenterPresenter is assigned, so initView and initData
        // depend on this method having run first.
        promotionCenterPresenter = new PromotionCenterPresenter(this);
        return promotionCenterPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.popularize_state_view);
    }

    @Override
    public void setAdapter() {
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            //设置SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN和SYSTEM_UI_FLAG_LAYOUT_STABLE参数使活动的布局显示在状态栏上面
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // The transparent status bar needs API 21, hence the version check; older devices keep
            // the default bar.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        bundle = new Bundle();
        // Makes sure the list the adapter wraps exists and is empty when the view is set up,
        // whether or not it was created earlier.
        if (courseListDatas == null) {
            courseListDatas = new ArrayList<>();
        }
        if (courseListDatas.size() > 0) {
            courseListDatas.clear();
        }
        // getExtras() is dereferenced directly, so the starting intent must carry extras; the
        // "explain" text is later passed unchanged to RuleActivity.
        explain = getIntent().getExtras().getString("explain");
        promotionCenterPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder bgaRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        popularizeRefresh.setRefreshViewHolder(bgaRefreshViewHolder);
        popularizeRefresh.setDelegate(this);
        popularizeRecyclerView.setHasFixedSize(true);
        popularizeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        propeCenterAdapter = new PropeCenterAdapter(R.layout.item_recommend_course_pro_center_item, courseListDatas);
        propeCenterAdapter.setOnItemClickListener(this);
        propeCenterAdapter.setOnItemChildClickListener(this);
        popularizeRecyclerView.setAdapter(propeCenterAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        // Both requests send the stored user id as a string; currentPage is still 1 here, so the
        // first course page replaces the adapter data.
        promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)),
                String.valueOf(currentPage));
    }

    @Override
    protected void reloadActivity() {

    }

    //代理中心统计
    @Override
    public void setPopularizeMainData(PublicEntity datas) {
        shareKey = datas.getShareKey();
        // If the income string is null or empty, the label keeps its previous text rather than
        // showing "¥" on its own.
        String income = datas.getEntity().getAgentIncome().getIncomeSumPrice();
        if (!TextUtils.isEmpty(income)) {
            totalIncome.setText("¥" + datas.getEntity().getAgentIncome().getIncomeSumPrice());
        }
        //客户数量
        clientNum.setText(String.valueOf(datas.getEntity().getCustomerNum()));
        //订单数量
        popularizeOrder.setText(datas.getEntity().getAgentIncome().getOrderNum());
        //判断用户类型
        if (datas.getEntity().getUserType() == 1) {//推广员编号
            popularizeUser.setText(datas.getEntity().getSunNum());
        } else {
            popularizeUser.setText("无");
        }
        // Kept for onViewClicked: agentId is passed to the subordinate-promoter screen, and
        // isInvite decides whether the invite button opens the share dialog.
        agentId = datas.getEntity().getId();
        isInvite = datas.getEntity().isInvite();
        // An orange background marks the invite button as usable and a grey one as inactive; the
        // click handler checks the same flag.
        if (isInvite) {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        } else {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
        }
        shareUrl = datas.getEntity().getShareUrl();
        agentUserName = datas.getEntity().getAgentUserName();

    }

    //推广中心课程列表
    @Override
    public void setExtension(ExtensionEntity extensionEntity) {
        // Page 1 (the first load or a refresh) replaces the list. For example, after two
        // load-mores currentPage is 3, and the result is appended after the first two pages.
        if (currentPage == 1) {
            propeCenterAdapter.setNewData(extensionEntity.getEntity().getList());
        } else {
            propeCenterAdapter.addData(extensionEntity.getEntity().getList());
        }
        // Both indicators are stopped because this result may answer either a refresh or a
        // load-more.
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(PromotionDataEntity promotionDataEntity) {
        PublicEntity publicEntity = promotionDataEntity.getPublicEntity();
        ExtensionEntity extensionEntity = promotionDataEntity.getExtensionEntity();
        shareKey = publicEntity.getShareKey();
        String income = publicEntity.getEntity().getAgentIncome().getIncomeSumPrice();
        if (!TextUtils.isEmpty(income)) {
            totalIncome.setText("¥" + publicEntity.getEntity().getAgentIncome().getIncomeSumPrice());
        }
        //客户数量
        clientNum.setText(String.valueOf(publicEntity.getEntity().getCustomerNum()));
        //订单数量
        popularizeOrder.setText(publicEntity.getEntity().getAgentIncome().getOrderNum());
        //判断用户类型
        if (publicEntity.getEntity().getUserType() == 1) {//推广员编号
            popularizeUser.setText(publicEntity.getEntity().getSunNum());
        } else {
            popularizeUser.setText("无");
        }
        agentId = publicEntity.getEntity().getId();
        isInvite = publicEntity.getEntity().isInvite();
        if (isInvite) {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        } else {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
        }
        shareUrl = publicEntity.getEntity().getShareUrl();
        agentUserName = publicEntity.getEntity().getAgentUserName();

        if (currentPage == 1) {
            propeCenterAdapter.setNewData(extensionEntity.getEntity().getList());
        } else {
            propeCenterAdapter.addData(extensionEntity.getEntity().getList());
        }
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        // Only stops the refresh and load-more indicators; the shown data is left as it was.
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void showExtensionError(String errorMessage) {
        // A failed load-more of the course list gives its page back, so the next load-more asks
        // for it again. A refresh has set the page to 1 before it asks.
        if (currentPage > 1) {
            currentPage--;
        }
        showDataError(errorMessage);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popularize_back:
                finish();
                break;
            case R.id.total_income_btn:
                redPoint.setVisibility(View.GONE);
                startActivity(TotalIncomeActivity.class);
                break;
            case R.id.popularize_user_btn:  //点击推广员编号按钮跳转到下属推广员
                Bundle bundles = new Bundle();
                bundles.putInt(Constant.AGENTID, agentId);
                startActivity(SubordinatePromoterActivity.class, bundles);
                break;
            case R.id.invite_friends_btn:
                // When inviting is off, the click does nothing. The shared link is
                // Address.SHARE_KEY followed by the shareKey from the latest summary.
                if (isInvite) {
                    new BottomDialog(Address.SHARE_KEY + shareKey, agentUserName, "邀请您成为推广员", null).show(this, ShareDialog.NORMAL);
                }
                break;
            case R.id.rule_tv:
                Bundle bundle = new Bundle();
                bundle.putString("explain", explain);
                startActivity(RuleActivity.class, bundle);
                break;
        }
    }

    @Override
    public void applyResult() {
        // Blocks every further load-more until the next pull-to-refresh resets the flag.
        isLoadMore = true;
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting to 1 before the requests makes setExtension replace the list instead of
        // appending to it.
        currentPage = 1;
        promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)),
                String.valueOf(currentPage));
        // Cleared after the requests are sent, so a later load-more is allowed again.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the refresh layout not to show loading-more. Returning true keeps
        // the indicator showing until setExtension or an error handler ends it.
        if (isLoadMore) {
            return false;
        } else {
            // The page advances before the request, for example from 1 to 2, and
            // showExtensionError steps it back if that page fails. The summary is fetched again
            // along with it.
            ++currentPage;
            promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
            promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)),
                    String.valueOf(currentPage));
            return true;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which grows as pages are appended.
        List<ExtensionEntity.Entity.EntityBean> datas = adapter.getData();
        int courseId = datas.get(position).getId();
        String courseTypeKey = datas.get(position).getCourseTypeKey();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
        // The detail screen gets the large mobile image, while onItemChildClick shares the small
        // one.
        bundle.putString(Constant.COURSE_IMG_KEY, datas.get(position).getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, datas.get(position).getCourseName());
        startActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click on a child view inside a course item opens the share dialog for that course,
        // using its own share URL, name, summary and small image.
        ExtensionEntity.Entity.EntityBean entityBean = (ExtensionEntity.Entity.EntityBean) adapter.getItem(position);
        String shareUrls = entityBean.getShareUrl();
        String title = entityBean.getCourseName();
        String summary = entityBean.getSummary();
        String pic = entityBean.getImageMap().getMobileUrlMap().getSmall();
        new BottomDialog(shareUrls, title, summary, pic).show(this, ShareDialog.NORMAL);
    }
}

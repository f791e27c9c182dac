/*
 * Shows a paged list of live courses in a pull-to-refresh RecyclerView. Classification and sort
 * popups can be anchored under a title bar, and tapping a row opens that course's detail screen.
 * The presenter loads pages and reports back through showDataSuccess, showDataError and
 * applyResult. currentPage decides whether a result replaces the list or is appended to it.
 * currentClick records which popup was opened last, so the shared dismiss listener resets the
 * right arrow and title. The arrow rotations are built once in initData and reused for every open
 * and close.
 */
package com.talrivel.dasheng.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.MainNewTypeAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.LiveListNewActContract;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.entity.LiveCourseListEntity;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.presenter.LiveListNewActPresenter;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.widget.ClassificationPop;
import com.talrivel.dasheng.widget.SortPop;

import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LiveListNewAct extends BaseActivity<LiveListNewActPresenter, LiveCourseListEntity> implements LiveListNewActContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, ClassificationPop.OnSubjectItemClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Gates the classification popup. While this is null, tapping the classification bar only
     * shows a network toast.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> datasVoactionkey;
    private List<FiltrateBean.EntityBean> entityBeanList;
    private MainNewTypeAdapter typeAdapter;
    private SortPop sortPop;
    ImageView toolbarPublicBack;
    TextView toolbarPublicTitle;
    RecyclerView recLive;
    /**
     * Page number of the most recent request. It starts at 1, and a refresh or a filter change
     * resets it to 1.
     */
    private int currentPage = 1;
    private String subjectIds = "";
    private String courseName = "";
    /**
     * 0 means neither popup has been opened, 1 means classification and 2 means sort. It is set in
     * onViewClicked and read by onDismissListener.
     */
    private int currentClick = 0;
    private ClassificationPop classificationPop;
    TextView classificationText;
    ImageView classificationImage;
    LinearLayout classificationLayout;
    TextView sortText;
    ImageView sortImage;
    LinearLayout sortLayout;
    TextView courseListTitleBottomLine;
    BGARefreshLayout courseListRefresh;
    private LiveListNewActPresenter presenter;
    private int orderType;
    /**
     * When true, loading more is refused until a pull-to-refresh sets it back to false.
     */
    private boolean isLoadMore;
    private RotateAnimation dismissArrowAnima;
    private RotateAnimation showArrowAnima;

    /**
     * Shared by the popups. It uses currentClick to decide which arrow to rotate back and which
     * title to restore.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // onBeforeDismiss starts the reverse rotation as closing begins. onDismiss then
            // restores the grey text and the plain down-arrow drawable.
            if (currentClick == 1) {
                startDismissArrowAnima(classificationImage);
            } else if (currentClick == 2) {
                startDismissArrowAnima(sortImage);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            if (currentClick == 1) {
                classificationText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                classificationImage.setBackgroundResource(R.drawable.down_arrow);
            } else if (currentClick == 2) {
                sortText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                sortImage.setBackgroundResource(R.drawable.down_arrow);
            }
        }
    };

    /**
     * Does nothing for a null view. clearAnimation stops an open rotation that is still running,
     * so the close rotation starts from a clean state.
     */
    private void startDismissArrowAnima(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.clearAnimation();
        imageView.startAnimation(dismissArrowAnima);
    }

    /**
     * Lazily created and then reused. The guard makes later calls no-ops. It rotates 0 to 180
     * degrees about the view's centre over 450 ms. setFillAfter keeps the arrow pointing up after
     * the animation ends.
     */
    private void buildShowArrowAnima() {
        if (showArrowAnima != null) {
            return;
        }

        showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(450);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    /**
     * The mirror of the open rotation, 180 back to 0 degrees. startDismissArrowAnima depends on
     * this having been built, which initData does.
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) {
            return;
        }
        dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(450);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_live_list_new;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_list_stateView);
    }

    @Override
    public LiveListNewActPresenter getPresenter() {
        // Kept in a field because initData, the paging callbacks and the filter handlers all call
        // this instance.
        presenter = new LiveListNewActPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbarPublicTitle.setText("直播列表");
        // Starts with no data. The first showDataSuccess fills it with setNewData.
        typeAdapter = new MainNewTypeAdapter(this, R.layout.item_main_new_hot_live_list, null, localUserId);
        typeAdapter.setOnItemClickListener(this);
        recLive.setAdapter(typeAdapter);
    }

    @Override
    protected void initData() {
        // Attaches the view and builds both arrow animations before any popup can be opened. Only
        // after that does it request the subject data and page 1 with the current filters.
        presenter.attachView(this, this);
        buildShowArrowAnima();
        buildDismissArrowAnima();
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        courseListRefresh.setDelegate(this);
        recLive.setHasFixedSize(true);
        recLive.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sortPop = new SortPop(LiveListNewAct.this, entityBeanList);
        sortPop.setOnDismissListener(onDismissListener);
        presenter.getVocationData();
        presenter.getLiveCourseList(subjectIds, courseName, orderType, currentPage);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(LiveCourseListEntity datas) {
        // Page 1 replaces the whole list, so a refresh or filter change never shows stale rows.
        // Any later page is appended. Both indicators are ended because the request may have come
        // from either gesture.
        if (currentPage == 1) {
            typeAdapter.setNewData(datas.getEntity().getList());
        } else {
            typeAdapter.addData(datas.getEntity().getList());
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        // Steps the page back so the next load-more asks for the failed page again. For example, a
        // failed request for page 3 leaves currentPage at 2, and the next load-more requests 3.
        // Page 1 stays at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void showVocationData(VocationNewEntity vocationalEntity) {
    }


    /**
     * A null arrow returns before the title is touched. The blue text and blue arrow set here are
     * undone by onDismissListener.
     */
    private void startShowArrowAnima(ImageView arrowImage, TextView title) {
        if (arrowImage == null) {
            return;
        }

        arrowImage.clearAnimation();
        arrowImage.startAnimation(showArrowAnima);
        title.setTextColor(getResources().getColor(R.color.col_3e83e5));
        arrowImage.setBackgroundResource(R.drawable.down_arrow_bule);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_public_back:
                finish();
                break;
            case R.id.classification_layout:
                // The rotation runs only when the popup is not already open, so a second tap does
                // not rotate an arrow that is already up. showPopupWindow is still called,
                // anchored on the bottom line of the title bar.
                if (datasVoactionkey != null) {
                    currentClick = 1;
                    if (!classificationPop.isShowing()) {
                        startShowArrowAnima(classificationImage, classificationText);
                    }
                    classificationPop.showPopupWindow(courseListTitleBottomLine);
                } else {
                    showShortToast("请检查网络并重试");
                }

                break;
            case R.id.sort_layout:
                // No data gate here, unlike classification. The sort popup is created in initData.
                currentClick = 2;
                if (!sortPop.isShowing()) {
                    startShowArrowAnima(sortImage, sortText);
                }
                sortPop.showPopupWindow(courseListTitleBottomLine);
                break;
        }
    }

    /**
     * Always restarts from page 1 with the current subject, name and order filters, so
     * showDataSuccess replaces the list.
     */
    private void getLiveCourseAgain() {
        currentPage = 1;
        presenter.getLiveCourseList(subjectIds, courseName, orderType, currentPage);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        getLiveCourseAgain();
        // Clearing the flag lets loading more work again after applyResult has blocked it.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load is starting, so it shows no
        // loading view and currentPage is left unchanged.
        if (isLoadMore) {
            return false;
        }
        // Pre-increment: after page 1 this requests page 2. showDataError steps currentPage back
        // if the request fails.
        presenter.getLiveCourseList(subjectIds, courseName, orderType, ++currentPage);
        return true;
    }

    @Override
    public void applyResult() {
        // Blocks further load-more requests until the next pull-to-refresh, and stops both
        // indicators.
        isLoadMore = true;
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();

    }

    @Override
    public void onSubjectItemClick(int subjectId, String subjectName) {
        subjectIds = "";
        // A subjectId of 0 clears the filter to an empty string. Any other id is sent as its
        // decimal text, so 12 becomes "12". The list then reloads from page 1.
        if (subjectId != 0) {
            subjectIds = subjectId + "";
        }
        classificationText.setText(subjectName);
        getLiveCourseAgain();
    }

    @Override
    protected void reloadActivity() {

    }
    /*-----------------------------以下是 直播 详情 跳转-----------------------------*/

    /* 点击跳转直播课详情*/
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires every item in the adapter to be a ListBean. The course id is passed
        // under the key "courseId" to LiveDetailNewAct.
        LiveCourseListEntity.EntityBean.ListBean
                liveBean = (LiveCourseListEntity.EntityBean.ListBean) adapter.getData().get(position);
        int courseId = liveBean.getId();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        startActivity(LiveDetailNewAct.class, bundle);
    }

}

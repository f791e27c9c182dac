/*
 * Shows the signed-in user's course list in a pull-to-refresh RecyclerView, and falls back to a
 * recommended-course list with a header when the stored user id equals the default id or the
 * presenter reports Constant.REQ_RECOMMEND. initView builds both adapters and the header; initData
 * attaches the view to the presenter and picks which adapter the recycler shows; the presenter
 * answers through showDataSuccess, showDataError, applyResult and recommendCourseEntity.
 * currentPage and isLoadMore together decide whether a response replaces or extends the list and
 * whether pulling up may fetch another page. Item clicks pick a detail screen from the course type
 * key and pass ids in a shared Bundle.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.MainActivity;
import com.talrivel.dasheng.adapter.MyCourseAdapter;
import com.talrivel.dasheng.adapter.RecommendCourselAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.MyCourseContract;
import com.talrivel.dasheng.entity.MyCourseEntity;
import com.talrivel.dasheng.entity.RecommendEntity;
import com.talrivel.dasheng.main.ClassroomLiveDetailActivity;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.presenter.MyCoursePresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class MyCourseFragment extends BaseFragment<MyCoursePresenter, MyCourseEntity> implements MyCourseContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Both views are assigned by MyCourseFragment_ViewBinding; initView and initData dereference
     * them, so they rely on that binding having filled them.
     */
    RecyclerView mycourseRecycler;
    BGARefreshLayout mycourseRefresh;

    /**
     * Backs myCourseAdapter; it is created only when null, so a repeated initView reuses the
     * existing list.
     */
    private List<MyCourseEntity.EntityBean.ListBean> mCourseDatas;    //课程列表
    private MyCourseAdapter myCourseAdapter;
    private MyCoursePresenter myCoursePresenter;
    private List<RecommendEntity.EntityBean.CourseMapListBean> mRecommnedDatas;
    private RecommendCourselAdapter recommendAdapter;    //推荐课程适配器

    /**
     * A single Bundle shared by both item-click handlers and onClick; each writes its keys into it
     * before starting the next screen.
     */
    private Bundle bundle;
    private View headView;
    private TextView moreCourse, mycourseChooseBuy;
    /**
     * While true, onBGARefreshLayoutBeginLoadingMore refuses to page. A pull-down refresh or a
     * reload through initData sets it back to false.
     */
    private boolean isLoadMore;    //判断是否展示过推荐，并且加载完毕
    /**
     * Page number sent to the presenter as a string; showDataSuccess replaces the list for page 1
     * and appends for any higher page.
     */
    private int currentPage = 1;
    /**
     * Kept from the last initData call so onResume can repeat that call with the same argument.
     */
    private Bundle firstBundle;
    /**
     * True from initView until the first onPause, so the first onResume does not reload; every
     * later resume calls initData again.
     */
    private boolean isFirst;

    public static MyCourseFragment getInstance() {
        return new MyCourseFragment();
    }


    /**
     * Repeats the last request with currentPage unchanged, so if page 3 failed it asks for page 3
     * again.
     */
    @Override
    protected void doRetry() {
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
    }

    /**
     * Creates the presenter and also stores it in myCoursePresenter, which every request in this
     * class goes through, so this must have run before initData or any refresh callback.
     */
    @Override
    public MyCoursePresenter getPresenter() {
        return myCoursePresenter = new MyCoursePresenter(getActivity());
    }


    /**
     * initHead runs before the recommend adapter is built because addHeaderView needs headView,
     * and the recycler must already be bound since the header is inflated against its parent.
     */
    @Override
    protected void initView() {
        isFirst = true;
        bundle = new Bundle();
        // 设置下拉刷新
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        mycourseRefresh.setRefreshViewHolder(refreshViewHolder);
        mycourseRefresh.setDelegate(this);
        // 初始化recyclerView相关配置
        mycourseRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mycourseRecycler.setLayoutManager(linearLayout);
        //头部
        initHead();
        //课程列表接口
        if (mCourseDatas == null) {
            mCourseDatas = new ArrayList<>();
        }
        myCourseAdapter = new MyCourseAdapter(R.layout.item_recommend_course, mCourseDatas, getContext());
        myCourseAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        myCourseAdapter.isFirstOnly(false);
        // The first three items appear without the load animation; later items animate every time
        // they appear because isFirstOnly is false.
        myCourseAdapter.setNotDoAnimationCount(3);
        myCourseAdapter.setOnItemClickListener(this);

        //推荐课程接口
        if (mRecommnedDatas == null) {
            mRecommnedDatas = new ArrayList<>();
        }
        recommendAdapter = new RecommendCourselAdapter(R.layout.item_recommend_course,
                mRecommnedDatas);
        // Recommended items open a screen chosen by type key: VIDEO also sends type, large image
        // and name to CourseDetailActivity, SMALL goes to ClassroomLiveDetailActivity, and any
        // other key goes to LiveDetailNewAct with only the course id added here.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<RecommendEntity.EntityBean.CourseMapListBean> datas = adapter.getData();
                bundle.putInt(Constant.COURSEID, datas.get(i).getId());
                if (datas.get(i).getCourseTypeKey().equals("VIDEO")) {
                    bundle.putString(Constant.COURSE_TYPE_KEY, datas.get(i).getCourseTypeKey());
                    bundle.putString(Constant.COURSE_IMG_KEY, datas.get(i).getImageMap().getMobileUrlMap().getLarge());
                    bundle.putString(Constant.COURSE_NAME, datas.get(i).getCourseName());
                    startActivity(CourseDetailActivity.class, bundle);
                } else if (datas.get(i).getCourseTypeKey().equals("SMALL")) {
                    startActivity(ClassroomLiveDetailActivity.class, bundle);
                } else {
                    startActivity(LiveDetailNewAct.class, bundle);
                }
            }
        });
        // The header with the buy and more-courses buttons is attached only to the recommend
        // adapter, so it shows only while that list is displayed.
        recommendAdapter.addHeaderView(headView);
        recommendAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        recommendAdapter.isFirstOnly(false);
        recommendAdapter.setNotDoAnimationCount(3);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mycourse;
    }


    @Override
    protected int injectTarget() {
        return R.id.mycourse_refresh;
    }


    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, while isFirst is still true from initView; after any pause
        // the data is reloaded with the bundle kept by the last initData call.
        if (!isFirst) {
            initData(firstBundle);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        firstBundle = savedInstanceState;
        myCoursePresenter.attachView(this, getActivity());
        // The id read from preferences decides the mode: the default id selects the recommend list
        // with pull-down disabled, and any other id loads page 1 of the user's own courses.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        if (localUserId == Constant.USERDEFAULTID) {
            mycourseRecycler.setAdapter(recommendAdapter);
            mycourseRefresh.setPullDownRefreshEnable(false);
            isLoadMore = false;
            myCoursePresenter.getRecommendCourseList();
        } else {
            mycourseRecycler.setAdapter(myCourseAdapter);
            // Starts again from page 1 so the response replaces the list instead of appending,
            // and lets paging resume, as a pull-down refresh does.
            currentPage = 1;
            isLoadMore = false;
            myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        }


    }

    private void initHead() {
        headView = getHeaderView(this);
    }

    /**
     * Inflates with the recycler's parent supplying layout params but attachToRoot false, so the
     * header is not added to that parent; the adapter adds it.
     */
    private View getHeaderView(View.OnClickListener listener) {
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_my_course, (ViewGroup) mycourseRecycler.getParent(), false);
        mycourseChooseBuy = (TextView) headView.findViewById(R.id.mycourse_choose_buy);
        moreCourse = (TextView) headView.findViewById(R.id.course_recommend_more);
        moreCourse.setOnClickListener(listener);
        mycourseChooseBuy.setOnClickListener(listener);
        return headView;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next showDataSuccess replace the list instead of appending
        // to it.
        currentPage = 1;
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        isLoadMore = false;
    }

    /**
     * Returning false tells BGARefreshLayout that no load started. Guests and a list flagged by
     * isLoadMore get false; otherwise the page advances, so after page 1 a pull-up requests page 2
     * and showDataSuccess appends it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (localUserId == Constant.USERDEFAULTID) {
            return false;
        }
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MyCourseEntity.EntityBean.ListBean> datas = adapter.getData();
        String liveType = datas.get(position).getCourseTypeKey();
        // An entry without a course object only shows a toast; every branch below reads getCourse.
        if (datas.get(position).getCourse() == null) {
            showShortToast("该课程为无效课程!");
        } else {
            bundle.putInt(Constant.COURSEID, datas.get(position).getCourse().getId());
            // The type key comes from the list entry, not from its course. LIVE and SMALL screens
            // receive only the course id; other types also get type, image, name, order number and
            // the sold-out status as a string.
            if ("LIVE".equals(liveType)) {
                startActivity(LiveDetailNewAct.class, bundle);
            } else if ("SMALL".equals(liveType)) {
                startActivity(ClassroomLiveDetailActivity.class, bundle);
            } else {
                bundle.putInt(Constant.COURSEID, datas.get(position).getCourse().getId());
                bundle.putString(Constant.COURSE_TYPE_KEY, datas.get(position).getCourse().getCourseTypeKey());
                bundle.putString(Constant.COURSE_IMG_KEY, datas.get(position).getCourse().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, datas.get(position).getCourse().getCourseName());
                bundle.putString(Constant.ORDER_NUM_KEY, datas.get(position).getOrderNo());
                bundle.putString("is_sold_out", datas.get(position).getCourse().getStatus() + "");
                startActivity(CourseDetailActivity.class, bundle);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //推荐课程列表
            case R.id.course_recommend_more:
                bundle.putInt(Constant.COURSEID, 0);
                startActivity(CourseListActivity.class, bundle);
                break;
            // Guests are sent to LoginActivity with bundleHere; signed-in users get the full
            // course list with course id 0, the same as the more button.
            case R.id.mycourse_choose_buy:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    bundle.putInt(Constant.COURSEID, 0);
                    startActivity(CourseListActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void showDataError(String msg) {
        // Constant.REQ_RECOMMEND is a signal rather than text to show: it switches the recycler to
        // recommendations, disables pull-down and sets isLoadMore so pulling up fetches no further
        // pages.
        if (msg.equals(Constant.REQ_RECOMMEND)) {
            mycourseRecycler.setAdapter(recommendAdapter);
            myCoursePresenter.getRecommendCourseList();
            mycourseRefresh.setPullDownRefreshEnable(false);
            isLoadMore = true;
        } else if (getResources().getString(R.string.logout).equals(msg)) {
            ((MainActivity) getActivity()).showLogoutDialog();
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void showDataSuccess(MyCourseEntity entity) {
        mycourseRefresh.setPullDownRefreshEnable(true);
        // Drops headView from the course adapter when that adapter has exactly one header, so the
        // course list is shown without it.
        if (myCourseAdapter.getHeaderLayoutCount() == 1) {
            myCourseAdapter.removeHeaderView(headView);
        }
        // Page 1 replaces the adapter data and any later page is appended; both indicators end
        // afterwards, whichever request finished.
        if (currentPage == 1) {
            myCourseAdapter.setNewData(entity.getEntity().getList());
        } else {
            myCourseAdapter.addData(entity.getEntity().getList());
        }
        // 停止刷新
        mycourseRefresh.endRefreshing();
        // 停止加载
        mycourseRefresh.endLoadingMore();

    }

    @Override
    public void applyResult() {
        // Sets isLoadMore so further pull-ups stop paging, then closes both the refresh and the
        // load-more indicators.
        isLoadMore = true;
        mycourseRefresh.endRefreshing();
        mycourseRefresh.endLoadingMore();
    }

    @Override
    public void recommendCourseEntity(RecommendEntity recommendCourseEntity) {
        // A response without an entity leaves the current recommendations in place.
        if (recommendCourseEntity.getEntity() != null) {
            recommendAdapter.setNewData(recommendCourseEntity.getEntity().getCourseMapList());
        }
    }


}

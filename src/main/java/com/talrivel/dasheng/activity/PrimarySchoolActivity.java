/*
 * Shows a banner carousel and several course lists for one subject id read from the launching
 * intent. initView sets up the banner and four RecyclerViews with their adapters, attaches the
 * presenter and requests banner and "dimensional" data, and pull-to-refresh repeats both requests.
 * The presenter answers through showBannerSuccess and showDimensional, which stop the refresh
 * animation and fill the adapters. Clicks on banners, list items and the bound views open course
 * list, course detail, live detail or web screens with Bundles carrying ids. The view fields
 * without a private modifier are assigned by PrimarySchoolActivity_ViewBinding.
 */
package com.talrivel.dasheng.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CategorSchAdapter;
import com.talrivel.dasheng.adapter.PrimaryAdapter;
import com.talrivel.dasheng.adapter.SelectiveAdapter;
import com.talrivel.dasheng.adapter.TeacherScalAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.StudyNewContract;
import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.entity.LastPlayHistoryEntity;
import com.talrivel.dasheng.entity.LiveCourBean;
import com.talrivel.dasheng.entity.StudyNewEntity;
import com.talrivel.dasheng.entity.StudyNewFreeLiveEntity;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.TabulatedBean;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.main.ClassroomLiveDetailActivity;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.presenter.StudyNewPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.GlideImageLoader;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PrimarySchoolActivity extends BaseActivity<StudyNewPresenter, StudyNewEntity> implements OnBannerListener, StudyNewContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Assigned only inside getPresenter; initView and the refresh callback call methods on it, so
     * getPresenter must have run before them or they throw NullPointerException.
     */
    private StudyNewPresenter studyNewPresenter;

    private CategorSchAdapter categorSchAdapter;
    private PrimaryAdapter primaryAdapter;

    private SelectiveAdapter selectiveAdapter;

    private TeacherScalAdapter teacherScalAdapter;
    /**
     * Replaced on each successful banner response, and the banner click listener indexes it by
     * slide position, which works because the image list is built from it in the same order.
     */
    private List<ChooseBannerEntity.EntityBean> bannerList;
    private ArrayList<String> list_title;
    /**
     * courseBeanList and childSubjectCourseBeanList both receive getChildSubjectCourse, so the
     * grid, the horizontal strip and the region list all show the same items in the same order.
     */
    private List<DimensionalBean.EntityBean.ChildSubjectCourseBean> courseBeanList;
    private List<DimensionalBean.EntityBean.FamousTeacherCourseBean> childSubjectCourseBeans;
    private List<DimensionalBean.EntityBean.ChildSubjectCourseBean> childSubjectCourseBeanList;


    RecyclerView profession_recycle;
    Banner fangle_button;
    RecyclerView recommended_recycler;

    //收起中间
    LinearLayout unfold_middle;
    LinearLayout unfold_linear;
    RecyclerView course_recycler;
    RecyclerView selective_listing;


    RecyclerView primary_recycler;

    /**
     * True while unfold_linear is hidden. It is flipped by unfold_middle clicks and reset to true
     * when a grid item is picked, so it keeps tracking the panel's visibility.
     */
    private boolean middle = true;
    private int num;
    /**
     * Subject id from the intent extra "id", 0 when the extra is absent; it is sent as a string in
     * both presenter requests and put into outgoing Bundles as COURSEID.
     */
    private int id;

    BGARefreshLayout courseListRefresh;


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Creates a new presenter on each call and overwrites the field, so the instance that initView
     * attaches is the last one built.
     */
    @Override
    public StudyNewPresenter getPresenter() {
        studyNewPresenter = new StudyNewPresenter(this);
        return studyNewPresenter;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_primary_school;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Starts collapsed to match the initial middle = true.
        unfold_linear.setVisibility(View.GONE);
        id = getIntent().getIntExtra("id", 0);
        //设置幻灯片
        onSlideshow();
        //部分
        GridLayoutManager manager = new GridLayoutManager(PrimarySchoolActivity.this, 4);
        course_recycler.setLayoutManager(manager);
        primaryAdapter = new PrimaryAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(PrimarySchoolActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selective_listing.setLayoutManager(layoutManager);
        selectiveAdapter = new SelectiveAdapter();


        //推荐名师
        LinearLayoutManager layoutManagerSe = new LinearLayoutManager(PrimarySchoolActivity.this);
        layoutManagerSe.setOrientation(LinearLayoutManager.VERTICAL);
        recommended_recycler.setLayoutManager(layoutManagerSe);
        categorSchAdapter = new CategorSchAdapter();
        // A "LIVE" type key opens LiveDetailsActivity with only "courseId". Every other key opens
        // CourseDetailActivity with the id, type, image key, name, agreement flag and sold-out
        // flag.
        categorSchAdapter.setListener(new CategorSchAdapter.onListener() {
            @Override
            public void OnListener(int id, String course_type, String course_img_key, String courseName, String is_sold_out, String courseTypeKey, int addAgreement) {
                if (courseTypeKey.equals("LIVE")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", id);
                    startActivity(LiveDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, id);
                    bundle.putString(Constant.COURSE_TYPE_KEY, course_type);
                    bundle.putString(Constant.COURSE_IMG_KEY, course_img_key);
                    bundle.putString(Constant.COURSE_NAME, courseName);
                    bundle.putInt(Constant.PROTOCOL_SIGNING, addAgreement);
                    bundle.putString("is_sold_out", is_sold_out);
                    startActivity(CourseDetailActivity.class, bundle);
                }
            }
        });


        //地区列表
        LinearLayoutManager scalManager_div = new LinearLayoutManager(PrimarySchoolActivity.this);
        scalManager_div.setOrientation(LinearLayoutManager.VERTICAL);
        primary_recycler.setLayoutManager(scalManager_div);
        teacherScalAdapter = new TeacherScalAdapter();
        // The region list passes the screen's own subject id as COURSEID and the clicked item's id
        // under "SUBJECT", so the list screen receives both levels.
        teacherScalAdapter.setClassify(new TeacherScalAdapter.onClassify() {
            @Override
            public void OnListener(int courseId) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, id);
                bundle.putInt("SUBJECT", courseId);
                startActivity(CourseListActivity.class, bundle);
            }
        });
        //刷新
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshViewHolder);
        courseListRefresh.setDelegate(this);

        // The view is attached before the requests are issued, so the responses have a view to
        // call back into.
        studyNewPresenter.attachView(this, this);
        // Each of the two requests is answered separately, by showBannerSuccess and by
        // showDimensional.
        studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(2));

        studyNewPresenter.getDimensional(String.valueOf(id), "3");

        // Must stay after the adapters are created above, because initListener dereferences
        // selectiveAdapter and primaryAdapter.
        initListener();
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Receives clicks forwarded by the view binding for the back image, the fold toggle and the
     * "view all" row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_imager:
                finish();
                break;
            case R.id.unfold_middle:
                // The flag is checked and flipped together with visibility. For example, the first
                // click shows the panel and sets middle to false, and the next click hides it
                // again.
                if (middle) {
                    unfold_linear.setVisibility(View.VISIBLE);
                    middle = false;
                } else if (!middle) {
                    unfold_linear.setVisibility(View.GONE);
                    middle = true;
                }
                break;
            case R.id.primary_linear:
                //点击查看全部
                Bundle bundl = new Bundle();
                bundl.putInt(Constant.COURSEID, id);
                startActivity(CourseListActivity.class, bundl);
                break;
        }
    }

    /**
     * Returning false means nothing more is loaded, so only pull-to-refresh is active.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Both requests are reissued, and each response ends refreshing, so whichever arrives first
     * stops the indicator.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(2));
        //获取
        studyNewPresenter.getDimensional(String.valueOf(id), "3");
    }

    /**
     * Each response re-submits data to all four adapters and reattaches them, so a refresh
     * replaces the lists rather than appending.
     */
    @Override
    public void showDimensional(DimensionalBean typeBean) {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        courseBeanList = typeBean.getEntity().getChildSubjectCourse();
        primaryAdapter.refer(courseBeanList);
        course_recycler.setAdapter(primaryAdapter);

        selectiveAdapter.refer(courseBeanList);
        selective_listing.setAdapter(selectiveAdapter);

        //向下的名师
        childSubjectCourseBeans = typeBean.getEntity().getFamousTeacherCourse();
        categorSchAdapter.refer(childSubjectCourseBeans);
        recommended_recycler.setAdapter(categorSchAdapter);


        //地区列表
        childSubjectCourseBeanList = typeBean.getEntity().getChildSubjectCourse();
        teacherScalAdapter.refer(childSubjectCourseBeanList);
        primary_recycler.setAdapter(teacherScalAdapter);
    }


    private void initListener() {

        // The strip item is highlighted after the list screen is started, so the choice is still
        // marked when the user returns.
        selectiveAdapter.setOnRecyclerViewItemClickListener(new SelectiveAdapter.OnItemClickListener() {
            @Override
            public void onClicke(int position, int idste) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, id);
                startActivity(CourseListActivity.class, bundle);
                selectiveAdapter.setThisPosition(position);
                selectiveAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(int position) {
            }
        });

        // A grid pick opens the course list and mirrors the position into the horizontal strip
        // rather than the grid. Both are filled from the same child-subject list, so for example
        // position 3 marks and scrolls to the same item in the strip. The panel is then collapsed.
        primaryAdapter.setOnRecyclerViewItemClickListener(new PrimaryAdapter.OnItemClickListener() {

            @Override
            public void onClicke(int position, int idsta) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, id);
                startActivity(CourseListActivity.class, bundle);
                selectiveAdapter.setThisPosition(position);
                selectiveAdapter.notifyDataSetChanged();
                selective_listing.scrollToPosition(position);
                unfold_linear.setVisibility(View.GONE);
                middle = true;
            }
        });
    }

    /**
     * Autoplay runs only between onStart and onStop, so the carousel does not advance while the
     * screen is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 开始轮播
        fangle_button.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        fangle_button.stopAutoPlay();
    }

    @Override
    public void OnBannerClick(int position) {

    }


    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The URL list is built in bannerList order, one image per entry. When getEntity() is null the
     * banner and the previous bannerList are left unchanged.
     */
    @Override
    public void showBannerSuccess(ChooseBannerEntity entity) {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();

        list_title = new ArrayList<>();
        if (entity.getEntity() != null) {
            List<String> list = new ArrayList<>();
            bannerList = entity.getEntity();
            for (int i = 0; i < bannerList.size(); i++) {
                list.add(bannerList.get(i).getImageMap().getUrl());
                list_title.add("");
            }
            fangle_button.setImages(list);
            fangle_button.start();
        }
    }

    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity msgEntity) {

    }

    @Override
    public void showDataSuccess(StudyNewEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showTypeSuccess(TypeBean typeBean) {

    }

    @Override
    public void showTypeSuccessTwo(LiveCourBean typeBean) {

    }


    @Override
    public void showMajorListSuccess(StudyNewMajorEntity entity) {

    }

    @Override
    public void showHistorySuccess(LastPlayHistoryEntity entity) {

    }

    @Override
    public void showHistoryError() {

    }

    @Override
    public void showFreeLiveSuccess(StudyNewFreeLiveEntity entity) {

    }

    @Override
    public void showLiveCourseListSuccess(TabulatedBean entity) {

    }

    /**
     * Only stops the refresh and load-more indicators, so a finished request never leaves the
     * spinner running.
     */
    @Override
    public void applyResult() {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    //轮播的实现
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    //幻灯片设置
    public void onSlideshow() {
        fangle_button.setIndicatorGravity(BannerConfig.RIGHT);
        // 设置图片加载器
        fangle_button.setImageLoader(new GlideImageLoader());
        // 设置轮播动画效果
        fangle_button.setBannerAnimation(Transformer.Default);
        // 是否自动播放（默认为true)
        fangle_button.isAutoPlay(true);
        // 设置轮播时间
        fangle_button.setDelayTime(2000);
        // 设置点击事件
        fangle_button.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击幻灯片的监听
                ChooseBannerEntity.EntityBean entityBean = bannerList.get(position);
                int redirectType = entityBean.getRedirectType();
                // Types 1 and 3 open the banner's pageUrl in WebBrowserActivity and never need a
                // course id.
                if (redirectType == 1 || redirectType == 3) {
                    //直接跳转到H5
                    RecordStudyTools.getInstance().savePageCount("8");
                    String pageUrl = entityBean.getPageUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", pageUrl);
                    startActivity(WebBrowserActivity.class, bundle);
                } else {
                    //课程，直播，课程内购
                    int courseId = entityBean.getCourseId();
                    // A non-positive course id shows a toast and stops here, so no detail screen
                    // opens without a course.
                    if (courseId <= 0) {
                        ToastUtil.show("该课程暂无数据", Toast.LENGTH_SHORT);
                        return;
                    }
                    // 2：视频,4：直播,5：专栏, 6:套餐 ,7:直播间
                    String course_type_key = "";
                    if (redirectType == 2) {
                        course_type_key = "VIDEO";
                    } else if (redirectType == 4) {
                        course_type_key = "LIVE";
                    } else if (redirectType == 5) {
                        course_type_key = "COLUMNS";
                    } else if (redirectType == 6) {
                        course_type_key = "PACKAGE";
                    } else if (redirectType == 7) {
                        course_type_key = "SMALL";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putString(Constant.COURSE_TYPE_KEY, course_type_key);
                    bundle.putString(Constant.COURSE_IMG_KEY, entityBean.getImageMap().getUrl());
                    if ("LIVE".equals(course_type_key)) {
                        //直播
                        startActivity(LiveDetailNewAct.class, bundle);
                    } else if ("SMALL".equals(course_type_key)) {
                        //直播间
                        startActivity(ClassroomLiveDetailActivity.class, bundle);
                    } else {
                        //课程
                        startActivity(CourseDetailActivity.class, bundle);
                    }

                }
            }
        });
    }
}

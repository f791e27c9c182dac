/*
 * Shows the landing screen for one course category, whose id arrives as the "id" intent extra. The
 * screen has an auto-playing banner and three course lists, all filled from the presenter's banner
 * and live-course responses. initView wires the adapters and click handlers, then asks the
 * presenter for both data sets. showBannerSuccess and showTypeSuccessTwo then fill the banner and
 * the lists, and pull-to-refresh repeats the same two requests. Taps on list rows, banner pages
 * and header views open course detail, course list, web or search screens, passing ids in Bundles.
 */
package com.talrivel.dasheng.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.SecondaryAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.StudyNewContract;
import com.talrivel.dasheng.entity.CategorAdapter;
import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.entity.LastPlayHistoryEntity;
import com.talrivel.dasheng.entity.LiveCourBean;
import com.talrivel.dasheng.entity.StudyNewEntity;
import com.talrivel.dasheng.entity.StudyNewFreeLiveEntity;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.TabulatedBean;
import com.talrivel.dasheng.entity.TeacherAdapter;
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
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SecondaryActivity extends BaseActivity<StudyNewPresenter, StudyNewEntity> implements StudyNewContract.View,
        OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * These five view fields have package access because SecondaryActivity_ViewBinding writes them
     * when the layout is bound and sets them back to null on unbind.
     */
    RecyclerView profession_recycle;
    Banner fangle_button;
    RecyclerView recommended_recycler;
    RecyclerView teacher_recycler;
    BGARefreshLayout courseListRefresh;

    private SecondaryAdapter secondaryAdapter;
    private CategorAdapter categorAdapter;
    private TeacherAdapter teacherAdaptera;
    /**
     * Banner entries from the last response that had a non-null entity. The banner click handler
     * indexes this list by page position, so its order must match the image URLs given to the
     * banner.
     */
    private List<ChooseBannerEntity.EntityBean> bannerList;
    /**
     * Holds the same child-subject course list as courseBeanList, because showTypeSuccessTwo hands
     * that one list to both the horizontal subject adapter and the vertical teacher adapter.
     */
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean> childSubjectCourseBeanList;
    private List<LiveCourBean.EntityBean.FamousOpenCourseBean> childSubjectCourseBeans;
    private StudyNewPresenter studyNewPresenter;
    /**
     * Category id read from the "id" extra, 0 when absent. It is sent with every presenter request
     * and passed as COURSEID to the course list screens.
     */
    private int idd;
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean> courseBeanList;
    private ArrayList<String> list_title;
    private int num;

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * 使用 Glide 加载轮播图片
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path is cast to String, so images given to a banner using this loader must be
            // URL strings; any other type throws ClassCastException.
            Glide.with(context).load((String) path).into(imageView);
        }
    }


    @Override
    public StudyNewPresenter getPresenter() {
        // The presenter is stored as well as returned because initView and the refresh callback
        // use studyNewPresenter. That field stays null until getPresenter has run.
        return studyNewPresenter = new StudyNewPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secondary;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        idd = intent.getIntExtra("id", 0);
        //课程类型

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommended_recycler.setLayoutManager(layoutManager);
        categorAdapter = new CategorAdapter();
        categorAdapter.setListener(new CategorAdapter.onListener() {
            @Override
            public void OnListener(int id, String course_type, String course_img_key, String courseName, String is_sold_out, String courseTypeKey, int addAgreement) {
                // Rows whose type key is "LIVE" open the live details screen with only the course
                // id. Every other row opens the course detail screen with id, type, image key,
                // name, agreement flag and sold-out flag.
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

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        profession_recycle.setLayoutManager(layoutManager1);
        secondaryAdapter = new SecondaryAdapter();
        // A tap in the horizontal subject row opens the course list for this category, narrowed to
        // the tapped subject's id sent as "SUBJECT".
        secondaryAdapter.setListener(new SecondaryAdapter.setOnClick() {
            @Override
            public void OnListener(int id) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, idd);
                bundle.putInt("SUBJECT", id);
                startActivity(CourseListActivity.class, bundle);

            }
        });

        //最新课程
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        teacher_recycler.setLayoutManager(layoutManager2);
        teacherAdaptera = new TeacherAdapter();
        // A tap on any row of this list opens the course list for the whole category; the tapped
        // id is not put in the Bundle.
        teacherAdaptera.setClassify(new TeacherAdapter.onClassify() {
            @Override
            public void OnListener(int id) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, idd);
                startActivity(CourseListActivity.class, bundle);
            }
        });
        // Attaching first makes this activity the receiver of the responses to the two requests
        // that follow. Both requests send the category id and the string "2".
        studyNewPresenter.attachView(this, SecondaryActivity.this);
        studyNewPresenter.getBanner(String.valueOf(idd), String.valueOf("2"));
        studyNewPresenter.getLiveCourseList(String.valueOf(idd), "2");

        // The banner is configured here, before any images arrive; showBannerSuccess later only
        // sets the images and starts it.
        onSlideshow();
        // Pull-to-refresh reports to this activity, and onBGARefreshLayoutBeginRefreshing repeats
        // the two requests.
        BGAMeiTuanRefreshViewHolder mGoodsRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(mGoodsRefreshViewHolder);
        courseListRefresh.setDelegate(this);
        // Sets "key" to true in the preferences file "1". SelectActivity reads this flag and
        // returns it in its result Intent. commit writes synchronously, so the value is stored
        // before initView returns.
        SharedPreferences sp = getSharedPreferences("1", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("key", true);
        edit.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        fangle_button.startAutoPlay();
    }

    @Override
    public void onStop() {
        // Paired with onStart so the banner only pages automatically while the activity is
        // visible.
        super.onStop();
        //结束轮播
        fangle_button.stopAutoPlay();
    }


    @Override
    public void showTypeSuccessTwo(LiveCourBean typeBean) {
        // Both indicators are ended first because a pull-to-refresh lands here with its spinner
        // still showing. The child-subject list fills both the subject and teacher adapters, and
        // the famous open courses fill the recommended list. Each adapter is set again on every
        // response after its data is replaced.
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        courseBeanList = typeBean.getEntity().getChildSubjectCourse();
        secondaryAdapter.refer(courseBeanList);
        profession_recycle.setAdapter(secondaryAdapter);

        childSubjectCourseBeans = typeBean.getEntity().getFamousOpenCourse();
        categorAdapter.refer(childSubjectCourseBeans);
        recommended_recycler.setAdapter(categorAdapter);

        childSubjectCourseBeanList = typeBean.getEntity().getChildSubjectCourse();
        teacherAdaptera.refer(childSubjectCourseBeanList);
        teacher_recycler.setAdapter(teacherAdaptera);
    }

    @Override
    public void showDimensional(DimensionalBean typeBean) {

    }

    @Override
    public void applyResult() {
        // Only stops the refresh and load-more indicators; the three lists keep their current
        // data.
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void showTypeSuccess(TypeBean typeBean) {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity msgEntity) {

    }

    @Override
    public void showLiveCourseListSuccess(TabulatedBean entity) {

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
    public void showMajorListSuccess(StudyNewMajorEntity entity) {

    }

    @Override
    public void showBannerSuccess(ChooseBannerEntity entity) {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        // list_title is rebuilt on every response, with one empty string per banner entry.
        list_title = new ArrayList<>();
        // When the response has no entity, the banner and bannerList keep what the previous
        // response set. Example: three entries give three URLs in the same order, so a click on
        // page 1 maps to bannerList.get(1).
        if (entity.getEntity() != null) {
            List<String> list = new ArrayList<>();
            bannerList = entity.getEntity();
            for (int i = 0; i < bannerList.size(); i++) {
                list.add(bannerList.get(i).getImageMap().getUrl());
                list_title.add("");
            }
            //设置图片集合
            fangle_button.setImages(list);
            fangle_button.start();
        }
    }


    @Override
    public void showDataSuccess(StudyNewEntity datas) {


    }

    @Override
    public void showDataError(String errorMessage) {

    }

    /**
     * Configures the banner once: Glide image loader, default page transition, auto-play every
     * 2000 ms, and a click handler that routes by the entry's redirect type.
     */
    public void onSlideshow() {
        //指示器位置
        fangle_button.setIndicatorGravity(7);
        //设置图片加载器
        fangle_button.setImageLoader(new GlideImageLoader());
        //设置viewpager滑动动画，默认为默认
        fangle_button.setBannerAnimation(Transformer.Default);

        //设置是否为自动轮播，默认是true
        fangle_button.isAutoPlay(true);

        //设置图片轮播时间
        fangle_button.setDelayTime(2000);

        fangle_button.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ChooseBannerEntity.EntityBean chooseBannerEntity = bannerList.get(position);
                int redirectType = chooseBannerEntity.getRedirectType();
                // Redirect types 1 and 3 record a page count and open the entry's page URL in the
                // web browser screen. Every other type needs a positive course id.
                if (redirectType == 1 || redirectType == 3) {
                    RecordStudyTools.getInstance().savePageCount("8");
                    String pageUrl = chooseBannerEntity.getPageUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", pageUrl);
                    startActivity(WebBrowserActivity.class, bundle);
                } else {
                    int courseId = chooseBannerEntity.getCourseId();
                    // A course id of zero or below shows a toast and returns without opening any
                    // detail screen.
                    if (courseId <= 0) {
                        ToastUtil.show("该课程暂无数据", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Types 2, 4, 5, 6 and 7 map to a course type key, and any other value leaves
                    // the key empty. Example: redirect type 4 with course id 12 gives "LIVE" and
                    // opens LiveDetailNewAct with COURSEID 12 and the banner image URL.
                    String type = "";
                    if (redirectType == 2) {
                        type = "VIDEO";
                    } else if (redirectType == 4) {
                        type = "LIVE";
                    } else if (redirectType == 5) {
                        type = "COLUMNS";
                    } else if (redirectType == 6) {
                        type = "PACKAGE";
                    } else if (redirectType == 7) {
                        type = "SMALL";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putString(Constant.COURSE_TYPE_KEY, type);
                    bundle.putString(Constant.COURSE_IMG_KEY, chooseBannerEntity.getImageMap().getUrl());
                    // LIVE opens the new live detail screen and SMALL the classroom live screen.
                    // Every other key, including the empty one, opens the course detail screen.
                    if ("LIVE".equals(type)) {
                        startActivity(LiveDetailNewAct.class, bundle);
                    } else if ("SMALL".equals(type)) {
                        startActivity(ClassroomLiveDetailActivity.class, bundle);
                    } else {
                        startActivity(CourseDetailActivity.class, bundle);
                    }
                }

            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no further page is being loaded, so
        // pulling up never starts a load.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Sends the same two requests as initView; their success callbacks end the refresh
        // indicator.
        studyNewPresenter.getBanner(String.valueOf(idd), String.valueOf("2"));
        studyNewPresenter.getLiveCourseList(String.valueOf(idd), "2");

    }


    /**
     * Called through the click listeners that SecondaryActivity_ViewBinding puts on three header
     * views. The "more" view opens the course list for the whole category, search opens the course
     * search screen, and the return view closes this activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_linear:
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, idd);
                startActivity(CourseListActivity.class, bundle);
                break;
            case R.id.btn_search:
                startActivity(new Intent(SecondaryActivity.this, SearchCourseActivity.class));
                break;
            case R.id.return_imager:
                finish();
                break;
            default:
                break;
        }
    }
}

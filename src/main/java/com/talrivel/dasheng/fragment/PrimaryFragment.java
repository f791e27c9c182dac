/*
 * Shows a project's home screen: a banner carousel plus four course lists that are filled from one
 * "dimensional" response. initView reads the saved project id, sets up the lists, adapters and
 * click handlers, registers a broadcast receiver, attaches the presenter and asks only for
 * banners. The lists are first requested when the project changes, either through the selection
 * screen result or the broadcast, or when the user pulls to refresh. Presenter callbacks push data
 * back in: showBannerSuccess fills the carousel and keeps bannerList for clicks, and
 * showDimensional fills the adapters and stops the refresh spinner. The id field is state shared
 * by all these paths, and every reload request is built from its current value.
 */
package com.talrivel.dasheng.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.activity.SearchCourseActivity;
import com.talrivel.dasheng.activity.SelectActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.adapter.CategorSchAdapter;
import com.talrivel.dasheng.adapter.PrimaryAdapter;
import com.talrivel.dasheng.adapter.SelectiveAdapter;
import com.talrivel.dasheng.adapter.TeacherScalAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.StudyNewContract;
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
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PrimaryFragment extends BaseFragment<StudyNewPresenter, StudyNewEntity> implements OnBannerListener, StudyNewContract.View
        , BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * These view fields are package-private so PrimaryFragment_ViewBinding, in the same package,
     * can assign them and null them again in unbind.
     */
    RecyclerView profession_recycle;
    Banner fangle_button;
    RecyclerView recommended_recycler;
    LinearLayout unfold_middle;
    LinearLayout unfold_linear;
    RecyclerView course_recycler;
    RecyclerView selective_listing;
    RecyclerView primary_recycler;
    BGARefreshLayout courseListRefresh;
    /**
     * Assigned only in getPresenter, so initView and every reload depend on getPresenter having
     * run first.
     */
    private StudyNewPresenter studyNewPresenter;
    /**
     * Holds the child course list from the latest dimensional response; the same list feeds both
     * course_recycler and selective_listing, so their positions line up.
     */
    private List<DimensionalBean.EntityBean.ChildSubjectCourseBean> courseBeanList;
    private PrimaryAdapter primaryAdapter;
    private SelectiveAdapter selectiveAdapter;
    private List<DimensionalBean.EntityBean.FamousTeacherCourseBean> childSubjectCourseBeans;
    private CategorSchAdapter categorSchAdapter;
    /**
     * Taken from the same getChildSubjectCourse call as courseBeanList, so primary_recycler shows
     * the same items.
     */
    private List<DimensionalBean.EntityBean.ChildSubjectCourseBean> childSubjectCourseBeanList;
    private TeacherScalAdapter teacherScalAdapter;
    private TeacherAdapter teacherAdapter;
    /**
     * true means unfold_linear is hidden; onViewClicked flips it, and a tap in primaryAdapter sets
     * it back to true.
     */
    private boolean middle = true;
    /**
     * Project id used in every request; it starts from preferences and is overwritten by the
     * selection result and the broadcast, and 0 stops pull-to-refresh from requesting anything.
     */
    private int id;
    private IntentFilter intentFilter;
    /**
     * Stored from the selection result and the broadcast; it leaves this fragment only as an extra
     * on the forwarded broadcast.
     */
    private int num;
    /**
     * Set in showBannerSuccess and indexed by click position, so it must stay in the same order as
     * the image list given to the banner.
     */
    private List<ChooseBannerEntity.EntityBean> bannerList;
    /**
     * Gets one empty string per banner image, so its size matches the image list.
     */
    private ArrayList<String> list_title;
    /**
     * Registered in initView and unregistered in unRegisterSomething, so one register call is
     * paired with one unregister call.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    public StudyNewPresenter getPresenter() {
        // Each call builds a new presenter and replaces the field.
        studyNewPresenter = new StudyNewPresenter(getActivity());
        return studyNewPresenter;
    }

    @Override
    protected void initView() {
        //首页banner ,课程列表，专业列表
        id = PreferencesUtils.getInt(getContext(), Constant.PROJECTID);
        //收起内容
        unfold_linear.setVisibility(View.GONE);
        //轮播图
        onSlideshow();
        //课程列表
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        course_recycler.setLayoutManager(layoutManager);
        // Each adapter is created empty; it gets its data and is attached to its RecyclerView only
        // in showDimensional, so the lists stay blank until the first dimensional response.
        primaryAdapter = new PrimaryAdapter();
        //授课老师
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selective_listing.setLayoutManager(linearLayoutManager);
        selectiveAdapter = new SelectiveAdapter();
        //选修推荐
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recommended_recycler.setLayoutManager(linearLayoutManager1);
        categorSchAdapter = new CategorSchAdapter();
        // The click routes on courseTypeKey: "LIVE" opens LiveDetailsActivity with only the id,
        // under a literal "courseId" key. "VIDEO" opens CourseDetailActivity with the id, type,
        // image, name, agreement flag and sold-out flag. Any other key does nothing.
        categorSchAdapter.setListener(new CategorSchAdapter.onListener() {
            @Override
            public void OnListener(int id, String course_type, String course_img_key, String courseName, String is_sold_out, String courseTypeKey,int addAgreement) {                if (courseTypeKey.equals("LIVE")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", id);
                    startActivity(LiveDetailsActivity.class, bundle);
                } else if(courseTypeKey.equals("VIDEO")){
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, id);
                    bundle.putString(Constant.COURSE_TYPE_KEY,course_type);
                    bundle.putString(Constant.COURSE_IMG_KEY,course_img_key);
                    bundle.putString(Constant.COURSE_NAME,courseName);
                    bundle.putInt(Constant.PROTOCOL_SIGNING,addAgreement);
                    bundle.putString("is_sold_out",is_sold_out);
                    startActivity(CourseDetailActivity.class, bundle);
                }


            }
        });
        //专业课程
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        primary_recycler.setLayoutManager(linearLayoutManager2);
        teacherScalAdapter = new TeacherScalAdapter();
        // A classify tap opens the course list for the fragment's current project id.
        teacherScalAdapter.setClassify(new TeacherScalAdapter.onClassify() {
            @Override
            public void OnListener(int id) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, PrimaryFragment.this.id);
                startActivity(CourseListActivity.class, bundle);
            }
        });
        // Listens for the School action, whose extras carry a new project id that
        // MyBroadcastReceiver reloads with.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.administrator.myapplication.School");
        myBroadcastReceiver = new MyBroadcastReceiver();
        getContext().registerReceiver(myBroadcastReceiver, intentFilter);
        // Setting this fragment as delegate routes pull gestures to
        // onBGARefreshLayoutBeginRefreshing.
        BGAMeiTuanRefreshViewHolder holder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(holder);
        courseListRefresh.setDelegate(this);
        // The view is attached before the first request so that its callbacks can reach this
        // fragment.
        studyNewPresenter.attachView(this, getActivity());
        // At start only the banners are requested; no dimensional call is made here.
        studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(2));
        // Runs after the adapters are built, because it sets listeners on selectiveAdapter and
        // primaryAdapter.
        initListener();
    }

    /**
     * Click target for the four views bound in PrimaryFragment_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unfold_middle:

                // Toggles the expandable area: the first tap shows unfold_linear and sets middle
                // to false, and the next tap hides it and sets middle back to true.
                if (middle) {
                    unfold_linear.setVisibility(View.VISIBLE);
                    middle = false;
                } else if (!middle) {
                    unfold_linear.setVisibility(View.GONE);
                    middle = true;
                }
                break;
            case R.id.more_linear:
                //更多
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, id);
                startActivity(CourseListActivity.class, bundle);
                break;
            // Opens SelectActivity with request code 0; the chosen project comes back through
            // onActivityResult.
            case R.id.public_title_checkIn:
                Intent intent = new Intent(getContext(), SelectActivity.class);
                intent.putExtra("name", "");
                intent.putExtra("id", id);
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchCourseActivity.class));
                break;
        }
    }

    @Override
    public void showDataSuccess(StudyNewEntity datas) {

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

    /**
     * Stops both refresh states first, then loads the child course list into three adapters and
     * the famous teacher list into categorSchAdapter. Adapters are attached again on every
     * response.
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
        childSubjectCourseBeans = typeBean.getEntity().getFamousTeacherCourse();
        categorSchAdapter.refer(childSubjectCourseBeans);
        recommended_recycler.setAdapter(categorSchAdapter);
        childSubjectCourseBeanList = typeBean.getEntity().getChildSubjectCourse();
        teacherScalAdapter.refer(childSubjectCourseBeanList);
        primary_recycler.setAdapter(teacherScalAdapter);
    }

    @Override
    public void showLiveCourseListSuccess(TabulatedBean entity) {

    }

    @Override
    public void showFreeLiveSuccess(StudyNewFreeLiveEntity entity) {

    }

    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity msgEntity) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void setAdapter() {

    }

    /**
     * Removes the receiver registered in initView; a second call without a new registration would
     * throw IllegalArgumentException from Android.
     */
    @Override
    public void unRegisterSomething() {
        mContext.unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void showHistorySuccess(LastPlayHistoryEntity entity) {

    }

    @Override
    public void showHistoryError() {

    }

    /**
     * Ends both refresh states and leaves the lists' data as it is.
     */
    @Override
    public void applyResult() {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    private void initListener() {
        // A tap opens the course list for the project id, then marks the tapped position as
        // selected and redraws the horizontal list.
        selectiveAdapter.setOnRecyclerViewItemClickListener(new SelectiveAdapter.OnItemClickListener() {
            @Override
            public void onClicke(int position, int id) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, PrimaryFragment.this.id);
                startActivity(CourseListActivity.class, bundle);
                selectiveAdapter.setThisPosition(position);
                selectiveAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        // Besides opening the course list, a grid tap moves the selection in selective_listing to
        // the same position and scrolls there. Both lists share courseBeanList, so position 2 in
        // the grid is item 2 in the horizontal list. It also collapses unfold_linear and resets
        // middle, so the next unfold_middle tap expands the area again.
        primaryAdapter.setOnRecyclerViewItemClickListener(new PrimaryAdapter.OnItemClickListener() {
            @Override
            public void onClicke(int position, int id) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, PrimaryFragment.this.id);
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
     * 刷新
     */
    @Override
    protected void doRetry() {
        // Retry requests only banners, with the same arguments as initView.
        studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(2));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_primary;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows the fragment's visibility: it starts in onStart and stops in onStop.
        fangle_button.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        fangle_button.stopAutoPlay();
    }

    /**
     * For three entries, this builds three URLs and three empty titles, and bannerList keeps those
     * entries in that order. A null entity leaves the carousel and bannerList unchanged.
     */
    @Override
    public void showBannerSuccess(ChooseBannerEntity entity) {

        list_title = new ArrayList<>();
        if (entity.getEntity() != null) {
            List<String> list = new ArrayList<>();
            bannerList = entity.getEntity();
            for (int i = 0; i < bannerList.size(); i++) {
                list.add(bannerList.get(i).getImageMap().getUrl());
                list_title.add("");
            }
            fangle_button.setImages(list);
            // start is called after setImages so the carousel renders the new URL list.
            fangle_button.start();
        }

    }

    /**
     * Sets up the carousel once, from initView; the images arrive later in showBannerSuccess.
     */
    public void onSlideshow() {
        //设置指示器位置
        fangle_button.setIndicatorGravity(7);
        //设置图片加载器
        fangle_button.setImageLoader(new GlideImageLoader());
        fangle_button.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        fangle_button.isAutoPlay(true);
        //设置轮播时间的间隔
        fangle_button.setDelayTime(1000 * 2);

        //设置点击监听事件
        fangle_button.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position maps to bannerList because showBannerSuccess built the image list
                // in the same loop.
                ChooseBannerEntity.EntityBean bannerBean = bannerList.get(position);
                //redirectType 1二级页面  2 录播课程  3 H5链接  4  直播课程，5专栏课程，6题库课程
                int redirectType = bannerBean.getRedirectType();
                // Types 1 and 3 open the entry's pageUrl in WebBrowserActivity after recording a
                // page count.
                if (redirectType == 1 || redirectType == 3) {//跳转二级页面或H5链接
                    RecordStudyTools.getInstance().savePageCount("8");
                    String pageUrl = bannerBean.getPageUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", pageUrl);
                    startActivity(WebBrowserActivity.class, bundle);
                } else {//跳转录播课程，直播课程，专栏课程，题库课程
                    int courseId = bannerBean.getCourseId();
                    // A courseId of zero or less shows a toast and returns before any screen is
                    // opened.
                    if (courseId <= 0) {
                        ToastUtil.show("该课程暂无数据", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Maps redirectType to a course type key: 2 VIDEO, 4 LIVE, 5 COLUMNS, 6
                    // PACKAGE, 7 SMALL, and any other value keeps the empty key.
                    String courseTypeKey = "";
                    if (redirectType == 2) {//录播课程
                        courseTypeKey = "VIDEO";
                    } else if (redirectType == 4) {//直播
                        courseTypeKey = "LIVE";
                    } else if (redirectType == 5) {//专栏课程
                        courseTypeKey = "COLUMNS";
                    } else if (redirectType == 6) {//题库课程
                        courseTypeKey = "PACKAGE";
                    } else if (redirectType == 7) {//小班
                        courseTypeKey = "SMALL";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
                    bundle.putString(Constant.COURSE_IMG_KEY, bannerBean.getImageMap().getUrl());
                    // LIVE goes to LiveDetailNewAct and SMALL to ClassroomLiveDetailActivity.
                    // Everything else, such as type 5 (COLUMNS) or an empty key, goes to
                    // CourseDetailActivity.
                    if ("LIVE".equals(courseTypeKey)) {//直播
                        startActivity(LiveDetailNewAct.class, bundle);
                    } else if ("SMALL".equals(courseTypeKey)) {//小班
                        startActivity(ClassroomLiveDetailActivity.class, bundle);
                    } else {//录播课程
                        startActivity(CourseDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Casts each path to String before handing it to Glide, so a path of any other type throws
     * ClassCastException.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }


    }

    /**
     * Banner clicks are handled by the listener set in onSlideshow; this interface method does
     * nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Runs only when the result has data. id and num are overwritten before the name is checked,
     * so even a "finish" result changes the project id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            id = data.getIntExtra("id", 0);
            num = data.getIntExtra("num", 0);
            String name = data.getStringExtra("name");
            // A "finish" result keeps the new id and num but requests nothing.
            if (name.equals("finish")) {

            } else if ("中小学".equals(name)) {
                studyNewPresenter.getDimensional(String.valueOf(id), "3");
                studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(2));
            } else {
                Intent intent = new Intent();
                intent.setAction("com.example.administrator.myapplication.MY_FANG");
                intent.putExtra("id", id);
                intent.putExtra("num", num);
                intent.putExtra("name", name);
                getContext().sendBroadcast(intent);
            }
        }
    }

    /**
     * Reads the project from a School broadcast. A missing id extra gives 0, which still
     * overwrites the field but skips the reload, so later pull refreshes also request nothing
     * until a non-zero id arrives.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            id = intent.getIntExtra("id", 0);
            num = intent.getIntExtra("num", 0);
            intent.getStringExtra("name");
            if (id != 0) {
                studyNewPresenter.getDimensional(String.valueOf(id), "3");
                studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(2));
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With id 0 nothing is requested, so the refresh is ended here, as neither showDimensional
        // nor applyResult will end it.
        if (id != 0) {
            studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(2));
            studyNewPresenter.getDimensional(String.valueOf(id), "3");
        } else {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to start load-more.
        return false;
    }
}

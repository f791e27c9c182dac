/*
 * Drives a study home screen that shows content for the subject chosen in the "sp_select"
 * preferences. It keeps `id`, `name` and `num` as fields and fills them from those preferences. It
 * asks `StudyNewPresenter` for four data sets: live courses, the major list, the banner and the
 * course types. The matching `show...Success` callbacks then fill the banner, the horizontal
 * subject strip, the scrolling article titles and two course lists. The same requests run again on
 * pull-to-refresh, on retry, after the selection screen returns, and when the registered broadcast
 * arrives. Any of those paths re-reads the preferences first where the selection may have changed.
 */
package com.talrivel.dasheng.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.activity.InformationDetailsActivity;
import com.talrivel.dasheng.activity.InformationListActivity;
import com.talrivel.dasheng.activity.SearchCourseActivity;
import com.talrivel.dasheng.activity.SelectActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.adapter.MainNewProjectAdapter;
import com.talrivel.dasheng.adapter.QualificationAdapter;
import com.talrivel.dasheng.adapter.RecommendedAdapter;
import com.talrivel.dasheng.adapter.WelcomeProjectAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.StudyNewContract;
import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.entity.FivationAdapter;
import com.talrivel.dasheng.entity.LastPlayHistoryEntity;
import com.talrivel.dasheng.entity.LiveCourBean;
import com.talrivel.dasheng.entity.SlideshowBean;
import com.talrivel.dasheng.entity.StudyNewEntity;
import com.talrivel.dasheng.entity.StudyNewFreeLiveEntity;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.TabulatedBean;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.presenter.StudyNewPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.GlideImageLoader;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.VerticalTextview;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view. Only the callbacks with bodies change the screen; the empty ones
 * leave the screen as it was for those results.
 */
public class GeneralFragment extends BaseFragment<StudyNewPresenter, StudyNewEntity> implements OnBannerListener, StudyNewContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Image carousel. `onSlideshow` configures it, `showBannerSuccess` gives it images, and
     * `onStart` and `onStop` start and stop its autoplay.
     */
    @BindView(R.id.fangle_button)
    Banner fangle_button;
    @BindView(R.id.prepare_text)
    TextView prepare_text;
    @BindView(R.id.recType)
    RecyclerView recType;
    /**
     * Vertically scrolling article titles. `showMajorListSuccess` rebuilds them on every
     * major-list result.
     */
    @BindView(R.id.broadcast_tv)
    VerticalTextview broadcast_tv;
    /**
     * Pull-to-refresh container. Every data callback that ends refreshing stops both its refresh
     * and load-more indicators.
     */
    @BindView(R.id.course_list_refresh)
    BGARefreshLayout courseListRefresh;

    private FivationAdapter fivationAdapter;
    private StudyNewPresenter studyNewPresenter;
    private List<StudyNewMajorEntity.EntityBean.ArticleListBean> articleList;
    /**
     * Holds the banners in the same order as the images handed to the carousel, so a click
     * position can be used directly as an index here.
     */
    private List<ChooseBannerEntity.EntityBean> bannerList;
    private List<SlideshowBean.EntityBean> entityBeanList;
    StudyNewMajorEntity.EntityBean.SubjectListBean subjectListBean = new StudyNewMajorEntity.EntityBean.SubjectListBean();
    private MainNewProjectAdapter projectAdapter;
    private WelcomeProjectAdapter professionAdapter;
    /**
     * Reused across results and cleared before each refill, so titles from an earlier major list
     * never pile up.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Id of the last article whose title matched a click. It keeps its previous value (0 at first)
     * when nothing matches.
     */
    private int articleId;
    /**
     * Preferences file that the selection screen and the broadcast path both read the current
     * subject from.
     */
    private SharedPreferences sp;
    /**
     * Current subject id and count, re-read from `sp` at init, on broadcast and on activity
     * result. The default id applies when nothing has been saved yet.
     */
    private int id, num;
    private String name;
    /**
     * Optional callback told the id and name each time the selection screen returns. It may stay
     * null.
     */
    private onListener listener;

    @Override
    public StudyNewPresenter getPresenter() {
        // Stores the new presenter in a field that every request below goes through, so the rest
        // of the class relies on this having run first.
        studyNewPresenter = new StudyNewPresenter(getActivity());
        return studyNewPresenter;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_general;
    }

    private IntentFilter intentFilter;
    private MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Re-issues the same four requests as a pull-to-refresh, using the current `id`.
     */
    @Override
    protected void doRetry() {
        studyNewPresenter.getLiveCourseListData();
        studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(1));
        studyNewPresenter.getType(id);
        studyNewPresenter.getMajorList();
    }

    @Override
    protected void initView() {
        // Attaches the view before any request is made, so results can reach the callbacks of this
        // fragment.
        studyNewPresenter.attachView(this,getActivity());
        // Loads the saved selection, falling back to the default name and id when the keys are
        // absent.
        sp = getContext().getSharedPreferences("sp_select", Context.MODE_PRIVATE);
        num = sp.getInt("num", 0);
        name = sp.getString("name", "考研");
        id = sp.getInt("id", 29939);
        // Labels longer than three characters are cut to three plus an ellipsis; for example
        // "Mathematics" shows as "Mat...".
        if (name.length() > 3) {
            prepare_text.setText(name.substring(0, 3) + "...");
        } else {
            prepare_text.setText(name);
        }
        // Publishes the current id under `PARENTID` so that other screens reading that key see the
        // same subject.
        PreferencesUtils.putInt(getContext(), Constant.PARENTID, id);
        LinearLayoutManager recommendedManager = new LinearLayoutManager(getContext());
        recommendedManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the layout managers are set here. The two adapters are attached in
        // `showTypeSuccess`, once the type data has arrived.
        recommended_recycler.setLayoutManager(recommendedManager);
        recommendedAdapter = new RecommendedAdapter();
        LinearLayoutManager qualificationManager = new LinearLayoutManager(getContext());
        qualificationManager.setOrientation(LinearLayoutManager.VERTICAL);
        qualificationrecy.setLayoutManager(qualificationManager);
        qualificationAdapter = new QualificationAdapter();
        // Configures the carousel before any images exist, so `showBannerSuccess` only has to set
        // images and start it.
        onSlideshow();
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshViewHolder);
        courseListRefresh.setDelegate(this);
        fivationAdapter = new FivationAdapter();

        // The receiver listens for one exact action string. The `MY_FANG` and `REFRESH` actions
        // this fragment sends do not match it, so they do not trigger it.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.administrator.myapplication");
        myBroadcastReceiver = new MyBroadcastReceiver();
        getContext().registerReceiver(myBroadcastReceiver, intentFilter);
        // Kicks off the initial loads. Their results arrive later through the `show...Success`
        // callbacks.
        studyNewPresenter.getLiveCourseListData();
        studyNewPresenter.getMajorList();
        studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(1));

        //获取分类
        studyNewPresenter.getType(id);
        // Schedules a second major-list request one second later, so the list is requested twice
        // during initialisation.
        OnEWenter();
        qualificationAdapter.setListener(new QualificationAdapter.onListener() {
            @Override
            public void OnListener(int courseId, String course_type, String course_img_key, String courseName,
                                   String is_sold_out, String courseTypeKey, int addAgreement) {
                // Live courses open the live screen with only the course id. Every other type
                // opens the course detail screen with the full set of extras.
                if (courseTypeKey.equals("LIVE")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", courseId);
                    startActivity(LiveDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putString(Constant.COURSE_TYPE_KEY, course_type);
                    bundle.putString(Constant.COURSE_IMG_KEY, course_img_key);
                    bundle.putString(Constant.COURSE_NAME, courseName);
                    bundle.putInt(Constant.PROTOCOL_SIGNING, addAgreement);
                    bundle.putString("is_sold_out", is_sold_out);
                    startActivity(CourseDetailActivity.class, bundle);
                }
            }
        });
        // Routes clicks the same way as the qualification list, except that live courses also
        // carry the course type.
        recommendedAdapter.setListener(new RecommendedAdapter.onListener() {
            @Override
            public void OnListener(int courseId, String course_type, String course_img_key, String courseName,
                                   String is_sold_out, String courseTypeKey, int addAgreement) {
                if (courseTypeKey.equals("LIVE")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", courseId);
                    bundle.putString(Constant.COURSE_TYPE_KEY, course_type);
                    startActivity(LiveDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putString(Constant.COURSE_TYPE_KEY, course_type);
                    bundle.putString(Constant.COURSE_IMG_KEY, course_img_key);
                    bundle.putString(Constant.COURSE_NAME, courseName);
                    bundle.putInt(Constant.PROTOCOL_SIGNING, addAgreement);
                    bundle.putString("is_sold_out", is_sold_out);
                    startActivity(CourseDetailActivity.class, bundle);
                }
            }
        });
        // A category click opens the course list filtered by that id.
        qualificationAdapter.setClassify(new QualificationAdapter.onClassify() {
            @Override
            public void OnListener(int courseId) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                startActivity(CourseListActivity.class, bundle);
            }
        });
    }

    /**
     * Builds a `Handler` on the calling thread, the main thread when called from `initView`, and
     * posts one delayed major-list fetch.
     */
    public void OnEWenter() {
        Handler handler = new Handler();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                studyNewPresenter.getMajorList();
            }
        };

        handler.postDelayed(run, 1000);
    }

    private boolean type = false;

    /**
     * Dispatches the four clickable header and section views. Any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.public_title_checkIn, R.id.more_linear, R.id.journalism, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchCourseActivity.class));
                break;
            case R.id.public_title_checkIn:
                Intent intent = new Intent(getContext(), SelectActivity.class);
                intent.putExtra("name", "");
                intent.putExtra("id", id);
                // Opens the selection screen. `onActivityResult` ignores the request and result
                // codes and simply re-reads the preferences.
                startActivityForResult(intent, 0);
                break;
            case R.id.more_linear:
                Bundle bundles = new Bundle();
                bundles.putInt(Constant.COURSEID, id);
                // "More" opens the course list for the current subject id.
                startActivity(CourseListActivity.class, bundles);
                break;
            case R.id.journalism:
                Intent i = new Intent(getContext(), InformationListActivity.class);
                i.putExtra("subjectId", id);
                getContext().startActivity(i);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is resumed here and paused in `onStop`, so the carousel only cycles while the
        // fragment is visible.
        fangle_button.startAutoPlay();
    }

    @Override
    public void showDataSuccess(StudyNewEntity entity) {

    }

    @Override
    public void showHistorySuccess(LastPlayHistoryEntity entity) {

    }

    @Override
    public void showHistoryError() {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity msgEntity) {

    }

    @Override
    public void showLiveCourseListSuccess(TabulatedBean entity) {

    }

    /**
     * Stops both indicators so a refresh ends even on this result path.
     */
    @Override
    public void applyResult() {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    private List<StudyNewMajorEntity.EntityBean.SubjectListBean> subjectList;

    /**
     * Rebuilds the subject strip and the scrolling titles from scratch on each result. It also
     * triggers another type request, so the course lists follow every major-list refresh.
     */
    @Override
    public void showMajorListSuccess(StudyNewMajorEntity entity) {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        subjectList = entity.getEntity().getSubjectList();
        articleList = entity.getEntity().getArticleList();
        recType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The selected subject comes first, followed by all the others
        List<StudyNewMajorEntity.EntityBean.SubjectListBean> subjectListBeans = new ArrayList<>();
        for (int i = 0; i <= subjectList.size() - 1; i++) {
            if (subjectList.get(i).getSubjectName().equals(name)) {
                subjectListBeans.add(subjectList.get(i));
                for (int j = 0; j <= subjectList.size() - 1; j++) {
                    if (!subjectList.get(j).getSubjectName().equals(name)) {
                        subjectListBeans.add(subjectList.get(j));
                    }
                }
            }
        }
        projectAdapter = new MainNewProjectAdapter(getActivity(), R.layout.item_main_new_type, subjectListBeans);
        //获取分类
        studyNewPresenter.getType(id);
        recType.setAdapter(projectAdapter);
        titleList.clear();
        // Titles are added in article order whatever their length. The click handler later maps a
        // title back to its article by text equality.
        for (int i = 0; i < articleList.size(); i++) {
            if (articleList.get(i).getDataTypeMap().getTitle().length() >= 10) {
                titleList.add(articleList.get(i).getDataTypeMap().getTitle());
            } else {
                titleList.add(articleList.get(i).getDataTypeMap().getTitle());
            }

        }
        broadcast_tv.setTextList(titleList);
        broadcast_tv.setText(12, 5, getResources().getColor(R.color.col_121212));
        broadcast_tv.setTextStillTime(3000);
        broadcast_tv.setAnimTime(300);
        broadcast_tv.startAutoScroll();
        broadcast_tv.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(String article) {
                // Scans every article, so with duplicate titles the last match supplies the id.
                // Nothing opens while the article list is empty.
                if (articleList.size() > 0) {
                    for (int i = 0; i < articleList.size(); i++) {
                        if (article.equals(articleList.get(i).getDataTypeMap().getTitle())) {
                            articleId = articleList.get(i).getDataTypeMap().getId();
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("articleId", articleId);
                    intent.setClass(getActivity(), InformationDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Resets the path and title lists on each call, then adds one empty title per image. If the
     * entity is null, the carousel keeps its previous images.
     */
    @Override
    public void showBannerSuccess(ChooseBannerEntity entity) {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        if (entity.getEntity() != null) {
            List<String> images = new ArrayList<>();
            bannerList = entity.getEntity();
            // Building the image URLs in `bannerList` order keeps carousel position `i` pointing
            // at `bannerList.get(i)` for the click handler.
            for (int i = 0; i < bannerList.size(); i++) {
                images.add(bannerList.get(i).getImageMap().getUrl());
                list_title.add("");
            }
            //轮播
            fangle_button.setImages(images);
            fangle_button.start();
        }
    }

    @Override
    public void showFreeLiveSuccess(StudyNewFreeLiveEntity entity) {

    }

    @Override
    public void showTypeSuccessTwo(LiveCourBean typeBean) {

    }

    private List<TypeBean.EntityBean.FamousTeacherCourseBean> famousTeacherCourseBeanList;
    private RecommendedAdapter recommendedAdapter;
    @BindView(R.id.recommended_recycler)
    RecyclerView recommended_recycler;

    private List<TypeBean.EntityBean.OtherSubjectCourseBean> otherSubjectCourseBeanList;
    private QualificationAdapter qualificationAdapter;
    @BindView(R.id.qualification_recycler)
    RecyclerView qualificationrecy;

    @Override
    public void showTypeSuccess(TypeBean typeBean) {

        // Feeds the famous-teacher courses to the recommended list and the other-subject courses
        // to the qualification list. Each adapter is reattached after its data is replaced.
        famousTeacherCourseBeanList = typeBean.getEntity().getFamousTeacherCourse();
        recommendedAdapter.refer(famousTeacherCourseBeanList);
        recommended_recycler.setAdapter(recommendedAdapter);

        otherSubjectCourseBeanList = typeBean.getEntity().getOtherSubjectCourse();
        qualificationAdapter.refer(otherSubjectCourseBeanList);
        qualificationrecy.setAdapter(qualificationAdapter);
    }

    @Override
    public void showDimensional(DimensionalBean typeBean) {

    }

    /**
     * A pull-down re-runs all four requests. The callbacks end the refreshing state.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        studyNewPresenter.getLiveCourseListData();
        studyNewPresenter.getMajorList();
        studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(1));
        studyNewPresenter.getType(id);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void OnBannerClick(int i) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void unRegisterSomething() {
        // Undoes the registration made in `initView`. It must pair with that call, because
        // unregistering a receiver that was never registered throws.
        mContext.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Reacts to the selection broadcast by re-reading the preferences, refreshing the banner,
     * types and major list, and updating the truncated label. Live courses are not requested again
     * here.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            num = sp.getInt("num", 0);
            name = sp.getString("name", "考研");
            id = sp.getInt("id", 29939);
            studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(1));
            studyNewPresenter.getType(id);
            if (name.length() > 3) {
                prepare_text.setText(name.substring(0, 3) + "...");
            } else {
                prepare_text.setText(name);
            }
            studyNewPresenter.getMajorList();
        }
    }

    public interface onListener {
        public void OnListener(String id, String name);
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * Runs after the selection screen closes. The listener is told the new id and name before any
     * branching, even when the name is the "finish" marker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        num = sp.getInt("num", 0);
        name = sp.getString("name", "考研");
        id = sp.getInt("id", 29939);
        if (listener != null) {
            listener.OnListener(String.valueOf(id), name);
        }
        // The "finish" name means nothing is refreshed here.
        if (!name.equals("finish")) {
            // For this one subject name, this fragment only stores the parent id and broadcasts
            // id, num and name. No data is reloaded here.
            if (name.equals("中小学")) {
                Intent intent = new Intent();
                intent.setAction("com.example.administrator.myapplication.MY_FANG");
                intent.putExtra("id", id);
                intent.putExtra("num", num);
                intent.putExtra("name", name);
                PreferencesUtils.putInt(getContext(), Constant.PARENTID, id);
                getContext().sendBroadcast(intent);
            } else {
                // Every other name reloads all four data sets, stores the parent id, and
                // broadcasts a refresh carrying the new id.
                studyNewPresenter.getBanner(String.valueOf(id), String.valueOf(1));
                studyNewPresenter.getType(id);
                studyNewPresenter.getLiveCourseListData();
                studyNewPresenter.getMajorList();
                PreferencesUtils.putInt(getContext(), Constant.PARENTID, id);
                Intent intent = new Intent();
                intent.setAction("com.example.administrator.myapplication.REFRESH");
                intent.putExtra("id", id);
                getContext().sendBroadcast(intent);
                if (name.length() > 3) {
                    prepare_text.setText(name.substring(0, 3) + "...");
                } else {
                    prepare_text.setText(name);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with `startAutoPlay` in `onStart` so the carousel stops cycling once the fragment
        // is hidden.
        fangle_button.stopAutoPlay();
    }

    private ArrayList<String> list_path;
    private ArrayList<String> list_title;

    /**
     * Sets the carousel's indicator, the Glide loader, the transition, and a two-second autoplay
     * interval. It also sets a click handler that routes by the banner's redirect type.
     */
    public void onSlideshow() {
        //设置指示器位置
        fangle_button.setIndicatorGravity(BannerConfig.RIGHT);
        //设置图片加载器
        fangle_button.setImageLoader(new GlideImageLoader());
        fangle_button.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        fangle_button.isAutoPlay(true);
        //设置轮播时间
        fangle_button.setDelayTime(2000);
        fangle_button.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // Assumes `showBannerSuccess` has filled `bannerList`, since the carousel only has
                // images after that callback.
                ChooseBannerEntity.EntityBean entityBeanTwo = bannerList.get(position);
                int redirectType = entityBeanTwo.getRedirectType();
                // Redirect types 1 and 3 open the page URL in the web browser screen. All other
                // types are treated as course links.
                if (redirectType == 1 || redirectType == 3) {
                    RecordStudyTools.getInstance().savePageCount("8");
                    String pageUrl = entityBeanTwo.getPageUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", pageUrl);
                    startActivity(WebBrowserActivity.class, bundle);
                } else {
                    // A course id of zero or less cannot be opened, so a short toast is shown
                    // instead.
                    if (entityBeanTwo.getCourseId() > 0) {
                        String courseType = "";
                        // Maps the redirect type to a course type key: 2 is VIDEO, 4 LIVE, 5
                        // COLUMNS, 6 PACKAGE, 7 SMALL. Any other value leaves the key empty and
                        // still goes to the course detail screen.
                        if (redirectType == 2) {
                            courseType = "VIDEO";
                        } else if (redirectType == 4) {
                            courseType = "LIVE";
                        } else if (redirectType == 5) {
                            courseType = "COLUMNS";
                        } else if (redirectType == 6) {
                            courseType = "PACKAGE";
                        } else if (redirectType == 7) {
                            courseType = "SMALL";
                        }
                        // For example, redirect type 4 yields "LIVE", so only the course id is
                        // sent to the live screen.
                        if (courseType.equals("LIVE")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseId", entityBeanTwo.getCourseId());
                            startActivity(LiveDetailsActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constant.COURSEID, entityBeanTwo.getCourseId());
                            bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
                            bundle.putString(Constant.COURSE_IMG_KEY, entityBeanTwo.getImageMap().getUrl());
                            bundle.putString(Constant.COURSE_NAME, entityBeanTwo.getCourseName());
                            bundle.putInt(Constant.PROTOCOL_SIGNING, entityBeanTwo.getAddAgreement());
                            // The banner's numeric status is passed as a string under the sold-out
                            // key.
                            bundle.putString("is_sold_out", entityBeanTwo.getStatus() + "");
                            startActivity(CourseDetailActivity.class, bundle);
                        }
                    } else {
                        ToastUtil.show("该课程暂无数据", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    /**
     * Loads each carousel path through Glide. The cast means every path given to it must be a
     * `String`.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

}

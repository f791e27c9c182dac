/*
 * Shows a recommended-courses screen: an auto-playing image banner above a list of course cards.
 * initData attaches the presenter and asks it for both the course list and the banner images; the
 * results come back through showDataSuccess and showBannerSuccess. A classification map arrives
 * over EventBus and is kept for the "more" button. Course taps and button taps all write into one
 * shared bundle before opening the next activity. getInstance keeps a single live instance, so
 * this state lasts until that instance is destroyed.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.activity.GuideChooseLessonActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.adapter.RecommendCourselAdapter;
import com.talrivel.dasheng.adapter.RecommendTimeLimitAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.ChooseLessonRecommendContract;
import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.RecommendEntity;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.presenter.ChooseLessonRecommendPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.GlideImageLoader;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐课程页面
 */
public class ChooseLessonRecommendFragment extends BaseFragment<ChooseLessonRecommendPresenter, RecommendEntity>
        implements ChooseLessonRecommendContract.View, BaseQuickAdapter.OnItemClickListener {


    Banner banner;
    RecyclerView recommendCourseRec;
    Unbinder unbinder;
    TextView courseRecommendMore;
    TextView beginPersonalCustom;
    LinearLayout beginRecommendToPersonal;
    private RecommendCourselAdapter courselAdapter;
    /**
     * The one list object handed to courselAdapter in initView; it is kept across view rebuilds
     * and emptied rather than replaced.
     */
    private List<RecommendEntity.EntityBean.CourseMapListBean> recommendDatas;
    private static ChooseLessonRecommendFragment recommendFragment;
    private ChooseLessonRecommendPresenter chooseLessonRecommendPresenter;
    private RecommendTimeLimitAdapter recommendTimeLimitAdapter;
    // 传递的数据存储类
    private Bundle bundle;
    /**
     * True until the first onPause; onResume reloads only once this is false.
     */
    private boolean isFirst = true;
    /**
     * The argument of the last initData call, replayed by onResume when the screen comes back.
     */
    private Bundle firstBundle;
    private Bundle bundle1;
    private HashMap<String, List<VocationNewEntity.chilllBean>> datas;// 专业数据

    public ChooseLessonRecommendFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_chooselesson_recommend;
    }


    @Override
    protected int injectTarget() {
        return R.id.recommend_stateView;
    }


    @Override
    public void setAdapter() {

    }


    @Override
    protected void doRetry() {
        chooseLessonRecommendPresenter.getRecommendData();
    }

    /**
     * Creates one shared instance on first call and returns that same object on later calls until
     * it is destroyed. The class lock stops two threads from each building one. Fields such as
     * bundle, datas and isFirst therefore last as long as that instance.
     */
    public static ChooseLessonRecommendFragment getInstance() {
        synchronized (ChooseLessonRecommendFragment.class) {
            if (recommendFragment == null) {
                recommendFragment = new ChooseLessonRecommendFragment();
            }
        }
        return recommendFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (ChooseLessonRecommendFragment.class) {
            if (recommendFragment == this) {
                recommendFragment = null;
            }
        }
    }

    @Override
    public ChooseLessonRecommendPresenter getPresenter() {
        // Stores the new presenter in the field as well as returning it; doRetry and initData call
        // through that field, so this must run before they do.
        return chooseLessonRecommendPresenter = new ChooseLessonRecommendPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // The check stops a second registration when the view is built again for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bundle = new Bundle();
        // Passes the raw value 6 as the indicator position rather than a named constant.
        banner.setIndicatorGravity(6);
        //设置图片加载方法
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        // Keeps an existing list so the adapter created below points at the same object as before.
        if (recommendDatas == null) {
            recommendDatas = new ArrayList<>();
            recommendDatas.clear();
        } else {
            recommendDatas.clear();
        }
        // Overrides the layout manager so the list itself never scrolls vertically.
        recommendCourseRec.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        courselAdapter = new RecommendCourselAdapter(R.layout.item_recommend_course, recommendDatas);
        courselAdapter.setOnItemClickListener(this);
        recommendCourseRec.setAdapter(courselAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume nothing reloads here; on later resumes both requests are sent again
        // with the bundle saved in firstBundle.
        if (!isFirst) {
            initData(firstBundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        firstBundle = savedInstanceState;
        bundle1 = new Bundle();
        // Reattaches the view on every load, including the reloads from onResume.
        chooseLessonRecommendPresenter.attachView(this, getActivity());
        // Shows the loading state before the two requests, whose callbacks replace it with data or
        // an error toast.
        showLoadingView();
        chooseLessonRecommendPresenter.getRecommendData();
        chooseLessonRecommendPresenter.getBnnerData();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void showBannerSuccess(ChooseBannerEntity bannerEntity) {
        // With a null entity list the banner keeps its old images; otherwise it gets one URL for
        // each entry, in the server's order.
        if (bannerEntity.getEntity() != null) {
            final List<String> bannerUrls = new ArrayList<>();
            List<ChooseBannerEntity.EntityBean> entityBeans = bannerEntity.getEntity();
            for (int i = 0; i < entityBeans.size(); i++) {
                bannerUrls.add(entityBeans.get(i).getImageMap().getUrl());
            }
            banner.setImages(bannerUrls);
            // start must follow setImages so the carousel runs with the new URL list.
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        }
    }

    @Override
    public void showDataSuccess(RecommendEntity datas) {
        // A user whose recommendation is already customised does not see the prompt to start
        // personal customisation; anyone else does.
        if (datas.getEntity().isIsCustom()) {
            beginRecommendToPersonal.setVisibility(View.GONE);
        } else {
            beginRecommendToPersonal.setVisibility(View.VISIBLE);
        }
        // Replaces all rows in the adapter with the new course list.
        courselAdapter.setNewData(datas.getEntity().getCourseMapList());
    }

    @Override
    public void applyResult() {
        // Hides the customisation prompt, as showDataSuccess does for a customised user.
        beginRecommendToPersonal.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread. Only what == SEND_CLASSIFICATION is handled; its map is kept
     * for the "more" button. Until that arrives, datas is null and goes into the bundle as null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClassificationData(Message msg) {
        // Any message with another what value is ignored, so datas keeps its last value.
        switch (msg.what) {
            case Constant.SEND_CLASSIFICATION: {
                datas = (HashMap<String, List<VocationNewEntity.chilllBean>>) msg.obj;
                break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_recommend_more:
                // Sends the stored classification map (null if none has arrived) with course id 0
                // to the course list screen.
                bundle.putSerializable(Constant.VOCATIONKEY, datas);
                bundle.putInt(Constant.COURSEID, 0);
                startActivity(CourseListActivity.class, bundle);
                break;
            case R.id.begin_personal_custom:
                // A stored user id equal to the default id sends the user to login; any other id
                // goes straight to the guided lesson chooser.
                if(PreferencesUtils.getInt(mContext, Constant.USERIDKEY) == Constant.USERDEFAULTID){
                    startActivity(LoginActivity.class,bundleHere);
                }else{
                    startActivity(GuideChooseLessonActivity.class,bundleHere);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current rows, so it matches the list last set by
        // showDataSuccess.
        List<RecommendEntity.EntityBean.CourseMapListBean> data = adapter.getData();
        bundle.putInt(Constant.COURSEID, data.get(position).getId());
        bundle.putString(Constant.COURSE_TYPE_KEY, data.get(position).getCourseTypeKey());
        // Reads the large mobile image URL through two nested maps of the course row.
        bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, data.get(position).getCourseName());
        startActivity(CourseDetailActivity.class, bundle);
    }
}

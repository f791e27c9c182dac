/*
 * Shows a category page with an image carousel and three lists, all fed by StudyNewPresenter and
 * keyed by the id field. initView sets up the lists and carousel, attaches the presenter, asks for
 * banner data and registers a broadcast receiver. showBannerSuccess puts the image URLs into the
 * carousel, and showTypeSuccessTwo fills all three adapters from one LiveCourBean response. The id
 * changes through onActivityResult after SelectActivity returns, or through MyBroadcastReceiver,
 * and each change asks for the course list again. Pull-to-refresh asks for both; onDestroyView
 * unregisters the receiver that initView registered.
 */
package com.talrivel.dasheng.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.SearchCourseActivity;
import com.talrivel.dasheng.activity.SecondaryActivity;
import com.talrivel.dasheng.activity.SelectActivity;
import com.talrivel.dasheng.adapter.SecondaryAdapter;
import com.talrivel.dasheng.base.BaseFragment;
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
import com.talrivel.dasheng.presenter.StudyNewPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.GlideImageLoader;
import com.talrivel.dasheng.util.RefreshUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment<StudyNewPresenter, StudyNewEntity> implements OnBannerListener, StudyNewContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    Banner fangle_button;
    RecyclerView recommended_recycler;
    RecyclerView teacher_recycler;
    BGARefreshLayout courseListRefresh;
    RecyclerView profession_recycle;
    private StudyNewPresenter studyNewPresenter;
    private TeacherAdapter teacherAdaptera;
    private CategorAdapter categorAdapter;
    private SecondaryAdapter secondaryAdapter;
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean> childSubjectCourseBeanList;
    private List<LiveCourBean.EntityBean.FamousOpenCourseBean> childSubjectCourseBeans;
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean> courseBeanList;
    /**
     * Rebuilt on each banner success, with one empty title per image.
     */
    private ArrayList<String> list_title;
    private IntentFilter intentFilter;
    private MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Selected category id. It starts at 0, so the first banner request in initView sends "0"
     * unless a result or broadcast has already set it.
     */
    private int id;
    /**
     * Taken from the same extras as id; in this code it is only logged and re-broadcast.
     */
    private int num;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_category;
    }

    /**
     * Stores the presenter in studyNewPresenter, which doRetry, initView and the refresh callbacks
     * all use, so this must run before any of them.
     */
    @Override
    public StudyNewPresenter getPresenter() {
        return studyNewPresenter = new StudyNewPresenter(getActivity());
    }

    /**
     * Retries only the banner request, with the current id and page "1"; the course lists are not
     * reloaded here.
     */
    @Override
    protected void doRetry() {
        studyNewPresenter.getBanner(String.valueOf(id),String.valueOf(1));
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The three adapters are created here but only attached to their RecyclerViews in
     * showTypeSuccessTwo, so the lists stay empty until the first course-list response.
     */
    @Override
    protected void initView() {
        //推荐课程列表
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recommended_recycler.setLayoutManager(manager);
        categorAdapter = new CategorAdapter();
        //专业选择
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        profession_recycle.setLayoutManager(manager1);
        secondaryAdapter = new SecondaryAdapter();
        //名师课程列表
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        teacher_recycler.setLayoutManager(manager2);
        teacherAdaptera = new TeacherAdapter();
        // The view is attached before the first request so that the result has somewhere to be
        // delivered.
        studyNewPresenter.attachView(this, getActivity());
        studyNewPresenter.getBanner(String.valueOf(id),String.valueOf(1));
        fangle_button.setIndicatorGravity(7);
        fangle_button.setImageLoader(new GlideImageLoader());
        fangle_button.setBannerAnimation(Transformer.Default);
        fangle_button.isAutoPlay(true);
        // The carousel advances every 2000 ms while auto-play is on, which onStart turns on and
        // onStop turns off.
        fangle_button.setDelayTime(2000);
        intentFilter = new IntentFilter();
        // Android matches actions exactly, so this receiver does not get the MY_FANG action sent
        // from onActivityResult.
        intentFilter.addAction("com.example.administrator.myapplication");
        myBroadcastReceiver = new MyBroadcastReceiver();
        // Registered on getContext(); onDestroyView must unregister it, or the context keeps a
        // reference to this fragment.
        getContext().registerReceiver(myBroadcastReceiver, intentFilter);
        //下拉刷新
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshHolder);
        courseListRefresh.setDelegate(this);
        //传递值
        SharedPreferences.Editor editor = getContext().getSharedPreferences("1", getContext().MODE_PRIVATE).edit();
        editor.putBoolean("key", true);
        editor.commit();
    }
    /**
     * Both requests are sent; showBannerSuccess, showTypeSuccessTwo and applyResult each end the
     * refresh animation, whichever returns first.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        studyNewPresenter.getBanner(String.valueOf(id),String.valueOf(1));
        studyNewPresenter.getLiveCourseList(String.valueOf(id),"2");
    }
    /**
     * Always returns false, so the layout never enters load-more.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
    //回传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, for example when the opened screen closes without setting a result,
        // leaves id and the lists unchanged.
        if (data == null) {
            return;
        }
        id = data.getIntExtra("id", 0);
        num = data.getIntExtra("num",0);
        String name = data.getStringExtra("name");
        Log.e("ffffff123",id+"----"+num+"----"+name);
        studyNewPresenter.getLiveCourseList(String.valueOf(id),"2");
        // Only when the returned name is exactly 中小学 is the selection sent on to other receivers
        // as a broadcast with the same three extras.
        if ("中小学".equals(name)){
            Intent intent = new Intent();
            intent.setAction("com.example.administrator.myapplication.MY_FANG");
            intent.putExtra("id", id);
            intent.putExtra("num", num);
            intent.putExtra("name", name);
            getContext().sendBroadcast(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        fangle_button.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        fangle_button.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check together with clearing the field means a repeated onDestroyView
        // unregisters only once, instead of failing on a receiver that is no longer registered.
        if (myBroadcastReceiver != null) {
            getContext().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }
    //轮播图数据
    @Override
    public void showBannerSuccess(ChooseBannerEntity entity) {
        // The refresh ends before the null check, so the spinner stops even when the response has
        // no entity list.
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        list_title = new ArrayList<>();
        if (null != entity.getEntity()) {
            List<String> list = new ArrayList<>();
            List<ChooseBannerEntity.EntityBean> entity1 = entity.getEntity();
            // Each entry gives its getImageMap().getUrl(). For example, 3 entries give 3 URLs and
            // 3 empty titles, and start() then shows those 3 images. When getEntity() is null, the
            // carousel keeps its earlier images.
            for (int i = 0; i < entity1.size(); i++) {
                list.add(entity1.get(i).getImageMap().getUrl());
                list_title.add("");
            }
            fangle_button.setImages(list);
            fangle_button.start();
        }
    }

    //专业列表
    @Override
    public void showTypeSuccess(TypeBean typeBean) {

    }

    //专业二级
    @Override
    public void showTypeSuccessTwo(LiveCourBean typeBean) {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        //专业选择
        courseBeanList = typeBean.getEntity().getChildSubjectCourse();
        secondaryAdapter.refer(courseBeanList);
        // The adapter is set again on every response after refer() has loaded the new data.
        profession_recycle.setAdapter(secondaryAdapter);
        //推荐课程列表
        childSubjectCourseBeans = typeBean.getEntity().getFamousOpenCourse();
        categorAdapter.refer(childSubjectCourseBeans);
        recommended_recycler.setAdapter(categorAdapter);
        //名师课程列表
        childSubjectCourseBeanList = typeBean.getEntity().getChildSubjectCourse();
        teacherAdaptera.refer(childSubjectCourseBeanList);
        teacher_recycler.setAdapter(teacherAdaptera);
    }
    //维度
    @Override
    public void showDimensional(DimensionalBean typeBean) {

    }

    @Override
    public void showHistoryError() {

    }

    @Override
    public void showHistorySuccess(LastPlayHistoryEntity entity) {

    }

    @Override
    public void showFreeLiveSuccess(StudyNewFreeLiveEntity entity) {

    }

    @Override
    public void applyResult() {
        //结束下拉刷新
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity msgEntity) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showDataSuccess(StudyNewEntity datas) {

    }

    @Override
    public void showLiveCourseListSuccess(TabulatedBean entity) {

    }

    @Override
    public void showMajorListSuccess(StudyNewMajorEntity entity) {

    }
    /**
     * Loads a carousel item with Glide. path must be a String, or the cast throws
     * ClassCastException.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    //广播
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            id = intent.getIntExtra("id", 0);
            num = intent.getIntExtra("num",0);
            String name = intent.getStringExtra("name");
            studyNewPresenter.getLiveCourseList(String.valueOf(id), "2");
            Log.e("ggggggg14",id+"---"+num+"---"+name);
        }
    }
    /**
     * Called by the view binding for three views. more_linear opens SecondaryActivity with course
     * id 0. public_title_checkIn opens SelectActivity with request code 0, and its returned extras
     * arrive in onActivityResult. btn_search opens SearchCourseActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_linear:
                Intent intent = new Intent(getContext(), SecondaryActivity.class);
                intent.putExtra(Constant.COURSEID,0);
                startActivity(intent);
                break;
            case R.id.public_title_checkIn:
                Intent intent1 = new Intent(getContext(), SelectActivity.class);
                intent1.putExtra("name","");
                startActivityForResult(intent1,0);
                break;
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchCourseActivity.class));
                break;
        }
    }
}

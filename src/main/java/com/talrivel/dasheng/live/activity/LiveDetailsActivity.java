/*
 * Shows the detail screen of a live course: a header image, a schedule line and three swipeable
 * tabs of fragments for introduction, directory and discussion. Two loads run for the course id
 * from the launching intent and the user id from preferences. getLiveInfo posts directly with
 * AsyncHttpClient and fills publicEntity, while the presenter's getClassroomLiveDetail request has
 * its own callback, showDataSuccess. Both success paths rebuild the fragments, the pager adapter
 * and the schedule from publicEntity. Tab styling is kept in step across tab clicks, page swipes
 * and a directory broadcast. The two receivers registered at startup are released in onDestroy.
 */
package com.talrivel.dasheng.live.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CourseDetailViewPagerAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.LiveCourseDetailContract;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.live.ConstantUtils;
import com.talrivel.dasheng.live.HttpUtils;
import com.talrivel.dasheng.live.entity.EntityCourse;
import com.talrivel.dasheng.live.entity.EntityLive;
import com.talrivel.dasheng.live.entity.LiveEntity;
import com.talrivel.dasheng.live.fragment.LiveDirectoryFragment;
import com.talrivel.dasheng.live.fragment.LiveDiscussionFragment;
import com.talrivel.dasheng.live.fragment.LiveIntroductionFragment;
import com.talrivel.dasheng.presenter.LiveCourseDetailPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 直播详情
 */
public class LiveDetailsActivity extends BaseActivity<LiveCourseDetailPresenter, LiveCourseDetailEntity> implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener, View.OnFocusChangeListener, LiveCourseDetailContract.View {

    /**
     * Created by getPresenter and attached to this view in initView. initView and
     * getMessageIentent both call it, so getPresenter must have run before either of them.
     */
    public LiveCourseDetailPresenter presenter;
    private ViewPager live_viewPager;
    private List<Fragment> fragments;
    private LiveIntroductionFragment liveIntroductionFragment;
    private LiveDirectoryFragment liveDirectoryFragment;
    private LiveDiscussionFragment liveDiscussionFragment;
    private LinearLayout free_live_layout, before_live_layout, today_live_layout;
    private RelativeLayout back;
    private View share;
    private TextView free_live_tv, before_live_tv, today_live_tv;
    private View free_live_line, before_live_line, today_live_line;
    /**
     * Parsed response of getLiveInfo. It stays null until that request succeeds, and
     * showDataSuccess skips its layout work while it is null.
     */
    private LiveEntity publicEntity;
    /**
     * Pager adapter built over fragments once a detail load succeeds. It replaces the
     * CourseDetailViewPagerAdapter set in initData.
     */
    private FragmentAdapter adapter;
    /**
     * Shared with the getLiveInfo handler, which shows it on start and dismisses it on success or
     * failure.
     */
    private ProgressDialog progressDialog;
    private AsyncHttpClient httpClient;
    private ImageLoader imageLoader; //类的函数使用静态方法
    private ImageView live_bg;
    private EntityCourse entityLive = new EntityCourse();
    private Intent intent;
    private MyBroadcastReceiver myBroadcastReceiver;
    private IntentFilter intentFilter;
    private TextView live_time, data_text, time_text;
    private LinearLayout one_layout, two_layout;
    /**
     * Class id from the launching intent, passed to the first set of fragments through the bundle
     * built in initData.
     */
    private String classId;

    @Override
    public LiveCourseDetailPresenter getPresenter() {
        presenter = new LiveCourseDetailPresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        presenter.attachView(this, this);
        intent = new Intent();
        imageLoader = ImageLoader.getInstance();
        progressDialog = new ProgressDialog(this);
        // progressDialog and httpClient must exist before getLiveInfo below, because the request
        // and its start callback use both.
        httpClient = new AsyncHttpClient();
        live_viewPager = (ViewPager) findViewById(R.id.live_viewPager);
        today_live_layout = (LinearLayout) findViewById(R.id.today_live_layout);
        free_live_layout = (LinearLayout) findViewById(R.id.free_live_layout);
        before_live_layout = (LinearLayout) findViewById(R.id.before_live_layout);
        today_live_tv = (TextView) findViewById(R.id.today_live_tv);
        free_live_tv = (TextView) findViewById(R.id.free_live_tv);
        before_live_tv = (TextView) findViewById(R.id.before_live_tv);
        today_live_line = findViewById(R.id.today_live_line);
        free_live_line = findViewById(R.id.free_live_line);
        before_live_line = findViewById(R.id.before_live_line);
        back = (RelativeLayout) findViewById(R.id.back);
        share = findViewById(R.id.share);
        live_bg = (ImageView) findViewById(R.id.live_bg);
        one_layout = (LinearLayout) findViewById(R.id.one_layout);
        two_layout = (LinearLayout) findViewById(R.id.two_layout);
        live_time = (TextView) findViewById(R.id.live_time);
        data_text = (TextView) findViewById(R.id.data_text);
        time_text = (TextView) findViewById(R.id.time_text);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.live_detail_tablayout);
        // The fields are assigned only later in getMessageIentent, so the ids are read here.
        getLiveInfo(getIntent().getIntExtra("courseId", 0), PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        intentFilter = new IntentFilter();
        // The receiver for this action switches the pager to the directory page. It stays
        // registered until onDestroy.
        intentFilter.addAction("com.example.administrator.myapplication.DIRECTORY"); //添加广播内容
        myBroadcastReceiver = new MyBroadcastReceiver();
        registerReceiver(myBroadcastReceiver, intentFilter);//注册广播

    }

    /**
     * Logged-in user id and current course id, set by getMessageIentent. The Broadcast receiver
     * reads userId when it forwards a play or replay request.
     */
    private int userId;
    private int courseId;

    @Override
    protected void initData() {

        // Fills userId and courseId before they go into the bundle below, and starts the
        // presenter's detail request for them.
        getMessageIentent();

        broadCast = new Broadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("livePlay");
        filter.addAction("liveReplay");
        filter.addAction("currentLive");
        // Registered here and unregistered in onDestroy together with the directory receiver.
        registerReceiver(broadCast, filter);


        today_live_layout.setOnClickListener(this);
        free_live_layout.setOnClickListener(this);
        before_live_layout.setOnClickListener(this);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        live_viewPager.setOnPageChangeListener(this);

        // Shared arguments for the first three fragments: courseId and classId.
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        bundle.putString(Constant.CLASS_ID_KEY, classId);

        // Only the first three entries of the tab title array are used, one per fragment. An array
        // with fewer than three entries throws here.
        String[] stringArray = getResources().getStringArray(R.array.LiveDetailTopTab);  //标签
        titleNameList = new ArrayList<>();
        titleNameList.add(stringArray[0]);
        titleNameList.add(stringArray[1]);
        titleNameList.add(stringArray[2]);

        fmList = new ArrayList<>();
        liveIntroductionFragment = new LiveIntroductionFragment();
        liveDirectoryFragment = new LiveDirectoryFragment();
        liveDiscussionFragment = new LiveDiscussionFragment();

        liveIntroductionFragment.setArguments(bundle);
        liveIntroductionFragment.setArguments(bundle);
        liveDirectoryFragment.setArguments(bundle);
        liveDiscussionFragment.setArguments(bundle);

        fmList = new ArrayList<>();
        fmList.add(liveIntroductionFragment);
        fmList.add(liveDirectoryFragment);
        fmList.add(liveDiscussionFragment);

        // Pairs fmList with the titles, and the tab layout takes its labels from this adapter. It
        // stays in place until a detail load succeeds and sets a FragmentAdapter instead.
        CourseDetailViewPagerAdapter adapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fmList, titleNameList);
        live_viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(live_viewPager);
    }

    /**
     * 从通道获取传过来的数据
     */
    private void getMessageIentent() {
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        // Defaults to 0 when the intent carries no course id.
        courseId = getIntent().getIntExtra("courseId", 0); //获取当前课程id
        presenter.getClassroomLiveDetail(userId, courseId);
    }

    /**
     * 获取详情
     */
    private void getLiveInfo(final int courseId, final int userId) {
        // Sends userId and courseId as form parameters. Both ids are passed in by initView rather
        // than read from the fields, which are still unset at that point.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("courseId", courseId);
        Log.i("lala", Address.LIVE_INFO + "?" + params.toString() + "直播详情");
        httpClient.post(Address.LIVE_INFO, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                HttpUtils.showProgressDialog(progressDialog);
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String responseString) {
                HttpUtils.exitProgressDialog(progressDialog);
                try {
                    // An empty body leaves the screen as it is, with the dialog already dismissed.
                    if (TextUtils.isEmpty(responseString)) {
                        return;
                    }
                    publicEntity = JSON.parseObject(responseString, LiveEntity.class);
                    String message = publicEntity.getMessage();
                    if (publicEntity.isSuccess()) {
                        // initFragments replaces all three fragment instances, so the bundle built
                        // in initData does not reach them. Only publicEntity and courseId are passed here, and
                        // the discussion fragment gets no arguments.
                        initFragments();
                        // Loads the logo through ImageLoader from the image host prefix plus the
                        // logo path. It goes into the same header view that showDataSuccess may
                        // fill with Glide.
                        imageLoader.displayImage(Address.IMAGE_NET + publicEntity.getEntity().getLogo(), live_bg, HttpUtils.getDisPlay());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("publicEntity", publicEntity);
                        bundle.putInt("courseId", courseId);
                        liveIntroductionFragment.setArguments(bundle);
                        liveDirectoryFragment.setArguments(bundle);
                        adapter = new FragmentAdapter(getSupportFragmentManager());
                        // The limit equals the fragment count, so all three pages are kept alive.
                        live_viewPager.setOffscreenPageLimit(fragments.size());
                        live_viewPager.setAdapter(adapter);

                        // A non-empty living list shows the time range of its first entry.
                        // Otherwise the course begin date and time are shown.
                        List<EntityLive> livingList = publicEntity.getEntity().getLivingList();
                        if (livingList != null && livingList.size() > 0) {
                            two_layout.setVisibility(View.VISIBLE);
                            one_layout.setVisibility(View.GONE);
                            String towLiveEndTime = livingList.get(0).getTowLiveEndTime();
                            String towLiveBeginTime = livingList.get(0).getTowLiveBeginTime();
                            // Each time string is split on the space, and the part after it is
                            // split on colons to keep hours and minutes. Begin 09:30:00 and end
                            // 11:00:00 therefore show as 09:30-11:00. A value without a space
                            // makes index 1 throw, and the catch below handles it.
                            String[] split1 = towLiveEndTime.split(" ");
                            String[] split2 = towLiveBeginTime.split(" ");
                            String s = split1[1];
                            String s2 = split2[1];
                            String[] split = s.split(":");
                            String[] split4 = s2.split(":");
                            live_time.setText(split4[0] + ":" + split4[1] + "-" + split[0] + ":" + split[1]);
                        } else {
                            two_layout.setVisibility(View.GONE);
                            one_layout.setVisibility(View.VISIBLE);
                            // The date part is split on dashes, and its second and third pieces
                            // are shown as month and day, so pieces 05 and 12 show as 05月12日. The
                            // time part after the space is shown unchanged.
                            String[] split = publicEntity.getEntity().getCourseBeginTime().split(" ");
                            String[] split1 = split[0].split("-");
                            data_text.setText(split1[1] + "月" + split1[2] + "日");
                            String s = split[1];
                            time_text.setText(s);
                        }
                    } else {
                        // A response whose success flag is false shows the server's message.
                        ConstantUtils.showMsg(LiveDetailsActivity.this, message);
                    }
                } catch (Exception e) {
                    // Any parse or format error, such as a missing field or a time string with too
                    // few parts, is logged and a generic load-failed message is shown.
                    Log.e("lala", "直播详情解析失败", e);
                    ConstantUtils.showMsg(LiveDetailsActivity.this, "加载失败");
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                // On failure only the dialog is closed. No message is shown and the screen keeps
                // its previous state.
                HttpUtils.exitProgressDialog(progressDialog);
            }
        });
    }


    /**
     * Receiver for play and replay requests, registered in initData.
     */
    private Broadcast broadCast;
    /**
     * Tab titles for the first pager adapter, filled in initData.
     */
    private List titleNameList;
    /**
     * Fragments for the first pager adapter, filled in initData.
     */
    private List fmList;
    private SlidingTabLayout slidingTabLayout;

    /**
     * For play and replay actions, a nonzero liveId is passed with userId and the action to
     * getLivePoint, and the course name is stored. A missing liveId reads as 0 and shows an
     * entry-failed or replay-failed message.
     */
    class Broadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int liveId = intent.getIntExtra("liveId", 0);
            if ("livePlay".equals(action)) {
                if (liveId != 0) {
                    getLivePoint(liveId, userId, action);
                    courseName = intent.getStringExtra("course");
                } else {
                    ConstantUtils.showMsg(LiveDetailsActivity.this, "进入失败");
                }
            }
            if ("liveReplay".equals(action)) {
                if (liveId != 0) {
                    getLivePoint(liveId, userId, action);
                    courseName = intent.getStringExtra("course");
                } else {
                    ConstantUtils.showMsg(LiveDetailsActivity.this, "回看失败");
                }

            }
        }

    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // Each call creates a new list and three new fragments and reassigns the fragment fields.
        // Arguments must therefore be set after this call, as both success paths do.
        fragments = new ArrayList<Fragment>();
        fragments.add(liveIntroductionFragment = new LiveIntroductionFragment()); //视频介绍
        fragments.add(liveDirectoryFragment = new LiveDirectoryFragment()); //视频目录
        fragments.add(liveDiscussionFragment = new LiveDiscussionFragment()); //视频评论
    }


    /**
     * viewpager适配器
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        // Each tab layout restyles the tabs and then moves the pager to its page, 0, 1 or 2. Back
        // closes the screen.
        switch (v.getId()) {
            case R.id.today_live_layout://今日直播
                setToady();
                live_viewPager.setCurrentItem(0);
                break;
            case R.id.free_live_layout://自由列表
                setFree();
                live_viewPager.setCurrentItem(1);
                break;
            case R.id.before_live_layout://往期回放
                setBefore();
                live_viewPager.setCurrentItem(2);
                break;
            case R.id.back://返回
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {


    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tab styling in step when the page changes by swipe, not only by tab click.
        switch (position) {
            case 0:
                setToady();
                break;
            case 1:
                setFree();
                break;
            case 2:
                setBefore();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 今日直播Tab的显示
     */
    private void setToady() {
        // The selected tab gets color_33 text and a main-colored underline, the other two get
        // color_99 and white. setFree and setBefore follow the same pattern for their own tab.
        today_live_tv.setTextColor(getResources().getColor(R.color.color_33));
        free_live_tv.setTextColor(getResources().getColor(R.color.color_99));
        before_live_tv.setTextColor(getResources().getColor(R.color.color_99));
        today_live_line.setBackgroundResource(R.color.main);
        free_live_line.setBackgroundResource(R.color.white);
        before_live_line.setBackgroundResource(R.color.white);
    }

    /**
     * 自由列表Tab显示
     */
    private void setFree() {
        today_live_tv.setTextColor(getResources().getColor(R.color.color_99));
        free_live_tv.setTextColor(getResources().getColor(R.color.color_33));
        before_live_tv.setTextColor(getResources().getColor(R.color.color_99));
        today_live_line.setBackgroundResource(R.color.white);
        free_live_line.setBackgroundResource(R.color.main);
        before_live_line.setBackgroundResource(R.color.white);
    }

    /**
     * 往期回放Tab显示
     */

    private void setBefore() {
        today_live_tv.setTextColor(getResources().getColor(R.color.color_99));
        free_live_tv.setTextColor(getResources().getColor(R.color.color_99));
        before_live_tv.setTextColor(getResources().getColor(R.color.color_33));
        today_live_line.setBackgroundResource(R.color.white);
        free_live_line.setBackgroundResource(R.color.white);
        before_live_line.setBackgroundResource(R.color.main);
    }

    /**
     * 注销广播
     */
    @Override
    protected void onDestroy() {
        // Releases both receivers registered in initView and initData. Unregistering a receiver
        // that was never registered throws, so this relies on both registrations having run.
        super.onDestroy();
        unregisterReceiver(broadCast);
        unregisterReceiver(myBroadcastReceiver);

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_details;
    }

    /**
     * Called by the Broadcast receiver with the live id, the user id and the received action.
     */
    private void getLivePoint(final int liveId, int userId, final String type) {

    }
    /**
     * Course name from the last play or replay broadcast.
     */
    private String courseName;

    @Override
    public void setAdapter() {

    }

    @Override
    public void showBuyFeeResult() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void onLiveDetails(LiveforDetailsBean playInfoEntity) {

    }

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playInfoEntity) {

    }

    @Override
    public void onPlayCodeSuccesslist(LiveCourseDetailCatalogEntity playInfoEntity) {

    }

    @Override
    public void onPlayCode(ParamBean paramBean) {

    }

    /**
     * Receives the presenter's course detail. Only its image map, success flag and message are
     * read; the rest of the screen is built from publicEntity.
     */
    @Override
    public void showDataSuccess(LiveCourseDetailEntity datas) {
        // This load sits outside the try and runs only when the whole image map chain is present.
        if (datas.getEntity() != null && datas.getEntity().getImageMap() != null
                && datas.getEntity().getImageMap().getMobileUrlMap() != null) {
            Glide.with(this).load(datas.getEntity().getImageMap().getMobileUrlMap().getLarge()).into(live_bg);//使用Glide()加载
        }
        // Unlike getLiveInfo, errors in this block are swallowed with no log and no message.
        try {
            String message = datas.getMessage();
            if (datas.isSuccess()) {
                // Logo and schedule are read from publicEntity, the getLiveInfo response, not from
                // datas. Until that response has arrived, it applies them itself when it does.
                if (publicEntity == null) {
                    return;
                }
                // Same rebuild as in getLiveInfo: fresh fragments, arguments carrying publicEntity
                // and courseId, a new FragmentAdapter, then the schedule line.
                initFragments();
                imageLoader.displayImage(Address.IMAGE_NET + publicEntity.getEntity().getLogo(), live_bg, HttpUtils.getDisPlay());
                Bundle bundle = new Bundle();
                bundle.putSerializable("publicEntity", publicEntity);
                bundle.putInt("courseId", courseId);
                liveIntroductionFragment.setArguments(bundle);
                liveDirectoryFragment.setArguments(bundle);
                adapter = new FragmentAdapter(getSupportFragmentManager());
                live_viewPager.setOffscreenPageLimit(fragments.size());
                live_viewPager.setAdapter(adapter);

                List<EntityLive> livingList = publicEntity.getEntity().getLivingList();
                if (livingList != null && livingList.size() > 0) {
                    two_layout.setVisibility(View.VISIBLE);
                    one_layout.setVisibility(View.GONE);
                    String towLiveEndTime = livingList.get(0).getTowLiveEndTime();
                    String towLiveBeginTime = livingList.get(0).getTowLiveBeginTime();
                    String[] split1 = towLiveEndTime.split(" ");
                    String[] split2 = towLiveBeginTime.split(" ");
                    String s = split1[1];
                    String s2 = split2[1];
                    String[] split = s.split(":");
                    String[] split4 = s2.split(":");
                    live_time.setText(split4[0] + ":" + split4[1] + "-" + split[0] + ":" + split[1]);
                } else {
                    two_layout.setVisibility(View.GONE);
                    one_layout.setVisibility(View.VISIBLE);
                    String[] split = publicEntity.getEntity().getCourseBeginTime().split(" ");
                    String[] split1 = split[0].split("-");
                    data_text.setText(split1[1] + "月" + split1[2] + "日");
                    String s = split[1];
                    time_text.setText(s);
                }
            } else {
                ConstantUtils.showMsg(LiveDetailsActivity.this, message);
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    /**
     * Receiver for the directory action registered in initView. It selects the second tab and
     * moves the pager to page 1, the directory fragment.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setFree();
            //跳转ViewPage到课程目录
            live_viewPager.setCurrentItem(1);
        }
    }
}

/*
 * Hosts a study screen with a toolbar title, a ViewPager of child fragments and a week-calendar
 * strip that is visible only while pager page 2 is selected. initView pushes the toolbar below the
 * status bar, reads the "download" and "live" argument flags, wires the calendar and fills the
 * pager before it starts listening for page changes. initData registers on the default EventBus,
 * so a sticky Message whose what is TO_MY_COURSE moves the pager to page 1; unRegisterSomething
 * clears sticky events and unregisters. Taps on the two title views reach onViewClicked through
 * the generated binding, which first checks the stored user id.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.HistoryLiveActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.MyMsgActivity;
import com.talrivel.dasheng.adapter.StudyTabFragmentAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NoDoubleClickUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.peldetec.videomodule.download.DownloadListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;
import noman.weekcalendar.listener.OnWeekChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class StudyFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    WeekCalendar weekCalendar;
    LinearLayout weekRl;
    TextView public_title;
    LinearLayout public_title_checkIn;
    ViewPager studyViewpager;
    Toolbar toolbar;

    boolean isAnimating = false;

    private List<Fragment> fmList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;
    private List<String> titleNameList;
    private boolean isDownload;
    private boolean isLive;
    public static StudyFragment getInstance() {
        return new StudyFragment();
    }


    @Override
    protected void initView() {
        // The cast assumes the toolbar sits in a LinearLayout; the top margin equals the
        // status-bar height because showStatusBar lets content draw under a transparent status
        // bar.
        LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        rl.setMargins(0, getStatusBarHeight(), 0, 0);
        toolbar.setLayoutParams(rl);
        public_title.setText("离线下载");
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        // getArguments() must be non-null here, so the fragment needs a Bundle set before it is
        // shown; getInstance() alone sets none and this line would throw.
        isDownload = getArguments().getBoolean("download",false);
        isLive = getArguments().getBoolean("live",false);
        initWeekCalender();
        initTablayout();
        // The listener is added after initTablayout, so the setCurrentItem calls made there do not
        // reach onPageSelected and initTablayout sets the strip's visibility itself.
        studyViewpager.addOnPageChangeListener(this);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void showFragment() {
        showStatusBar();
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The guard stops a second register call, which EventBus rejects, when initData runs
        // again; registering also delivers any pending sticky Message at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        showStatusBar();
    }


    /**
     * From Lollipop on, content is laid out behind a transparent status bar; older versions keep
     * the default bar. Window flags belong to the activity, so this runs from both initData and
     * showFragment.
     */
    private void showStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_study;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void applyResult() {

    }


    private void initTablayout() {
        fmList = new ArrayList<>();
        DownloadListFragment downloadListFragment = DownloadListFragment.create(false);
        fmList.add(downloadListFragment);

        // The adapter is built once and reused if initTablayout runs again, so later calls give it
        // no new fragment list.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getChildFragmentManager(), fmList, titleNameList);
        }
        studyViewpager.setAdapter(studyTabFragmentAdapter);
        // If both flags are set, the later "live" call wins and the pager ends on page 2.
        if (isDownload){
            studyViewpager.setCurrentItem(1);
        }
        if (isLive){
            studyViewpager.setCurrentItem(2);
            // ViewPager clamps setCurrentItem to the adapter's page count, so the strip is shown
            // only when page 2 really exists and was selected.
            if (studyViewpager.getCurrentItem() == 2) {
                weekRl.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initWeekCalender() {

        // A date tap opens HistoryLiveActivity with the picked date as three int extras; Joda's
        // month is 1-based, so March is sent as 3.
        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                Intent intent = new Intent();
                intent.putExtra("Year", dateTime.getYear());
                intent.putExtra("Month", dateTime.getMonthOfYear());
                intent.putExtra("Day", dateTime.getDayOfMonth());
                intent.setClass(getActivity(), HistoryLiveActivity.class);
                startActivity(intent);
            }
        });

        // Week changes are only logged; the strip's content is driven by the calendar view itself.
        weekCalendar.setOnWeekChangeListener(new OnWeekChangeListener() {
            @Override
            public void onWeekChange(DateTime firstDayOfTheWeek, boolean forward) {
                Log.i("zqweek", " Forward: " + forward);
            }
        });
    }

    private SimpleDateFormat dateFormater;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 to 2 are handled; any other position leaves the strip's visibility as
        // it was.
        switch (position) {
            case 0:
                weekRl.setVisibility(View.GONE);
                break;
            case 1:
                weekRl.setVisibility(View.GONE);
                break;
            case 2:
                weekRl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private int weekRlMeasuredHeightheight;//weekRL本来应该有的高度

    /**
     * Collapses the strip over 300 ms: it slides up by its height, fades out and its layout height
     * shrinks from the measured height to 0, then it becomes GONE so it takes no space.
     */
    private void hideWeekCalendar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Log.i("lalala", layoutParams.height + "+++++" + weekRlMeasuredHeightheight + "------隐藏");

        // Only the first non-saved height is stored, so a later smaller measurement never
        // overwrites it.
        if (PreferencesUtils.getInt(getActivity(), Constant.WEEK_HEIGHT, 0) == 0) {//如果本地保存的高度为0
            PreferencesUtils.putInt(getActivity(), Constant.WEEK_HEIGHT, weekRlMeasuredHeightheight);
        }

        ViewAnimator.animate(weekRl)
                .translationY(0, -weekRlMeasuredHeightheight)
                .alpha(1, 0)
                .interpolator(new DecelerateInterpolator())
                .duration(300)
                .custom(new AnimationListener.Update<View>() {
                    @Override
                    public void update(View view, float value) {
                        // Each frame writes the new height and reapplies the params so the parent
                        // lays the strip out again.
                        layoutParams.height = (int) value;
                        view.setLayoutParams(layoutParams);
                    }
                }, weekRl.getMeasuredHeight(), 0)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // GONE is set only when the animation stops, so the strip stays drawable
                        // while it shrinks.
                        weekRl.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    /**
     * Reverses hideWeekCalendar: the strip slides down from minus its height, fades in and its
     * height grows from 0.
     */
    private void showWeekCalender() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Log.i("lalala", layoutParams.height + "+++" + weekRlMeasuredHeightheight + "------");

        int weekHeight = PreferencesUtils.getInt(getActivity(), Constant.WEEK_HEIGHT, 0);

        // A smaller non-zero height is raised to the saved one; with 80 current and 120 saved the
        // animation uses 120, while a current 0 stays 0.
        if (weekRlMeasuredHeightheight < weekHeight && weekRlMeasuredHeightheight != 0) {
            weekRlMeasuredHeightheight = weekHeight;
        }

        ViewAnimator.animate(weekRl)
                .translationY(-weekRlMeasuredHeightheight, 0)
                .alpha(0, 1)
                .interpolator(new DecelerateInterpolator())
                .duration(300)
                .custom(new AnimationListener.Update<View>() {
                    @Override
                    public void update(View view, float value) {
                        layoutParams.height = (int) value;
                    }
                }, 0, weekRlMeasuredHeightheight)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // VISIBLE is set at start so the first frames are drawn.
                        weekRl.setVisibility(View.VISIBLE);
                    }
                })
                .start();

    }

    private boolean isFirstAni;


    //收到 what 为 TO_MY_COURSE 的粘性消息后，延迟切换到第二页
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShowPageEvent(Message messageEvent) {
        // Message is used as the event type; any other what value is ignored.
        if (messageEvent.what == Constant.TO_MY_COURSE) {

            // The Handler is made on the main thread because delivery uses ThreadMode.MAIN;
            // setCurrentItem(1, false) jumps without a smooth scroll.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    studyViewpager.setCurrentItem(1, false);
                }
            }, 300);

        }
    }

    public void onViewClicked(View view) {
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        Log.i("zq", "顶部点击事件: " + localUserId);
        // A user id equal to the default means no one is logged in, so either title view opens the
        // login screen.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            // Rapid repeat taps from a logged-in user are dropped; the check-in view closes the
            // hosting activity and the right view opens messages.
            if (!NoDoubleClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.public_title_checkIn:
                        getActivity().finish();
                        break;
                    case R.id.public_title_right:
                        Log.i("zq", "onViewClicked: 点击进入消息");
                        startActivity(MyMsgActivity.class);

                        break;
                }
            }
        }
    }

    @Override
    public void unRegisterSomething() {
        // The guard keeps unregister from running for a fragment that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            // This clears every sticky event on the default bus, not just Message, so a pending
            // what == TO_MY_COURSE is not replayed on the next registration.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }

    }

}

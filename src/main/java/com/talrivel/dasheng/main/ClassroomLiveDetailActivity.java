/*
 * Shows one live course's details and handles buying it, joining its lesson and logging study
 * time. initData reads the course id from the intent and asks the presenter for the details, and
 * showDataSuccess fills in the header, price, seat count, lesson time, join button and bought or
 * unbought bar, and builds the tabs once. Tapping join checks login and purchase, then asks the
 * presenter for a play code; onPlayCode passes the returned sign to getPlayCode. onPlayCodeSuccess
 * then opens a replay player and starts a one-second counter. When playback ends, through
 * onActivityResult or a LiveResultEvent, the counter stops and 30 seconds or more are saved
 * through RecordStudyTools; onPause and onRestart also log time spent away from the screen.
 */
package com.talrivel.dasheng.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.AdvisoryActivity;
import com.talrivel.dasheng.activity.FeedBackActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.adapter.CourseDetailViewPagerAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.LiveCourseDetailContract;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.LiveResultEvent;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.presenter.LiveCourseDetailPresenter;
import com.talrivel.dasheng.util.AppBarStateChangeListener;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.OffLineCoursePop;
import com.talrivel.dasheng.widget.ShareDialog;
import com.talrivel.dasheng.widget.UsualDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassroomLiveDetailActivity extends BaseActivity<LiveCourseDetailPresenter, LiveCourseDetailEntity> implements LiveCourseDetailContract.View {
    /**
     * Read from the "courseId" intent extra in initData, 0 if it is missing, and sent with every
     * request, order and study record.
     */
    public int courseId;
    /**
     * Set from the live catalog in showDataSuccess and left at 0 when there is none, which makes
     * feedback refuse and updateRecordDuration skip saving.
     */
    public int catalogId = 0;
    /**
     * Set in onPause and read in onRestart together with endTime; the difference is in
     * milliseconds.
     */
    private long startTime;
    private long endTime;
    //直播详情
    TextView titleCourseName;
    Toolbar back;
    TextView titleHead;
    ImageView liveDetailImage;
    TextView tvTeacher;
    TextView tvBuyCount;
    TextView tvStudentCount;
    TextView tvLiveTime;
    TextView tvJoinBtn;
    TextView classBuyNowTv;
    RadioGroup classBuyLayout;
    LinearLayout classUnbuyLayout;
    AppBarLayout classroomAppBarLayout;
    TextView titleName;
    /**
     * True once the course is bought; set from the details response, by a free order result, or by
     * an UPDATE_COURSE_DETAIL event, and checked before feedback and joining.
     */
    boolean isBuy = false;
    SlidingTabLayout courseDetailTablayout;
    ViewPager courseDetailViewpager;
    private List titleNameList;
    private List fmList;
    private ClassroomLiveDetailFragment descFrg;
    private ClassroomLiveCatalogFragment catalogFrg;
    private ClassroomLiveFeedbackFragment feedbackFrg;
    SimpleDateFormat format = new SimpleDateFormat("ss");
    /**
     * Makes setFragment build the tab pages only on the first details response, because onRestart
     * asks for the details again.
     */
    private boolean isInit;
    TextView classPriceTv;
    TextView classRMBTv;
    /**
     * The consult URL, customer type and customer URL all come from the details response;
     * openAdvisory uses webUrl first and phoneNumber as the fallback.
     */
    private String webUrl;
    private String phoneNumber;
    private String isPhoneCall;
    /**
     * Assigned by getPresenter, so it holds the same instance that method returns.
     */
    public LiveCourseDetailPresenter presenter;
    /**
     * String form of the live catalog id, passed to getVideoPlayCode; it stays empty when the
     * response has no live catalog.
     */
    private String liveCatalogId = "";
    /**
     * Course status from the last response: 4 shows sold out and 5 shows sale stopped, and both
     * block the buy button; 2 or 3 on an unbought course shows the offline popup.
     */
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent here, which is why initView pushes the toolbar down
        // by the status bar height.
        setStatusBarFullTransparent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so that a login finished in LoginActivity is seen by the
        // feedback and join checks without reopening this screen.
        this.localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom_live_detail_layout;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.content);
    }

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playInfoEntity) {
        int livePlayState = playInfoEntity.getEntity().getLivePlayState();
        String materialTypeKey = playInfoEntity.getEntity().getMaterialTypeKey();
        int replay = playInfoEntity.getEntity().getReplay();
        // Stored before the empty-code check, so later study records carry this material id even
        // when nothing plays.
        materialId = playInfoEntity.getEntity().getMaterial().getId();
        if (TextUtils.isEmpty(playInfoEntity.getEntity().getMaterial().getStudentCode())) {
            showShortToast("暂无可播放内容");
            return;
        }
        //直播中或已结束
        if (livePlayState == 1 || livePlayState == 3) {
            if (NetWorkUtils.isMobileByType(this) && PreferencesUtils.getBoolean(this, Constant.ONLY_WIFI)) {
                UsualDialog usualDialog = new UsualDialog();
                usualDialog.setMessage("您正在使用移动网络，是否继续观看？");
                // Cancel only closes the dialog; no player opens and the counter does not start.
                usualDialog.setOnNegativeClickListener("取消", () -> {

                });
                usualDialog.setPositiveColor(R.color.main_color);
                usualDialog.setOnPositiveClickListener("继续观看", () -> {
                    //加载视频
                    if (livePlayState == 3 && replay == 1) {
                        //直播已结束，有直播回放，加载视频
                        //点播类型:VIDEO，直播回放://LIVE
                        if ("VIDEO".equals(materialTypeKey)) {
                            String materialCode = playInfoEntity.getEntity().getCatalogName();
                            String videoCode = playInfoEntity.getEntity().getBackCode();
                            Bundle bundle = new Bundle();
                            bundle.putString(Constant.COURSE_NAME, materialCode);
                            bundle.putString(Constant.DOWNLOAD_VIDEOCODE, videoCode);
                            bundle.putBoolean("isLiveBack", true);
                            //开始播放视频
                            Log.i("wtf", "liveTime：start");
                            // Both replay players start with LIVE_BACK_REQUEST_CODE, so their
                            // result comes back to the replay branch of onActivityResult.
                            startActivityForResult(LocalVideoPlayActivity.class, bundle, LIVE_BACK_REQUEST_CODE);
                            // The counter is reset before the first tick is posted; that tick
                            // fires one second later and then keeps posting itself.
                            liveTime = 0;
                            liveHandler.postDelayed(liveRunnable, 1 * 1000);
                        } else {
                            if ("LIVE".equals(materialTypeKey)) {
                                // This local variable hides the webUrl field, which keeps the
                                // consult URL.
                                String webUrl = playInfoEntity.getPlayer();
                                if (!TextUtils.isEmpty(webUrl)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("WEB_URL", webUrl);
                                    bundle.putString("title", "在线回放");
                                    //开始播放视频
                                    startActivityForResult(AdvisoryActivity.class, bundle, LIVE_BACK_REQUEST_CODE);
                                    liveTime = 0;
                                    Log.i("wtf", "liveTime：start");
                                    liveHandler.postDelayed(liveRunnable, 1 * 1000);
                                }
                            }

                        }
                    } else if (livePlayState == 1) {
                        //直播中
                        String nickName = PreferencesUtils.getString(ClassroomLiveDetailActivity.this, Constant.USER_NAME_KEY);
                    }
                });
                // The dialog is shown through the fragment manager; the code after this call runs
                // without waiting for the user's choice.
                usualDialog.show(getSupportFragmentManager(), "UsualDialog");
            } else {
                //加载视频
                if (livePlayState == 3 && replay == 1) {
                    //直播已结束，有直播回放，加载视频
                    //点播类型:VIDEO，直播回放://LIVE
                    if ("VIDEO".equals(materialTypeKey)) {
                        String materialCode = playInfoEntity.getEntity().getCatalogName();
                        String videoCode = playInfoEntity.getEntity().getBackCode();
                        Bundle bundle = new Bundle();
                        bundle.putString(Constant.COURSE_NAME, materialCode);
                        bundle.putString(Constant.DOWNLOAD_VIDEOCODE, videoCode);
                        bundle.putBoolean("isLiveBack", true);
                        //开始播放视频
                        startActivityForResult(LocalVideoPlayActivity.class, bundle, LIVE_BACK_REQUEST_CODE);
                        liveTime = 0;
                        Log.i("wtf", "liveTime：start");
                        liveHandler.postDelayed(liveRunnable, 1 * 1000);
                    } else {
                        if ("LIVE".equals(materialTypeKey)) {
                            String webUrl = playInfoEntity.getPlayer();
                            if (!TextUtils.isEmpty(webUrl)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("WEB_URL", webUrl);
                                bundle.putString("title", "在线回放");
                                //开始播放视频
                                startActivityForResult(AdvisoryActivity.class, bundle, LIVE_BACK_REQUEST_CODE);
                                liveTime = 0;
                                Log.i("wtf", "liveTime：start");
                                liveHandler.postDelayed(liveRunnable, 1 * 1000);
                            }
                        }

                    }

                } else if (livePlayState == 1) {
                    //直播中
                    String nickName = PreferencesUtils.getString(ClassroomLiveDetailActivity.this, Constant.USER_NAME_KEY);
                }
            }
        }
    }

    /**
     * Created when the activity is constructed, so it posts to the main thread; onDestroy clears
     * whatever it still has queued.
     */
    private Handler liveHandler = new Handler();
    /**
     * Seconds counted by liveRunnable since the last reset; compared against 30 before any study
     * record is saved.
     */
    private int liveTime;
    /**
     * Adds one second per tick and posts itself again, so it runs until removeCallbacks is called;
     * after 45 ticks liveTime is 45.
     */
    Runnable liveRunnable = new Runnable() {
        public void run() {
            liveTime++;
            Log.i("wtf", "liveTime：run - " + liveTime);
            liveHandler.postDelayed(this, 1 * 1000);
        }
    };

    /**
     * EventBus delivers this on the main thread. A start event resets and starts the counter, and
     * a stop event halts it and saves the time only when it reached 30 seconds, so a count of 29
     * saves nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveResult(LiveResultEvent event) {
        if (event.isStart()) {
            Log.i("wtf", "liveTime：start");
            liveTime = 0;
            liveHandler.postDelayed(liveRunnable, 1 * 1000);
        } else {
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            //liveTime<30秒不记录
            if (liveTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(liveTime),
                        "LIVE", Constant.FINISH_YES, String.valueOf(courseId), String.valueOf(materialId));
            }
        }
    }

    /**
     * These request codes tell the two kinds of player result apart in onActivityResult.
     */
    private int LIVE_REQUEST_CODE = 100;
    private int LIVE_BACK_REQUEST_CODE = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == LIVE_REQUEST_CODE) {
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            //liveTime<30秒不记录
            if (liveTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(liveTime),
                        "LIVE", Constant.FINISH_YES, String.valueOf(courseId), String.valueOf(materialId));
            }
        } else if (resultCode == RESULT_OK && requestCode == LIVE_BACK_REQUEST_CODE) {
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            // Stays 0 when the result carries no intent, so the counter fallback decides.
            int total = 0;
            if (data != null) {
                total = data.getIntExtra("time", 0);
            }
            //liveTime<30秒不记录
            if (total >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(total),
                        "LIVE", Constant.FINISH_YES, String.valueOf(courseId), String.valueOf(materialId));
            } else if (liveTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(liveTime),
                        "LIVE", Constant.FINISH_YES, String.valueOf(courseId), String.valueOf(materialId));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消 所有的 Callbacks 和 Messages
        liveHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 是否满员
     */
    private boolean isFull;

    private int materialId;//课程资料ID
    /**
     * Saved from the details response; applyCourse places a free order when it is exactly 0 and
     * opens the order form otherwise.
     */
    private double realPrice;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message msg) {
        // Event UPDATE_COURSE_DETAIL marks the course as bought and swaps in the bought-state
        // bar without reloading the details.
        if (msg.what == Constant.UPDATE_COURSE_DETAIL) {
            isBuy = true;
            classBuyLayout.setVisibility(View.VISIBLE);
            classUnbuyLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecordDuration(Message message) {
        // The string literal is compared against obj, so a null or non-string obj just fails the
        // match.
        if ("StudyPlayRecord".equals(message.obj)) {
            int watchDuration = message.arg1;
            long uid = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
            if (uid >= 1 && courseId >= 1 && catalogId >= 1 && watchDuration >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(watchDuration),
                        "LIVE", Constant.FINISH_YES, String.valueOf(courseId), String.valueOf(materialId));
                Log.i("qqqqqqqq", "updateRecordDuration:直播退出调用学习和播放记录接口" + watchDuration);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks when the screen left the foreground, so onRestart can measure the time away.
        startTime = new Date().getTime();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks for the details again so that a purchase or status change made on another screen is
        // shown; setFragment will not rebuild the tabs.
        presenter.getClassroomLiveDetail(PreferencesUtils.getInt(mContext, Constant.USERIDKEY), courseId);
        endTime = new Date().getTime();
        // Time away in milliseconds, sent in whole seconds; a gap of 95,500 ms is recorded as "95"
        // and marked FINISH_NO.
        long time = endTime - startTime;
        String record = String.valueOf(time / 1000);
        RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), record,
                "LIVE", Constant.FINISH_NO, String.valueOf(courseId), String.valueOf(materialId));
    }

    @Override
    protected void initView() {
        super.initView();
        // The toolbar gets a top margin equal to the status bar height, so it does not sit under
        // the transparent status bar.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) back.getLayoutParams();
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        back.setLayoutParams(layoutParams);
        classroomAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The course name in the toolbar shows only when the app bar is fully collapsed
                // and hides in the expanded and in-between states.
                if (state == State.EXPANDED) {
                    titleCourseName.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    titleCourseName.setVisibility(View.VISIBLE);
                } else {
                    titleCourseName.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        this.courseId = getIntent().getIntExtra("courseId", 0);
        // The view is attached before the first request, so the response has a view to report to.
        presenter.attachView(this, this);
        if (mContext != null) {
            // The stored user id goes through a string and back to int before it is passed to the
            // request.
            String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
            presenter.getClassroomLiveDetail(Integer.parseInt(userId), courseId);
        }
        //保存页面的次数
        RecordStudyTools.getInstance().savePageCount("3");
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    public void login() {
        startActivity(LoginActivity.class, bundleHere);
    }

    /**
     * Built in showDataSuccess; until the first response it is null and share does nothing.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;

    private void setFragment(LiveCourseDetailEntity datas) {
        // The bundle carries catalogId as it stands when this runs. showDataSuccess calls this
        // before it sets catalogId, so on the first load the value is 0.
        if (!isInit) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.COURSEID, courseId);
            bundle.putInt(Constant.CATALOG_ID, catalogId);
            bundle.putBoolean("isLive", true);
            bundle.putString("from", "ClassroomLiveDetailActivity");
            bundle.putSerializable("liveDetail", datas);
            initTablayout(bundle);
        }
        isInit = true;
    }

    @Override
    public void showDataSuccess(LiveCourseDetailEntity datas) {
        // The offline popup check sits in a try block, so an exception there is only printed and
        // the screen is still filled in.
        try {
            if (datas.getEntity().getStatus() == 2 || datas.getEntity().getStatus() == 3) {
                if (!datas.getEntity().getCourseBuyStatus().isBuy()) {
                    OffLineCoursePop offLineCoursePop = new OffLineCoursePop(this);
                    offLineCoursePop.showPopupWindow();
                    // Tapping finish on the popup closes this activity, so an unbought course with
                    // status 2 or 3 cannot be browsed once the user finishes.
                    offLineCoursePop.setOnFinishClickListener(() -> finish());

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setFragment(datas);
        status = datas.getEntity().getStatus();
        // The price is written first; the sold-out, stopped and full cases below replace it with a
        // text and hide the currency and buy labels.
        this.classPriceTv.setText(String.valueOf(datas.getEntity().getRealPrice()));
        if (status == 4) {
            classRMBTv.setVisibility(View.GONE);
            classBuyNowTv.setVisibility(View.GONE);
            this.classPriceTv.setText("课程已售罄");
        } else if (status == 5) {
            classRMBTv.setVisibility(View.GONE);
            classBuyNowTv.setVisibility(View.GONE);
            this.classPriceTv.setText("课程已停售");
        } else {
            // Empty, zero or negative stock counts as full and sets isFull, which blocks buying. A
            // non-numeric stock value makes parseInt throw.
            if (TextUtils.isEmpty(datas.getEntity().getAvailableStock()) || Integer.parseInt(datas.getEntity().getAvailableStock()) <= 0) {
                Log.i("wtf", "getAvailableStock：" + datas.getEntity().getAvailableStock());
                classRMBTv.setVisibility(View.GONE);
                classBuyNowTv.setVisibility(View.GONE);
                this.classPriceTv.setText("名额已满");
                isFull = true;
            }
        }
        titleCourseName.setText(datas.getEntity().getCourseName());
        titleHead.setText(datas.getEntity().getCourseName());
        Glide.with(this).load(datas.getEntity().getImageMap().getMobileUrlMap().getLarge()).into(liveDetailImage);
        // Each step of the catalog, material and teacher chain is checked for null, and the
        // placeholder text is shown if any step is missing.
        if (datas.getEntity().getLiveCourseCatalog() != null && datas.getEntity().getLiveCourseCatalog().getMaterial() != null && datas.getEntity().getLiveCourseCatalog().getMaterial().getTeacher() != null) {
            tvTeacher.setText("最近授课：" + datas.getEntity().getLiveCourseCatalog().getMaterial().getTeacher().getTeacherName());
        } else {
            tvTeacher.setText("最近授课：" + "暂无");
        }
        if (datas.getEntity().getLiveCourseCatalog() != null && datas.getEntity().getLiveCourseCatalog().getMaterial() != null
                && datas.getEntity().getLiveCourseCatalog().getMaterial().getAssistant() != null && !datas.getEntity().getLiveCourseCatalog().getMaterial().getAssistant().isEmpty()) {
            tvBuyCount.setText("最近助教：" + datas.getEntity().getLiveCourseCatalog().getMaterial().getAssistant().get(0).getTeacherName());
        } else {
            tvBuyCount.setText("最近助教：" + "暂无");
        }
        // The same stock rule as above, used for the seat line: a positive number shows the
        // remaining seats, and anything else shows the full text.
        if (!TextUtils.isEmpty(datas.getEntity().getAvailableStock()) && Integer.parseInt(datas.getEntity().getAvailableStock()) > 0) {
            tvStudentCount.setText("剩余" + datas.getEntity().getAvailableStock() + "个名额");
        } else {
            tvStudentCount.setText("名额已满");
        }

        if (datas.getEntity().getLiveCourseCatalog() != null) {
            liveCatalogId = datas.getEntity().getLiveCourseCatalog().getId() + "";
            catalogId = datas.getEntity().getLiveCourseCatalog().getId();
            String start = datas.getEntity().getLiveCourseCatalog().getLessonStartTime();
            String end = datas.getEntity().getLiveCourseCatalog().getLessonEndTime();
            // The times must look like "date time" with a dash-separated date and a
            // colon-separated time. The text shows the month and day taken from the end time, then
            // the start and end hour and minute.
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                String[] startArr = start.split(" ");
                String[] endArr = end.split(" ");
                String[] daystart = startArr[0].split("-");
                String[] dayEnd = endArr[0].split("-");
                String[] houstart = startArr[1].split(":");
                String[] houend = endArr[1].split(":");
                String time = dayEnd[1] + "月" + dayEnd[2] + "日 " + " " + houstart[0] + ":" + houstart[1] + "-" + houend[0] + ":" + houend[1];
                tvLiveTime.setText(time);
            }
            titleName.setText(datas.getEntity().getLiveCourseCatalog().getCatalogName());
            int livePlayState = datas.getEntity().getLiveCourseCatalog().getLivePlayState();
            //livePlayState：1 直播中，2 未开始，3 已结束
            if (livePlayState == 1) {
                tvJoinBtn.setText("正在直播");
            } else if (livePlayState == 2) {
                tvJoinBtn.setText("未开始");
                tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else if (livePlayState == 3 && datas.getEntity().getLiveCourseCatalog().getReplay() == 1) {
                tvJoinBtn.setText("看回放");
                tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
            } else if (livePlayState == 3) {
                tvJoinBtn.setText("已结束");
                tvJoinBtn.setBackgroundResource(R.drawable.live_over);
                tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            // With no live catalog, catalogId and liveCatalogId keep their earlier values and
            // every lesson field shows a placeholder.
            titleName.setText("暂无直播");
            tvLiveTime.setText("暂无直播时间");
            tvJoinBtn.setText("暂无直播");
            tvJoinBtn.setBackgroundResource(R.drawable.live_over);
            tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // Taken from the response every time, so a reload after a purchase elsewhere switches to
        // the bought bar.
        this.isBuy = datas.getEntity().getCourseBuyStatus().isBuy();
        webUrl = datas.getConsultationUrl();
        isPhoneCall = datas.getCustomerType();
        phoneNumber = datas.getCustomerUrl();
        if (isBuy) {
            classBuyLayout.setVisibility(View.VISIBLE);
            classUnbuyLayout.setVisibility(View.GONE);
        } else {
            classBuyLayout.setVisibility(View.GONE);
            classUnbuyLayout.setVisibility(View.VISIBLE);
        }
        realPrice = datas.getEntity().getRealPrice();

        // A new share message is built on each response. Html.fromHtml turns the summary into
        // plain text, and an empty summary leaves courseDes unset.
        courseDetailToOtherMessage = new CourseDetailToOtherMessage();
        courseDetailToOtherMessage.shareUrl = datas.getShareUrl();
        courseDetailToOtherMessage.courseName = datas.getEntity().getCourseName();
        if (!TextUtils.isEmpty(datas.getEntity().getSummary())) {
            courseDetailToOtherMessage.courseDes = String.valueOf((Html.fromHtml(datas.getEntity().getSummary())));
        }
        courseDetailToOtherMessage.courseImageUrl = datas.getEntity().getImageMap().getMobileUrlMap().getLarge();
    }

    public void openAdvisory() {
        // Opens the consult page with the web URL, or with the customer URL when there is no web URL.
        if (!TextUtils.isEmpty(webUrl) || !TextUtils.isEmpty(phoneNumber)) {
            WebBrowserActivity.start(this, TextUtils.isEmpty(webUrl) ? phoneNumber : webUrl, "在线咨询");

        } else {
            showShortToast("暂时没有咨询");
        }
    }

    /**
     * The same bundle goes to each of the three fragments, and the adapter pairs them with the
     * title list in order.
     */
    private void initTablayout(Bundle bundle) {

        titleNameList = new ArrayList<>();
        titleNameList.add("详设");
        titleNameList.add("大纲");
        titleNameList.add("评论");
        titleNameList.add("介绍");
        fmList = new ArrayList<>();
        descFrg = new ClassroomLiveDetailFragment();
        catalogFrg = new ClassroomLiveCatalogFragment();
        feedbackFrg = new ClassroomLiveFeedbackFragment();
        descFrg.setArguments(bundle);
        catalogFrg.setArguments(bundle);
        feedbackFrg.setArguments(bundle);
        fmList.add(descFrg);
        fmList.add(catalogFrg);
        fmList.add(feedbackFrg);
        CourseDetailViewPagerAdapter adapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fmList, titleNameList);
        courseDetailViewpager.setAdapter(adapter);
        courseDetailTablayout.setViewPager(courseDetailViewpager);
    }


    public void feedback() {
        // The checks run in this order: a catalog must be chosen, the course must be bought, and
        // the user must be logged in. Only then does FeedBackActivity open with the course and
        // catalog ids.
        if (catalogId < 1) {
            showShortToast("请选择章节后再评价！");
            return;
        }
        if (!isBuy) {
            showShortToast("请购买后再评价！");
            return;
        }
        //未登录
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            Intent feedback = new Intent(this, FeedBackActivity.class);
            feedback.putExtra(Constant.COURSEID, courseId);
            feedback.putExtra(Constant.CATALOG_ID, catalogId);
            startActivity(feedback);
        }
    }

    public void share() {
        // Does nothing until the first details response has built the share message.
        if (courseDetailToOtherMessage != null) {
            BottomDialog dialog = new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes
                    , courseDetailToOtherMessage.courseImageUrl);
            dialog.show(this, ShareDialog.NORMAL);
        }
    }

    public void onViewClicked(View view) {
        // The buy and join branches return early on each failed check, so only a click that passes
        // every check reaches applyCourse or the play code request.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.class_feedback:
                feedback();
                break;
            case R.id.class_buy_share:
                share();
                break;
            case R.id.class_buy_consult:
            case R.id.class_unbuy_consult:
                openAdvisory();
                break;
            case R.id.class_go_buy_layout:
                // Sold out and stopped are checked before the seat count, so their message wins
                // even when isFull is also true.
                if (status == 4) {
                    ToastUtil.show("课程已售罄", Toast.LENGTH_SHORT);
                    return;
                }
                if (status == 5) {
                    ToastUtil.show("课程已停售", Toast.LENGTH_SHORT);
                    return;
                }
                if (isFull) {
                    ToastUtil.show("名额已满，请关注其它", Toast.LENGTH_SHORT);
                    return;
                }
                //未登录
                if (!(PreferencesUtils.getInt(mContext, Constant.USERIDKEY) >= 1)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra(Constant.TO_LOGIN_TYPE, 2);
                    startActivity(intent);
                    return;
                }
                applyCourse();
                break;
            case R.id.tv_joinBtn:
                //未登录
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                //未购买，提示购买
                if (!isBuy) {
                    showShortToast("请先报名购买");
                    return;
                }
                //获取播放编码 播放视频
                presenter.getVideoPlayCode(courseId + "", liveCatalogId, courseId + "", "0");
                break;
        }
    }

    public void applyCourse() {
        // The order item is written as course id, order type and 1 joined by dashes, so course 12
        // gives "12-" + ORDER_COURSE + "-1".
        String json = courseId + "-" + Constant.ORDER_COURSE + "-1";
        if (realPrice == 0) {
            // This goes through mPresenter, the base class field, not the presenter field used
            // elsewhere in this screen.
            mPresenter.createFreeOrder("FREE", json, "APP");
        } else {
            // A paid course opens the order form with the course id, the type "VIDEO", both counts
            // at 0 and the course order type.
            startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                    .putData(Constant.COURSEID, courseId)
                    .putData(Constant.COURSE_TYPE_KEY, "VIDEO")
                    .putData(Constant.COURSE_NUM, 0)
                    .putData(Constant.USE_NUM, 0)
                    .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
        }
    }

    @Override
    public LiveCourseDetailPresenter getPresenter() {
        // The new presenter is stored in the field and returned in one step, so the field and the
        // base class see the same object.
        return presenter = new LiveCourseDetailPresenter(this);
    }

    @Override
    public void showDataError(String message) {
        // The logout message is matched against a string resource and shows the logout dialog; any
        // other message is shown as a short toast.
        if (getResources().getString(R.string.logout).equals(message)) {
            showLogoutDialog();
        } else {
            showShortToast(message);
        }
    }

    @Override
    public void showBuyFeeResult() {
        showShortToast("报名成功");
        this.isBuy = true;
        classBuyLayout.setVisibility(View.VISIBLE);
        classUnbuyLayout.setVisibility(View.GONE);
    }

    //报名检测
    @Override
    public void applyResult() {

    }

    @Override
    public void onPlayCode(ParamBean paramBean) {
        // The play sign is traded for the play code, which onPlayCodeSuccess plays.
        presenter.getPlayCode(paramBean.getEntity().getSign());
    }

    @Override
    public void onLiveDetails(LiveforDetailsBean playInfoEntity) {

    }

    @Override
    public void onPlayCodeSuccesslist(LiveCourseDetailCatalogEntity playInfoEntity) {

    }

}

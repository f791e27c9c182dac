/*
 * Shows the detail page of a live course and lets the user join, buy, share, rate or play it.
 * initData, and every onRestart, ask the presenter for the course details. showDataSuccess fills
 * the header, builds the four-tab pager once, and keeps the buy state, price, consultation URL and
 * share data in fields that the click handlers read later. Tapping the join button, once the user
 * is logged in and has bought, requests a play sign; onPlayCode trades that for a play code, and
 * onPlayCodeSuccess picks live, live replay or video replay from the returned state. Watch time
 * goes to RecordStudyTools from the one-second counter, from player results in onActivityResult,
 * from EventBus duration messages, and from the gap between onPause and onRestart.
 */
package com.talrivel.dasheng.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.talrivel.dasheng.R;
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
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.fragment.CourseDetailFeedbackFragment;
import com.talrivel.dasheng.fragment.LiveInteractiveFragment;
import com.talrivel.dasheng.presenter.LiveCourseDetailPresenter;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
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

/**
 * 直播详情页
 */
public class LiveDetailNewAct extends BaseActivity<LiveCourseDetailPresenter, LiveCourseDetailEntity> implements LiveCourseDetailContract.View {

    SimpleDraweeView ivHead;
    TextView titleHead;
    ImageView liveDetailImage;
    TextView titleName;
    TextView tvLiveTime;
    TextView tvBuyCount;
    TextView tvTeacher;
    TextView tvJoinBtn;
    SlidingTabLayout courseDetailTablayout;
    ViewPager courseDetailViewpager;


    /**
     * The four tab fragments are created together by initTablayout, the first time showDataSuccess
     * runs, and are reused after that.
     */
    private LiveDetailNewDescFrg descFrg;
    private LiveDetailNewCatalogFrg catalogFrg;
    private CourseDetailFeedbackFragment feedbackFrg;
    private LiveInteractiveFragment liveInteractiveFragment;
    /**
     * Parallel raw lists: the fragment at index i is shown under the title at index i.
     */
    private List fmList;
    private List titleNameList;

    /**
     * courseId comes from the "courseId" intent extra, which defaults to 0. catalogId stays 0
     * until the details contain a live catalog, and feedback and updateRecordDuration refuse to
     * act while it is below 1.
     */
    public int courseId;
    public int catalogId = 0;
    public LiveCourseDetailPresenter presenter;
    /**
     * showDataSuccess runs again after every onRestart reload, so this flag keeps the pager and
     * its fragments from being built a second time.
     */
    private boolean isInit;
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    /**
     * A realPrice of exactly 0 sends applyCourse down the free-order path instead of the order
     * screen.
     */
    private double realPrice;
    private String webUrl;
    /**
     * Taken from the most recent play code and sent with every play record, so it stays 0 until
     * one has arrived.
     */
    private int materialId;
    /**
     * Set from the server on each details load, and set locally by the payment event and the
     * free-order result. It gates both the join button and feedback.
     */
    boolean isBuy = false;


    /**
     * onPause writes startTime and onRestart writes endTime. Their difference is the time spent
     * away from this screen, which onRestart records.
     */
    private long startTime;  //开始时间
    private long endTime;  // 结束时间
    SimpleDateFormat format = new SimpleDateFormat("ss");


    @Override
    public int getLayoutId() {
        return R.layout.act_live_detail_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0084F0"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login finished in LoginActivity counts as soon as the user
        // returns. Constant.USERDEFAULTID marks a user who is not logged in.
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
    }

    @Override
    protected View injectTarget() {
        return this.findViewById(R.id.content);
    }

    public void login() {
        startActivity(LoginActivity.class, bundleHere);
    }

    /**
     * The join button checks login before purchase, so a logged-out user goes to the login screen
     * rather than seeing the purchase toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_joinBtn:
                if (localUserId == Constant.USERDEFAULTID) {// 判断用户是否登录
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                if (!isBuy) {
                    showShortToast("请先报名购买");
                    return;
                }
                // liveCatalogId is still "" if the details had no live catalog. courseId is sent
                // in two argument positions.
                presenter.getVideoPlayCode(courseId + "", liveCatalogId, courseId + "", "0");
                break;
        }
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

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }


    /**
     * orderCode joins the course id, the course order type and 1 with dashes. For course 25 it is
     * "25-" followed by Constant.ORDER_COURSE and "-1". A free course gets an order straight away
     * through createFreeOrder, whose success arrives in showBuyFeeResult. A paid course opens
     * SubmitOrderActivity with type "VIDEO" and both counts set to 0.
     */
    public void applyCourse() {
        String orderCode = courseId + "" + "-" + Constant.ORDER_COURSE + "-" + "1";
        if (realPrice == 0) {
            mPresenter.createFreeOrder("FREE", orderCode, "APP");
        } else {
            startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                    .putData(Constant.COURSEID, courseId)
                    .putData(Constant.COURSE_TYPE_KEY, "VIDEO")
                    .putData(Constant.COURSE_NUM, 0)
                    .putData(Constant.USE_NUM, 0)
                    .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                    .end());
        }
    }

    /**
     * The checks run in order: chapter, then purchase, then login. A logged-out user with no
     * chapter therefore sees the chapter toast first.
     */
    public void feedback() {
        if (catalogId < 1) {
            showShortToast("请选择章节后再评价！");
            return;
        }
        if (!isBuy) {
            showShortToast("请购买后再评价！");
            return;
        }
        if (localUserId == Constant.USERDEFAULTID) {// 判断用户是否登录
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        Intent intent = new Intent(this, FeedBackActivity.class);
        intent.putExtra(Constant.COURSEID, courseId);
        intent.putExtra(Constant.CATALOG_ID, catalogId);
        startActivity(intent);
    }

    public void share() {
        // Nothing happens until the first details load has built the share message.
        if (courseDetailToOtherMessage != null) {
            BottomDialog dialog = new BottomDialog(
                    courseDetailToOtherMessage.shareUrl,
                    courseDetailToOtherMessage.courseName,
                    courseDetailToOtherMessage.courseDes,
                    courseDetailToOtherMessage.courseImageUrl);
            dialog.show(this, ShareDialog.NORMAL);
        }
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra("courseId", 0);
        presenter.attachView(this, this);
        // The stored user id is turned into a string and parsed back, so the same int reaches the
        // presenter. A user who is not logged in sends whatever default PreferencesUtils returns.
        if (mContext != null) {
            String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
            presenter.getLiveDetailData(Integer.parseInt(userId), courseId);
        }

        /*页面访问统计*/
        RecordStudyTools.getInstance().savePageCount("3");
    }

    /**
     * The bundle captures catalogId as it stands on the first load. Later loads that change the
     * chapter do not reach the fragments, because isInit blocks a rebuild.
     */
    private void setFragment(LiveCourseDetailEntity data) {
        if (!isInit) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.COURSEID, courseId);
            bundle.putInt(Constant.CATALOG_ID, catalogId);
            bundle.putBoolean("isLive", true);
            bundle.putString("from", "LiveDetailNewAct");
            bundle.putSerializable("liveDetail", data);
            initTablayout(bundle);
        }
        isInit = true;
    }

    @Override
    public void showDataSuccess(LiveCourseDetailEntity data) {
        //课程状态异常且未购买时弹窗提示
        try {
            // A course whose status is not 1 and which the user has not bought gets a popup whose
            // finish button closes the page. Exceptions here are only printed, so missing nested
            // data inside this check does not stop the rest of the method.
            if (data.getEntity().getStatus() != 1) {
                if (!data.getEntity().getCourseBuyStatus().isBuy()) {
                    OffLineCoursePop offLineCoursePop = new OffLineCoursePop(this);
                    offLineCoursePop.showPopupWindow();
                    offLineCoursePop.setOnFinishClickListener(() -> {
                        finish();
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setFragment(data);
        titleHead.setText(data.getEntity().getCourseName());   //头部title
        //直播图片
        Glide.with(LiveDetailNewAct.this)
                .load(data.getEntity().getImageMap().getMobileUrlMap().getLarge())
                .into(liveDetailImage);
        //主讲老师
        if (data.getEntity().getTeacherList() != null) {
            // Names are joined with commas and no spaces: teachers A and B give "主讲：A,B".
            StringBuilder teacherName = new StringBuilder();
            for (LiveCourseDetailEntity.EntityBean.TeacherListBean teacher : data.getEntity().getTeacherList()) {
                if (TextUtils.isEmpty(teacherName)) {
                    teacherName.append(teacher.getTeacherName());
                } else {
                    teacherName.append(",");
                    teacherName.append(teacher.getTeacherName());
                }
            }
            tvTeacher.setText("主讲：" + teacherName.toString());
        }

        // The description fragment's price view may not exist yet, because the fragment was only
        // just added to the pager. In that case the price is not set.
        if (descFrg.tvApplyPrice != null) {
            descFrg.tvApplyPrice.setText(data.getEntity().getRealPrice() + "");
        }
        //已加入人数
        tvBuyCount.setText(data.getEntity().getInitBuyNum() + data.getEntity().getCourseProfile().getBuyCount() + "人加入");
        //课件内容
        if (data.getEntity().getLiveCourseCatalog() != null) {
            liveCatalogId = data.getEntity().getLiveCourseCatalog().getId() + "";
            catalogId = data.getEntity().getLiveCourseCatalog().getId();
            String lessonStartTime = data.getEntity().getLiveCourseCatalog().getLessonStartTime();
            String lessonEndTime = data.getEntity().getLiveCourseCatalog().getLessonEndTime();
            if (!TextUtils.isEmpty(lessonStartTime) && !TextUtils.isEmpty(lessonEndTime)) {
                // Both times must look like "yyyy-MM-dd HH:mm…", with a space, two dashes and a
                // colon. The label becomes "MM月dd日-MM月dd日  HH:mm-HH:mm", and any missing part
                // causes an ArrayIndexOutOfBoundsException.
                String[] Start = lessonStartTime.split(" ");
                String[] end = lessonEndTime.split(" ");
                String[] day = Start[0].split("-");
                String[] day2 = end[0].split("-");
                String[] hour = Start[1].split(":");
                String[] hour2 = end[1].split(":");
                String liveTimeParam = day[1] + "月" + day[2] + "日" + "-" + day2[1] + "月" + day2[2] + "日" + "  " + hour[0] + ":" + hour[1] + "-" + hour2[0] + ":" + hour2[1];
                tvLiveTime.setText(liveTimeParam);
            }
            titleName.setText(data.getEntity().getLiveCourseCatalog().getCatalogName()); //章节名
            // State 1 keeps the button's default look. State 3 shows "看回放" only when replay is 1
            // and "已结束" otherwise. Any other value leaves the button as it was.
            int catalogStatus = data.getEntity().getLiveCourseCatalog().getLivePlayState();   //直播的状态{1:直播中  2：未开始 3：已结束}
            if (catalogStatus == 1) {
                //直播中
                tvJoinBtn.setText("正在直播");
            } else if (catalogStatus == 2) {
                //未开始
                tvJoinBtn.setText("未开始");
                tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else if (catalogStatus == 3 && data.getEntity().getLiveCourseCatalog().getReplay() == 1) {
                tvJoinBtn.setText("看回放");
                tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
            } else if (catalogStatus == 3) {
                //直播已结束
                tvJoinBtn.setText("已结束");
                tvJoinBtn.setBackgroundResource(R.drawable.live_over);
                tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            //无直播
            titleName.setText("暂无直播");     //章节名
            tvLiveTime.setText("暂无直播时间");    //直播的时间
            tvJoinBtn.setText("暂无直播");
            tvJoinBtn.setBackgroundResource(R.drawable.live_over);
            tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // These values are recomputed from the server on every load, so a reload after onRestart
        // replaces a locally set isBuy with the server's answer.
        isBuy = data.getEntity().getCourseBuyStatus().isBuy();
        webUrl = data.getConsultationUrl();
        descFrg.isBuy(isBuy);
        realPrice = data.getEntity().getRealPrice();
        // The share message is rebuilt on every load. The HTML summary is reduced to plain text,
        // and courseDes stays null when the summary is empty.
        courseDetailToOtherMessage = new CourseDetailToOtherMessage();
        courseDetailToOtherMessage.shareUrl = data.getShareUrl();
        courseDetailToOtherMessage.courseName = data.getEntity().getCourseName();
        if (!TextUtils.isEmpty(data.getEntity().getSummary())) {
            courseDetailToOtherMessage.courseDes = String.valueOf(Html.fromHtml(data.getEntity().getSummary()));
        }
        courseDetailToOtherMessage.courseImageUrl = data.getEntity().getImageMap().getMobileUrlMap().getLarge();
    }


    private void initTablayout(Bundle bundle) {
        // The LiveDetailTopTab array needs at least four entries. All four fragments receive the
        // same Bundle object.
        String[] stringArray = getResources().getStringArray(R.array.LiveDetailTopTab);
        titleNameList = new ArrayList();
        titleNameList.add(stringArray[0]);
        titleNameList.add(stringArray[1]);
        titleNameList.add(stringArray[2]);
        titleNameList.add(stringArray[3]);
        fmList = new ArrayList();
        descFrg = new LiveDetailNewDescFrg();
        catalogFrg = new LiveDetailNewCatalogFrg();
        feedbackFrg = new CourseDetailFeedbackFragment();
        liveInteractiveFragment = new LiveInteractiveFragment();
        descFrg.setArguments(bundle);
        catalogFrg.setArguments(bundle);
        feedbackFrg.setArguments(bundle);
        liveInteractiveFragment.setArguments(bundle);
        fmList.add(descFrg);
        fmList.add(catalogFrg);
        fmList.add(feedbackFrg);
        fmList.add(liveInteractiveFragment);

        CourseDetailViewPagerAdapter adapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fmList, titleNameList);
        courseDetailViewpager.setAdapter(adapter);
        courseDetailTablayout.setViewPager(courseDetailViewpager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message msg) {
        // Message UPDATE_COURSE_DETAIL is the payment-success event. It marks the course bought
        // locally without reloading the details.
        if (msg.what == Constant.UPDATE_COURSE_DETAIL) {// 支付成功
            descFrg.isBuy(true);
            isBuy = true;
        }
    }

    @Override
    public void showDataError(String errMessage) {
        // An error text equal to the logout string means the session ended, so a logout dialog is
        // shown instead of a toast.
        if (getResources().getString(R.string.logout).equals(errMessage)) {
            showLogoutDialog();
        } else {
            showShortToast(errMessage);
        }
    }

    @Override
    public LiveCourseDetailPresenter getPresenter() {
        // Each call creates a new presenter and stores it in the field used elsewhere in this
        // class.
        presenter = new LiveCourseDetailPresenter(this);
        return presenter;
    }

    @Override
    public void showBuyFeeResult(){
        // Called after createFreeOrder succeeds, so the free course is marked bought without a
        // reload.
        showShortToast("报名成功");
        descFrg.isBuy(true);
        isBuy = true;
    }

    @Override
    public void applyResult() {
    }


    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playInfoEntity) {
        // An empty studentCode stops playback with a toast. Only states 1 (live) and 3 (ended) do
        // anything after that. When the device is on mobile data and the ONLY_WIFI preference is
        // on, the same branch runs only after the user confirms in a dialog.
        int livePlayState = playInfoEntity.getEntity().getLivePlayState();
        String materialTypeKey = playInfoEntity.getEntity().getMaterialTypeKey();
        int replay = playInfoEntity.getEntity().getReplay();
        materialId = playInfoEntity.getEntity().getMaterial().getId();
        if (TextUtils.isEmpty(playInfoEntity.getEntity().getMaterial().getStudentCode())) {
            showShortToast("暂无可播放内容");
            return;
        }
        if (livePlayState == 1 || livePlayState == 3) {//直播播放/回放播放
            if (NetWorkUtils.isMobileByType(this) && PreferencesUtils.getBoolean(this, Constant.ONLY_WIFI)) {
                // 判断用户是否仅WiFi环境下才访问网络，如果是则提示用户网络切换
                UsualDialog dialog = new UsualDialog();
                dialog.setMessage("您正在使用移动网络，是否继续观看？");
                dialog.setOnNegativeClickListener("取消", () -> {
                });
                dialog.setPositiveColor(R.color.main_color);
                dialog.setOnPositiveClickListener("继续观看", () -> {
                    String userName = "Android用户";
                    // A replay needs state 3 and replay 1. VIDEO material opens
                    // LocalVideoPlayActivity with the back code under LIVE_BACK_REQUEST_CODE, then
                    // resets the counter and starts it.
                    if (livePlayState == 3 && replay == 1) {
                        if ("VIDEO".equals(materialTypeKey)) {//视频回放
                            String catalogName = playInfoEntity.getEntity().getCatalogName();
                            String backCode = playInfoEntity.getEntity().getBackCode();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString(Constant.COURSE_NAME, catalogName);
                            bundle1.putString(Constant.DOWNLOAD_VIDEOCODE, backCode);
                            bundle1.putBoolean("isLiveBack", true);
                            startActivityForResult(LocalVideoPlayActivity.class, bundle1, LIVE_BACK_REQUEST_CODE);
                            liveTime = 0;
                            liveHandler.postDelayed(liveRunnable, 1000);
                        } else if ("LIVE".equals(materialTypeKey)) {//直播回放
                            String username = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                            // For a live replay, each run of digits in the stored name becomes one
                            // star, so "abc123de45" gives "abc*de*". An empty result falls back to
                            // "Android用户".
                            username = username.replaceAll("\\d+", "*");
                            userName = TextUtils.isEmpty(username) ? "Android用户" : username;
                            enterReplayRoom(playInfoEntity.getLiveAccount(), playInfoEntity.getEntity().getMaterial().getRoomId(),
                                    playInfoEntity.getEntity().getLiveId(), playInfoEntity.getEntity().getRecordid(),
                                    userName, playInfoEntity.getEntity().getMaterial().getStudentCode());
                        }
                    } else if (livePlayState == 1) {
                        // A live session uses the stored name unmasked and falls back to
                        // "Android用户" when it is empty.
                        String userName1 = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                        userName = !TextUtils.isEmpty(userName1) ? userName1 : userName;
                        enterLiveRoom(playInfoEntity.getEntity().getMaterial().getRoomId(), playInfoEntity.getEntity().getMaterial().getStudentCode(),
                                userName, playInfoEntity.getLiveAccount());
                    }
                });
                dialog.show(getSupportFragmentManager(), "UsualDialog");
            } else {
                String userName = "Android用户";
                // The same choices as in the dialog's positive action, run at once because no
                // network confirmation is needed.
                if (livePlayState == 3 && replay == 1) {
                    if ("VIDEO".equals(materialTypeKey)) {//视频回放
                        String catalogName = playInfoEntity.getEntity().getCatalogName();
                        String backCode = playInfoEntity.getEntity().getBackCode();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString(Constant.COURSE_NAME, catalogName);
                        bundle1.putString(Constant.DOWNLOAD_VIDEOCODE, backCode);
                        bundle1.putBoolean("isLiveBack", true);
                        startActivityForResult(LocalVideoPlayActivity.class, bundle1, LIVE_BACK_REQUEST_CODE);
                        liveTime = 0;
                        Log.i("wtf", "liveTime：start");
                        liveHandler.postDelayed(liveRunnable, 1000);
                    } else if ("LIVE".equals(materialTypeKey)) {//直播回放
                        String username = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                        username = username.replaceAll("\\d+", "*");
                        userName = TextUtils.isEmpty(username) ? "Android用户" : username;
                        enterReplayRoom(playInfoEntity.getLiveAccount(), playInfoEntity.getEntity().getMaterial().getRoomId(),
                                playInfoEntity.getEntity().getLiveId(), playInfoEntity.getEntity().getRecordid(),
                                userName, playInfoEntity.getEntity().getMaterial().getStudentCode());
                    }
                } else if (livePlayState == 1) {
                    String userName1 = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                    userName = !TextUtils.isEmpty(userName1) ? userName1 : userName;
                    enterLiveRoom(playInfoEntity.getEntity().getMaterial().getRoomId(), playInfoEntity.getEntity().getMaterial().getStudentCode(),
                            userName, playInfoEntity.getLiveAccount());
                }
            }

        }
    }

    //处理学习记录、播放记录相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecordDuration(Message message) {
        // Only messages whose obj is "StudyPlayRecord" are handled here, because updateList
        // receives Message events too. The duration in seconds arrives in arg1. Nothing is saved
        // for a user id below 1, a missing course or chapter, or under 30 seconds. Example: arg1
        // 25 is dropped and arg1 40 saves "40" as finished.
        if ("StudyPlayRecord".equals(message.obj)) {
            int time = message.arg1;//回调回来的时间
            if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1 ||
                    courseId < 1 || catalogId < 1 || time < 30) {
                return;
            }
            RecordStudyTools.getInstance().savePlayRecordFlow(
                    String.valueOf(courseId),
                    String.valueOf(catalogId),
                    String.valueOf(time),
                    "LIVE",
                    Constant.FINISH_YES,
                    String.valueOf(courseId),
                    String.valueOf(materialId)
            );
            Log.i("qqqqqqqq", "updateRecordDuration:直播退出调用学习和播放记录接口" + time);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the moment the screen is left, which onRestart measures against.
        startTime = new Date().getTime();//获得当前的时间（开始时间）
    }


    //进入界面
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the details so buy state and button status reflect anything done elsewhere, then
        // saves the seconds spent away as an unfinished record. Example: 95,000 ms away gives
        // "95". No 30-second minimum applies here.
        presenter.getLiveDetailData(PreferencesUtils.getInt(mContext, Constant.USERIDKEY), courseId);

        endTime = new Date().getTime();
        long time = endTime - startTime;//计算时间差  (结束时间 - 开始时间 = 时间差)

        String times = String.valueOf(time / 1000);  //秒
        RecordStudyTools.getInstance().savePlayRecordFlow(
                String.valueOf(courseId),
                String.valueOf(catalogId),
                times,
                "LIVE",
                Constant.FINISH_NO,
                String.valueOf(courseId),
                String.valueOf(materialId)
        );

    }

    public void openAdvisory() {
        // webUrl comes from the last details load, so it is null until the first one succeeds.
        if (!TextUtils.isEmpty(webUrl)) {
            WebBrowserActivity.start(this, webUrl, "在线咨询");
        } else {
            showShortToast("暂时没有咨询");
        }
    }

    /**
     * liveTime counts seconds while liveRunnable is posted. Requests 100 and 200 tell live returns
     * apart from replay returns in onActivityResult.
     */
    private int liveTime;//直播观看计时（秒）
    private Handler liveHandler = new Handler();
    private String liveCatalogId = "";
    private int LIVE_REQUEST_CODE = 100;
    private int LIVE_BACK_REQUEST_CODE = 200;

    /**
     * Only RESULT_OK returns are recorded, and the counter is stopped before any check. For a
     * replay, the player's own "time" extra takes priority and the counter is used as a fallback.
     * Both need at least 30 seconds: with a time of 20 and liveTime of 45, 45 is saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == LIVE_REQUEST_CODE) {
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            if (liveTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(
                        String.valueOf(courseId),
                        String.valueOf(catalogId),
                        String.valueOf(liveTime),
                        "LIVE",
                        Constant.FINISH_YES,
                        String.valueOf(courseId),
                        String.valueOf(materialId)
                );
            }
        } else if (resultCode == RESULT_OK && requestCode == LIVE_BACK_REQUEST_CODE) {
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            int watchTime = 0;
            if (data != null) {
                watchTime = data.getIntExtra("time", 0);
            }
            if (watchTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(
                        String.valueOf(courseId),
                        String.valueOf(catalogId),
                        String.valueOf(watchTime),
                        "LIVE",
                        Constant.FINISH_YES,
                        String.valueOf(courseId),
                        String.valueOf(materialId)
                );
            } else if (liveTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(
                        String.valueOf(courseId),
                        String.valueOf(catalogId),
                        String.valueOf(liveTime),
                        "LIVE",
                        Constant.FINISH_YES,
                        String.valueOf(courseId),
                        String.valueOf(materialId)
                );
            }
        }
    }

    /**
     * Each run adds one second and re-posts itself a second later, so it keeps counting until
     * removeCallbacks is called on it.
     */
    Runnable liveRunnable = new Runnable() {
        @Override
        public void run() {
            liveTime += 1;
            Log.i("wtf", "liveTime：run - " + liveTime);
            liveHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the self-posting counter so it does not keep running after the activity is gone.
        liveHandler.removeCallbacksAndMessages(null);
    }

    private void enterLiveRoom(String roomId, String token, String userName, String userId) {
        showLoadingView();
    }

    private void enterReplayRoom(String ccId, String roomId, String liveId, String recordId, String userName, String password) {
        showLoadingView();
    }
}

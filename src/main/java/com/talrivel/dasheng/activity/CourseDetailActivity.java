/*
 * Runs a course's detail page: an inline video player above four tabbed fragments, all driven by
 * the course directory that the presenter loads. initData requests the directory.
 * showCourseDirData posts it to the fragments as a sticky event and picks a starting item in
 * changeDirUIMap. startCourse turns the chosen item into catalogId and prevCatalogId and asks the
 * presenter whether it may play. checkPlaySuccess and onPlayCodeSuccess then open a pay popup, the
 * inline player, the audio page, the replay page or the document page. EventBus carries selections
 * and purchase state in from fragments and broadcasts the selection back out. Play progress is
 * sampled every second and reported through RecordStudyTools.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.orhanobut.logger.Logger;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CourseDetailViewPagerAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CourseDirPlayContract;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.entity.AcquisitEntity;
import com.talrivel.dasheng.entity.AddRecordTimeEntity;
import com.talrivel.dasheng.entity.CheckDownloadEvent;
import com.talrivel.dasheng.entity.CheckExamEvent;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.entity.CourseFrgToAcMessage;
import com.talrivel.dasheng.entity.CourseMessage;
import com.talrivel.dasheng.entity.DirectoryMessage;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.entity.UpdateQusEvent;
import com.talrivel.dasheng.exam.acticity.ExamBeginAcitivity;
import com.talrivel.dasheng.fragment.CourseDetailDirectoryFragment;
import com.talrivel.dasheng.fragment.CourseDetailFragment;
import com.talrivel.dasheng.fragment.LiveInteractiveFragment;
import com.talrivel.dasheng.fragment.NoteFragment;
import com.talrivel.dasheng.presenter.CourseDirPlayPresenter;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.CoursePayPop;
import com.talrivel.dasheng.widget.GotoCourseExamPop;
import com.talrivel.dasheng.widget.OffLineCoursePop;
import com.peldetec.videomodule.VideoSDKHelper;
import com.peldetec.videomodule.player.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专业课的详情页面
 */
public class CourseDetailActivity extends BaseActivity<CourseDirPlayPresenter, CourseDetailEntity>
        implements CourseDirPlayContract.View, GotoCourseExamPop.OnGotoCourseExamClickListener {
    /**
     * Static handle to the live page, set in onCreate. onDestroy clears it only if it still points
     * at the instance being destroyed, so a newer page's handle survives an older page's teardown.
     */
    public static CourseDetailActivity instance;
    //专业课的id
    public int courseId;
    //是否免费
    public String isFreeStr = "";
    //是否是：签订协议 试听
    private int addAgreement;
    /**
     * Full-screen host. onScreenChanged moves the player into this layout when going full screen
     * and back into playerFrame when leaving it.
     */
    @BindView(R.id.rootView)
    FrameLayout rootView;
    //视频课程
    @BindView(R.id.playerView)
    PlayerView playerView;
    //播放器所在布局
    @BindView(R.id.play_frame)
    FrameLayout playerFrame;
    //直播/回放计时（秒）
    private int liveTime ;
    /**
     * Position handed back by the audio page in onActivityResult. onPrepared seeks to it ahead of
     * playHisToryTime. getChildFragmentData resets it to 0 so a newly picked item does not jump to
     * an old audio position.
     */
    private int audioCurrentDuration;
    /**
     * Starts from the COURSE_PLAY_HISTORY_TIME extra and is overwritten by acquisitionsuccess.
     * onPrepared seeks to it once and then zeroes it, so later prepares start from the beginning.
     */
    private long playHisToryTime;
    /**
     * Assigned only inside getPresenter. initView and initData call it directly, so getPresenter
     * has to run first.
     */
    private CourseDirPlayPresenter courseDirPlayPresenter;
    //四个子fragment
    private List fmList;
    //topBar标题顺序
    private List titleNameList;
    @BindView(R.id.course_detail_tablayout)
    SlidingTabLayout courseDetailTablayout;
    @BindView(R.id.course_detail_viewpager)
    ViewPager courseDetailViewpager;
    /**
     * Current directory selection: DIR_LEVEL_1 is the course index in the entity list, DIR_LEVEL_2
     * the chapter index, and DIR_LEVEL_3 the section index. DIR_LEVEL_3 is set to -1 in several
     * places when a chapter itself is chosen. DIR_LEVEL_ISCATALOG is ISCATALOG_YES for a chapter
     * and ISCATALOG_NO for a section. The map is built by initDirUIMap after the directory
     * arrives, rewritten by fragments and the audio page, and broadcast by changeDirUIState.
     */
    private Map<String, Integer> changeDirUIMap;
    //当前播放的地址
    private String videoCode;
    //当前章节播放的id
    private int catalogId;
    //之前播放动画的id
    private int prevCatalogId;
    private String orderNo;
    /**
     * Set true by a CourseFrgToAcMessage, or from the Boolean of a COURSE_IS_FREE Message.
     * feedback and onCheckDownloadEvent gate on it.
     */
    public boolean isBuy;
    private String stringExtra;
    /**
     * Directory returned by the presenter. Every index in changeDirUIMap points into this tree, so
     * the map is meaningful only after showCourseDirData has stored it.
     */
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private String classId;
    public String webUrl;
    private String courseName;
    private DirectoryMessage directoryMessage;
    /**
     * Popup whose click lands in onGotoCourseExamClick. This page registers itself as its listener
     * in initView.
     */
    private GotoCourseExamPop gotoCourseExamPop;
    private String videoUrl;
    private boolean isPlay;
    private boolean isPause;
    /**
     * isLevel_2, isLevel_3, tempCatalogIndex and tempSubCatalogIndex are written by
     * getNextCatalogId when the next item has no material but has question ids.
     * onGotoCourseExamClick reads them to move the selection before opening the exam.
     */
    private boolean isLevel_2;
    private boolean isLevel_3;
    private int tempCatalogIndex;
    private int tempSubCatalogIndex;
    private int totalTime;
    private String courseImgUrl;
    /**
     * Catalog id from the "catalogId" intent extra. A nonzero value makes showCourseDirData search
     * the directory for it and resume that item.
     */
    private int playHisToryCatalogId;
    private String qusIds;
    /**
     * Whether the selected item allows asking its teacher, copied from the item's material.
     * qaTeacher refuses when it is false, and the UpdateQusEvent posted by startCourse carries it.
     */
    private boolean isQa;
    /**
     * startCourse sets it to the id of the course at DIR_LEVEL_1. Package courses forward it as
     * PACKCOURSE_ID. The record-saving paths replace a value below 1 with courseId before
     * reporting.
     */
    public int packCourseId;
    private int teacherId;
    /**
     * Sticky share message captured by getShareInfo. It is forwarded unchanged as SHARE_MESSAGE to
     * the audio and document pages.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    private String teacherName;
    private String VIDEO_TAG = "zqvideo";
    public int currentPlayTotal;
    /**
     * Playback position in whole seconds, refreshed each second by runnable and reported by
     * onCompletion and onDestroy.
     */
    public int currentPlayPosition;
    public String courseType;
    /**
     * Id of the material from the latest play-code reply. It is used in record reports and as the
     * fallback in addRecordTime.
     */
    public int materialId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces an opaque black status bar so it blends with the video area at the top of the
        // layout.
        StatusBarCompat.setStatusBarColor(this, 0xFF000000);
        instance = this;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_detail_viewpager);
    }

    /**
     * Assigns the field while returning it, so the rest of the page can reach the same presenter
     * the base class received.
     */
    @Override
    public CourseDirPlayPresenter getPresenter() {
        return courseDirPlayPresenter = new CourseDirPlayPresenter(this);
    }

    @Override
    protected void initView() {
        // courseId is read before the presenter is attached; getIntentData later reads the same
        // extra again.
        courseId = getIntent().getIntExtra(Constant.COURSEID, Constant.DEFAULT_COURSEID);
        RecordStudyTools.getInstance().savePageCount("2");
        courseDirPlayPresenter.attachView(this, this);
        // EventBus throws if an already registered subscriber registers again, hence the check.
        // Registration here also delivers any pending sticky CourseDetailToGotherMessage to
        // getShareInfo at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Gives the player frame the full screen width and a 16:9 height. For example, 1080 px
        // wide gives 1080 / 1.777… = 607.5, truncated to 607 px.
        ViewGroup.LayoutParams layoutParams = playerFrame.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (layoutParams.width / (16 / 9f));
        playerFrame.setLayoutParams(layoutParams);
        // Order matters: the fragment arguments built in initTablayout use courseId, classId,
        // courseType and orderNo, and initVideoPlayer uses courseImgUrl, all of which
        // getIntentData fills in.
        getIntentData();
        initTablayout();
        initVideoPlayer();
        //播放之后提示题库
        gotoCourseExamPop = new GotoCourseExamPop(this);
        gotoCourseExamPop.setOnGotoCourseExamClickListener(this);
        // runnable posts itself through this handler. onPrepared and onDestroy use it, so it must
        // exist before playback can start.
        handlerTime = new Handler();
    }

    private void getIntentData() {
        courseId = getIntent().getIntExtra(Constant.COURSEID, Constant.DEFAULT_COURSEID);
        // A missing course id shows the empty view, but reading the other extras still goes on.
        if (courseId == Constant.DEFAULT_COURSEID) showEmptyView("没有有效的课程");
        courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
        teacherName = getIntent().getStringExtra(Constant.COURSE_TEACHER);
        courseImgUrl = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        addAgreement = getIntent().getIntExtra(Constant.PROTOCOL_SIGNING, 0);
        // Kept apart from catalogId: it is only a resume target, and catalogId is set when an item
        // is actually chosen.
        playHisToryCatalogId = getIntent().getIntExtra("catalogId", 0);
        playHisToryTime = getIntent().getLongExtra(Constant.COURSE_PLAY_HISTORY_TIME, 0);
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);

    }


    @OnClick({R.id.course_detail_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.course_detail_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Titles 0 to 3 of courseDetailTopTab must line up with the fragment order added below:
     * detail, directory, note, live interactive. The array needs at least four entries.
     */
    private void initTablayout() {
        String[] stringArray = getResources().getStringArray(R.array.courseDetailTopTab);
        titleNameList = new ArrayList<>();
        titleNameList.add(stringArray[0]);
        titleNameList.add(stringArray[1]);
        titleNameList.add(stringArray[2]);
        titleNameList.add(stringArray[3]);
        fmList = new ArrayList<>();
        // One Bundle instance is handed to all four fragments. catalogId is still its default 0
        // here, because no item is chosen until the directory has loaded.
        Bundle bundle = new Bundle();
        //将id传到四个子fragment
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putInt(Constant.PROTOCOL_SIGNING, addAgreement);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
        bundle.putInt("catalogId", catalogId);
        // The order number is added only when present, so fragments can tell a missing order from
        // an empty one.
        if (orderNo != null && !TextUtils.isEmpty(orderNo)) {
            bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
        }
        CourseDetailDirectoryFragment courseDetailDirectoryFragment = new CourseDetailDirectoryFragment();
        CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
        NoteFragment noteFragment = new NoteFragment();
        LiveInteractiveFragment liveInteractiveFragment = new LiveInteractiveFragment();
        courseDetailFragment.setArguments(bundle);
        noteFragment.setArguments(bundle);
        courseDetailDirectoryFragment.setArguments(bundle);
        liveInteractiveFragment.setArguments(bundle);
        fmList.add(courseDetailFragment);
        fmList.add(courseDetailDirectoryFragment);
        fmList.add(noteFragment);
        fmList.add(liveInteractiveFragment);
        CourseDetailViewPagerAdapter studyPlanViewPagerAdapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fmList, titleNameList);
        // The limit equals the page count, so the pager keeps all four fragments alive instead of
        // dropping off-screen ones.
        courseDetailViewpager.setOffscreenPageLimit(fmList.size());
        courseDetailViewpager.setAdapter(studyPlanViewPagerAdapter);
        courseDetailTablayout.setViewPager(courseDetailViewpager);
    }


    /**
     * Back arrow over the video area, hidden once the player reports onPrepared.
     */
    @BindView(R.id.course_detail_back)
    ImageView back;

    private void initVideoPlayer() {
        playerView.setBackEnable(true);
        playerView.setCover(courseImgUrl);
        playerView.setAccountInfo(VideoSDKHelper.getInstance().getAccountId(), VideoSDKHelper.getInstance().getApikey());
        playerView.setOnPlayerListener(new PlayerView.OnPlayerListener() {
            // Pressing play on the cover sends a guest (localUserId equal to USERDEFAULTID) to
            // login. Anyone else goes through startCourse and the purchase and permission checks.
            @Override
            public void onCoverPlay() {
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    startCourse();
                }
            }

            // Seek priority: a position returned from the audio page, otherwise the saved history
            // time once. For example, a return at 45000 seeks there even if playHisToryTime is
            // 75000.
            @Override
            public void onPrepared() {
                back.setVisibility(View.GONE);
                //音视频切换回来时跳到切换时的播放位置
                if (audioCurrentDuration != 0) {
                    playerView.seekTo(audioCurrentDuration);
                } else {
                    if (playHisToryTime != 0) {
                        playerView.seekTo(playHisToryTime);
                        //跳到断点后把断点时间清零
                        playHisToryTimeCurrentDuration = 0;
                        playHisToryTime = 0;
                    }
                }
                // Sets the LASTHITORY flag to true in preferences once any video is ready.
                PreferencesUtils.putBoolean(CourseDetailActivity.this, Constant.LASTHITORY, true);
                isPlay = true;
                // Removing first keeps a single one-second sampling loop even when onPrepared
                // fires again for a new source.
                handlerTime.removeCallbacks(runnable);
                handlerTime.postDelayed(runnable, 1000);
            }

            @Override
            public void onSwitchAudio(long position) {
                // Switches that happen within the first 2000 of position are ignored and playback
                // stays on video.
                if (position <= 2000) return;
                Bundle bundle = BundleFactory.builder()
                        .putData(Constant.COURSE_URL_KEY, videoCode)
                        .putData(Constant.COURSE_CURRENT_DURATION_KEY, (int) (position))
                        .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                        .putData(Constant.COURSE_DIR_DATA, directoryEntity)//章节数据
                        .putData(Constant.COURSE_NAME, courseName)//课程名字
                        .putData(Constant.COURSE_TYPE_KEY, Constant.VIDEO)
                        .putData(Constant.STU_TIME, totalTime)//视频总长度
                        .putData(Constant.CATALOG_ID, catalogId)//小节id
                        /*课程id*/
                        .putData(Constant.COURSEID, courseId)
                        .putData(Constant.ORDER_NUM_KEY, orderNo)
                        .putData("IS_BUY", isBuy)
                        .putData(Constant.DIR_INDEX_INFO, changeDirUIMap)
                        .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage)
                        .end();

                // Package courses pass the inner course id chosen in startCourse as PACKCOURSE_ID;
                // other course types pass -1.
                if (courseType.equals(Constant.PACKAGE)) {
                    bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                } else {
                    bundle.putInt(Constant.PACKCOURSE_ID, -1);
                }
                bundle.putString("WEB_URL", webUrl);
                //提问老师所需字段
                bundle.putBoolean(Constant.IS_QUESTION, isQa);
                bundle.putInt(Constant.TEACHERID_KEY, teacherId);
                bundle.putInt(Constant.CATALOG_ID, catalogId);
                // Launched for a result so that onActivityResult (REQUESTCODE with result 604) can
                // restore the selection and the position the audio page reached.
                startActivityForResult(AudioPlayActivity.class, bundle, REQUESTCODE);
            }

            @Override
            public void onScreenChanged(boolean isFullscreen) {
                // Android views can have only one parent, so the player is removed from one
                // container before it is added to the other.
                if (isFullscreen) {
                    playerFrame.removeView(playerView);
                    rootView.addView(playerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                } else {
                    rootView.removeView(playerView);
                    playerFrame.addView(playerView);
                }
            }

            // Leaves full screen, then reports the item as finished. This report needs a logged-in
            // user id of at least 1 and positive course and catalog ids. Unlike onDestroy, there
            // is no 30-second minimum here.
            @Override
            public void onCompletion() {
                playerView.requireFullscreen(false);
                Log.e(VIDEO_TAG, "onAutoComplete");
                //播放完成,记录播放时间,与章节id
                if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1)
                    return;
                // A non-package flow has no inner course, so the course itself stands in as
                // packCourseId.
                if (packCourseId < 1) {
                    packCourseId = courseId;
                }
                if (catalogId < 1 || courseId < 1) return;
                Log.i("qqqqqqqqq", "getCurrentPositionWhenPlaying:" + currentPlayPosition);
                // The position sent is the last per-second sample from runnable, in whole seconds.
                RecordStudyTools.getInstance().savePlayRecordFlow(
                        String.valueOf(courseId),
                        String.valueOf(catalogId),
                        String.valueOf(currentPlayPosition),
                        "VIDEO",
                        Constant.FINISH_YES, String.valueOf(packCourseId),
                        String.valueOf(materialId));
                Log.i("qqqqqqqqq", "onAutoComplete: 视频自动播放完成： 调用播放记录接口:" + currentPlayPosition);

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            // The player's own back control closes the page.
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    /**
     * Resets all four keys to 0, then lets fromDirFirst overwrite them with the first item that
     * has material. If none is found, the values fromDirFirst left behind remain.
     */
    private void initDirUIMap() {
        changeDirUIMap = new HashMap<>();
        changeDirUIMap.put(Constant.DIR_LEVEL_1, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_2, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, 0);
        fromDirFirst();
    }

    @Override
    protected void initData() {
        directoryMessage = new DirectoryMessage();
        // The presenter receives courseId as both of its arguments; the reply arrives in
        // showCourseDirData.
        courseDirPlayPresenter.getCourseDirectory(String.valueOf(courseId), String.valueOf(courseId));
    }

    @Override
    public void showCourseDirData(CourseDetailEntity.DirectoryEntity dirData) {
        if (dirData != null) {
            this.directoryEntity = dirData;
            // what SEND_DIRECTORY tags this message for its receivers. It is posted sticky so a
            // fragment registering later still gets the latest directory.
            directoryMessage.what = Constant.SEND_DIRECTORY;
            directoryMessage.courseType = courseType;
            directoryMessage.teacherName = teacherName;
            directoryMessage.courseId = courseId;
            directoryMessage.directoryEntity = this.directoryEntity;
            EventBus.getDefault().postSticky(directoryMessage);
            initDirUIMap();

        } else {
            EventBus.getDefault().postSticky(directoryMessage);
        }
        // The SEND_CATALOGID CourseMessage posted by findCurrentPlayCatalog is also received by
        // getChildFragmentData in this class, which rewrites changeDirUIMap and calls startCourse.
        // That is how an intent carrying a catalogId resumes that catalog.
        if (playHisToryCatalogId != 0) {
            findCurrentPlayCatalog();
        }
    }

    /**
     * Searches course i, then chapter j, then that chapter's sections k for playHisToryCatalogId. A
     * chapter match posts flag SEND_CATALOGID with subIndex -1 and isCatalog true; a section match
     * posts subIndex k and isCatalog false. Each break leaves only the innermost loop, so scanning
     * goes on and any further match posts again.
     */
    private void findCurrentPlayCatalog() {
        // Nothing happens until showCourseDirData has stored a directory. Courses with no course
        // or no catalog list are skipped.
        if (directoryEntity != null) {
            List<CourseDetailEntity.DirectoryEntity.EntityBean> entity = directoryEntity.getEntity();
            for (int i = 0; i < entity.size(); i++) {
                CourseDetailEntity.DirectoryEntity.EntityBean entityBean = entity.get(i);
                if (entityBean.getCourse() != null) {
                    if (entityBean.getCourse().getCatalogList() != null) {
                        List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = entityBean.getCourse().getCatalogList();
                        for (int j = 0; j < catalogList.size(); j++) {
                            if (playHisToryCatalogId == catalogList.get(j).getId()) {
                                CourseMessage courseMessage = new CourseMessage();
                                courseMessage.flag = Constant.SEND_CATALOGID;
                                courseMessage.id = playHisToryCatalogId;
                                courseMessage.courseName = catalogList.get(j).getCatalogName();
                                courseMessage.parentIndex = j;
                                courseMessage.subIndex = -1;
                                courseMessage.courseIndex = i;
                                courseMessage.isCatalog = true;
                                // EventBus delivers a MAIN-mode post made on the main thread right
                                // away, so getChildFragmentData and startCourse run before this
                                // loop continues.
                                EventBus.getDefault().post(courseMessage);
                                break;
                            } else {
                                if (catalogList.get(j).getSubCatalogList() != null) {
                                    for (int k = 0; k < catalogList.get(j).getSubCatalogList().size(); k++) {
                                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogList.get(j).getSubCatalogList().get(k);
                                        if (playHisToryCatalogId == subCatalogListBean.getId()) {
                                            CourseMessage courseMessage = new CourseMessage();
                                            courseMessage.flag = Constant.SEND_CATALOGID;
                                            courseMessage.id = playHisToryCatalogId;
                                            courseMessage.courseName = subCatalogListBean.getCatalogName();
                                            courseMessage.parentIndex = j;
                                            courseMessage.subIndex = k;
                                            courseMessage.courseIndex = i;
                                            courseMessage.isCatalog = false;
                                            EventBus.getDefault().post(courseMessage);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 按changeDirUIMap中选中的位置取出当前章节和上一节的id，再校验能否播放。
     */
    private void startCourse() {
        try {
            // A -1 course or kind means nothing valid is selected, so the user is told there is no
            // course instead of the lookups below running.
            if (changeDirUIMap.get(Constant.DIR_LEVEL_1) == -1 || changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == -1) {
                showShortToast("没有有效的课程!");
                return;
            }

            try {
                // The course at DIR_LEVEL_1 supplies packCourseId. For a package, this is the
                // inner course rather than the package.
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course = directoryEntity.getEntity().get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
                packCourseId = course.getId();
                if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == Constant.ISCATALOG_YES) {
                    //视频是章节（没有小节）
                    int position = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                    catalogId = course.getCatalogList().get(position).getId();
                    isQa = course.getCatalogList().get(position).getMaterial().isTeacherQuestion();
                    teacherId = course.getCatalogList().get(position).getMaterial().getTeacherId();
                    //记录上一节的id
                    if (position == 0) {
                        // Previous-item rule for a chapter video: the first chapter has none (0).
                        // Otherwise it is the last section of the previous chapter, or that
                        // chapter itself when its section list is null or empty. Example: picking
                        // chapter 2 when chapter 1 has sections 11, 12, 13 gives 13.
                        prevCatalogId = 0;
                    } else {
                        List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = course.getCatalogList();
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = catalogList.get(position - 1);
                        if (catalogListBean.getSubCatalogList() != null && !catalogListBean.getSubCatalogList().isEmpty()) {
                            prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                        } else {
                            prevCatalogId = catalogListBean.getId();
                        }
                    }
                } else {
                    //视频是小节
                    int chapterPosition = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                    int sectionPosition = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                    catalogId = course.getCatalogList().get(chapterPosition).getSubCatalogList().get(sectionPosition).getId();
                    isQa = course.getCatalogList().get(chapterPosition).getSubCatalogList().get(sectionPosition).getMaterial().isTeacherQuestion();
                    teacherId = course.getCatalogList().get(chapterPosition).getSubCatalogList().get(sectionPosition).getMaterial().getTeacherId();
                    //记录上一节的id
                    if (sectionPosition == 0) {
                        if (chapterPosition == 0) {
                            prevCatalogId = 0;
                        } else {
                            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = course.getCatalogList();
                            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = catalogList.get(chapterPosition - 1);
                            if (catalogListBean.getSubCatalogList() != null && !catalogListBean.getSubCatalogList().isEmpty()) {
                                prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                            } else {
                                prevCatalogId = catalogListBean.getId();
                            }
                        }
                    } else {
                        List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean> subCatalogList = course.getCatalogList().get(chapterPosition).getSubCatalogList();
                        prevCatalogId = subCatalogList.get(sectionPosition - 1).getId();
                    }
                }
                //获取上次播放位置并校验能否播放
                courseDirPlayPresenter.acquisition(String.valueOf(catalogId), String.valueOf(courseId));
                courseDirPlayPresenter.checkPlay(String.valueOf(packCourseId), String.valueOf(catalogId), String.valueOf(courseId), String.valueOf(prevCatalogId));
                // Broadcasts the selection so the directory UI marks the chosen item.
                // UpdateQusEvent then carries the question permission for the same catalog.
                changeDirUIState();
                //发布UpdateQusEvent
                EventBus.getDefault().post(new UpdateQusEvent(isQa, teacherId, catalogId));
            } catch (Exception e) {
                Logger.i(e.getMessage());
                showShortToast("没有有效的课程!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void checkPlaySuccess(PlayInfoEntity playInfoEntity) {
        // This local isPlay is the server's permission and shadows the field of the same name.
        boolean isPlay = playInfoEntity.getEntity().isPlay();
        boolean audition = playInfoEntity.getEntity().isAudition();
        int needBuy = playInfoEntity.getEntity().getNeedBuy();
        // Any nonzero needBuy opens the pay popup, and value 2 also changes its title. Without
        // that, permission or audition fetches a play code; otherwise the user is told to finish
        // the previous item first.
        if (needBuy != 0) {
            CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() -> {
                startActivity(SubmitOrderActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId).putData(Constant.COURSE_TYPE_KEY, courseType).putData(Constant.CLASS_ID_KEY, classId).putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
            });
            if (needBuy == 2) {
                coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
            }
            coursePayPop.showPopupWindow();
        } else if (isPlay || audition) {
            //获取播放码
            courseDirPlayPresenter.getVideoPlayCode(playInfoEntity.getEntity().getSign());
        } else {
            ToastUtil.showShort("请先完成上一节的学习");
        }
    }


    @Override
    public void acquisitionsuccess(AcquisitEntity acquisitEntity) {
        // Turns the server's lastPosition into the unit passed to seekTo. For example, 75 becomes
        // 75000.
        playHisToryTime = acquisitEntity.getEntity().getLastPosition() * 1000;
        Log.e("xxxxxx11", "" + playHisToryTime + "");

    }

    /**
     * 首次初始化时选中第一个有素材的章节或小节
     */
    private void fromDirFirst() {
        try {
            List<CourseDetailEntity.DirectoryEntity.EntityBean> entity = directoryEntity.getEntity();
            for (int i = 0; i < entity.size(); i++) {
                //课程列表
                changeDirUIMap.put(Constant.DIR_LEVEL_1, i);
                List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = directoryEntity.getEntity().get(i).getCourse().getCatalogList();
                for (int j = 0; j < catalogList.size(); j++) {
                    //判断该章节是否有素材
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = catalogList.get(j);
                    // A chapter with its own material wins over its sections. Otherwise the first
                    // section with material is chosen and marked as a section.
                    if (catalogListBean.getMaterialId() > 0) {
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, j);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                        return;
                    } else {
                        //获取指定章节下的小节,判断该小节是否有素材
                        List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean> subCatalogList = catalogList.get(j).getSubCatalogList();
                        // A null section list throws here. The catch below logs the error, and the
                        // scan ends with the map as far as it got.
                        for (int n = 0; n < subCatalogList.size(); n++) {
                            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = subCatalogList.get(n);
                            if (subCatalogListBean.getMaterialId() > 0) {
                                changeDirUIMap.put(Constant.DIR_LEVEL_2, j);
                                changeDirUIMap.put(Constant.DIR_LEVEL_3, n);
                                changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                                return;
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }


    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playInfoEntity) {
        final String materialTypeKey = playInfoEntity.getEntity().getMaterialTypeKey();
        // materialId is taken before branching, so every material type updates it for later record
        // reports.
        materialId = playInfoEntity.getEntity().getMaterial().getId();
        // A video plays inline, an audio or article opens its own page, and a live item branches
        // on its play state.
        if (materialTypeKey.equals(Constant.VIDEO)) {
            videoCode = playInfoEntity.getEntity().getMaterial().getCcPlayUrl();
            courseName = playInfoEntity.getEntity().getCatalogName();
            playerView.setTitle(courseName);
            playerView.setDataSource(videoCode);
        } else if (materialTypeKey.equals(Constant.AUDIO)) {
            moveToAudioPlay(playInfoEntity);
        } else if (materialTypeKey.equals(Constant.LIVE)) {
            int livePlayState = playInfoEntity.getEntity().getLivePlayState();
            int replay = playInfoEntity.getEntity().getReplay();
            // 播放回放
            if (livePlayState == 3 && replay == 1) {
                // The switch tests materialTypeKey, the value that already matched Constant.LIVE,
                // against the literals below.
                switch (materialTypeKey) {
                    case "VIDEO":
                        String catalogName = playInfoEntity.getEntity().getCatalogName();
                        String backCode = playInfoEntity.getEntity().getBackCode();

                        Bundle bundle = new Bundle();
                        bundle.putString(Constant.COURSE_NAME, catalogName);
                        bundle.putString(Constant.DOWNLOAD_VIDEOCODE, backCode);
                        bundle.putBoolean("isLiveBack", true);
                        // The replay page returns "time" to onActivityResult. liveTime is reset
                        // and counts up every second from here as a fallback duration.
                        startActivityForResult(LocalVideoPlayActivity.class, bundle, LIVE_BACK_REQUEST_CODE);
                        liveTime = 0;
                        Log.i("wtf", "liveTime：start");
                        liveHandler.postDelayed(liveRunnable, 1000);
                        break;
                    case "LIVE":
                        // Each run of digits in the stored user name becomes one "*". For example,
                        // "a1b22" becomes "a*b*". An empty result uses the fixed display name
                        // instead.
                        String userName1 = PreferencesUtils.getString(CourseDetailActivity.this, Constant.USER_NAME_KEY).replaceAll("\\d+", "*");
                        enterReplayRoom(
                                playInfoEntity.getLiveAccount(),
                                playInfoEntity.getEntity().getMaterial().getRoomId(),
                                playInfoEntity.getEntity().getLiveId(),
                                playInfoEntity.getEntity().getRecordid(),
                                TextUtils.isEmpty(userName1) ? "Android用户" : userName1,
                                playInfoEntity.getEntity().getMaterial().getStudentCode());
                        break;
                }
            } else if (livePlayState == 1) {
                // 进入直播入口
                String userName2 = PreferencesUtils.getString(CourseDetailActivity.this, Constant.USER_NAME_KEY);
                enterLiveRoom(
                        playInfoEntity.getEntity().getMaterial().getRoomId(),
                        playInfoEntity.getEntity().getMaterial().getStudentCode(),
                        TextUtils.isEmpty(userName2) ? "Android用户" : userName2,
                        playInfoEntity.getLiveAccount());
            }
        } else if (materialTypeKey.equals(Constant.ARTICLE)) {
            moveToDocPage(playInfoEntity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailIsBuy(Message message) {
        //课程详情页面是否已经购买了当前课程，课程跳转章节页面的信息
        if (message.what == Constant.COURSE_IS_FREE) {
            // COURSE_IS_FREE carries a Boolean purchase state and USER_IS_BUY an order number
            // String. Both restart the current selection.
            isBuy = (boolean) message.obj;
            startCourse();
        } else if (message.what == Constant.USER_IS_BUY) {
            orderNo = (String) message.obj;
            startCourse();
        }
    }

    /**
     * Takes a selection from a fragment, or the resume message from findCurrentPlayCatalog,
     * rewrites all four map keys and restarts. startCourse recomputes catalogId from the map, so
     * the id set here is overwritten.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChildFragmentData(CourseMessage message) {
        //更改动画的播放
        if (message.flag == Constant.SEND_CATALOGID) {
            courseName = message.courseName;
            catalogId = message.id;
            changeDirUIMap.put(Constant.DIR_LEVEL_1, message.courseIndex);
            if (message.isCatalog) {
                //动画的章节的播放
                changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
            } else {
                changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
            }
            changeDirUIMap.put(Constant.DIR_LEVEL_2, message.parentIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, message.subIndex);
            audioCurrentDuration = 0;
            qusIds = message.qusIds;
            startCourse();
        }
    }

    /**
     * Sticky delivery means a share message posted before this page registered still arrives when
     * initView registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage message) {
        // Only what TO_OTHER_SHARE is kept. It is forwarded as SHARE_MESSAGE to the audio,
        // document and exam-related pages.
        if (message.what == Constant.TO_OTHER_SHARE) {
            courseDetailToOtherMessage = message;
        }
    }


    /**
     * 课程详情页面已经购买了当前课程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailInfoIsBuy(CourseFrgToAcMessage message) {
        // Unlike the Message-based handler above, this records the purchase, order number and
        // teacher without restarting the current item.
        if (message.what == Constant.USER_IS_BUY) {
            isBuy = true;
            orderNo = message.orderNo;
            teacherId = message.teacherId;
        }
    }


    /**
     * Unlike moveToAudioPlay, ORDER_NUM_KEY here carries packCourseId (an int), not orderNo.
     */
    private void moveToDocPage(PlayCodeInfoEntity playInfoEntity) {
        Log.i("yzLog", playInfoEntity.getEntity().getCatalogName());
        Bundle bundle = BundleFactory.builder()
                .putData(Constant.COURSE_NAME, playInfoEntity.getEntity().getCatalogName())
                .putData(Constant.COURSE_URL_KEY, playInfoEntity.getEntity().getMaterial().getCcPlayUrl())

                        //课程封面
                .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                .putData(Constant.COURSE_TIME, playInfoEntity.getEntity().getMaterial().getCreateTime())
                .putData(Constant.COURSE_STU_NUM, playInfoEntity.getEntity().getStudyNum())
                .putData(Constant.COURSE_CONTENT, playInfoEntity.getEntity().getMaterial().getArticleContext())
                /*课程id */
                .putData(Constant.COURSEID, courseId)
                /*章节ID */
                .putData(Constant.CATALOG_ID, playInfoEntity.getEntity().getId())
                /*包章节*/
                .putData(Constant.ORDER_NUM_KEY, packCourseId)
                .putData("materialId", playInfoEntity.getEntity().getMaterial().getId())
                .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage)
                .end();
        startActivity(DocDetailActivity.class, bundle);

    }

    /**
     * Started without a result, so returning from this audio page does not go through
     * onActivityResult the way onSwitchAudio's launch does.
     */
    private void moveToAudioPlay(PlayCodeInfoEntity playInfoEntity) {
        videoCode = playInfoEntity.getEntity().getMaterial().getCcPlayUrl();
        courseName = playInfoEntity.getEntity().getCatalogName();
        Bundle bundle = BundleFactory.builder()
                .putData(Constant.COURSE_NAME, courseName)
                .putData(Constant.COURSE_URL_KEY, videoCode)
                //课程封面
                .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                /*课程id */
                .putData(Constant.COURSEID, courseId)
                /*章节ID */
                .putData(Constant.CATALOG_ID, playInfoEntity.getEntity().getId())
                //部分详细的课程数据
                .putData(Constant.COURSE_DIR_DATA, directoryEntity)
                //课程订单号
                .putData(Constant.ORDER_NUM_KEY, orderNo)
                //课程类型
                .putData(Constant.COURSE_TYPE_KEY, Constant.AUDIO)
                .putData(Constant.COURSE_CURRENT_DURATION_KEY, 1000)
                .putData("IS_BUY", isBuy)
                .putData(Constant.DIR_INDEX_INFO, changeDirUIMap)
                .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage)
                .end();
        if (courseType.equals(Constant.PACKAGE)) {
            bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
        } else {
            bundle.putInt(Constant.PACKCOURSE_ID, -1);
        }
        bundle.putString("WEB_URL", webUrl);
        startActivity(AudioPlayActivity.class, bundle);
    }

    /**
     * Samples the player position every second and converts it to whole seconds. For example,
     * 93500 becomes 93. It keeps running while paused and stops only when handler callbacks are
     * removed in onPrepared or onDestroy.
     */
    Runnable runnable = new Runnable() {

        @Override

        public void run() {
            currentPlayPosition = (int) (playerView.getCurrentPosition() / 1000);

            handlerTime.postDelayed(this, 1000);

        }

    };

    /**
     * Counts seconds since a replay page was opened. onActivityResult stops it on an OK return,
     * and onDestroy clears it in any case.
     */
    private Handler liveHandler = new Handler();
    Runnable liveRunnable = new Runnable() {

        @Override
        public void run() {
            liveTime++;
            Log.i("wtf", "liveTime：" + liveTime);
            liveHandler.postDelayed(this, 1000);


        }
    };

    private Handler handlerTime;

    private Long hTimess;
    /**
     * Request codes for the live and replay pages. onActivityResult matches them together with
     * RESULT_OK.
     */
    private int LIVE_REQUEST_CODE = 100;
    private int LIVE_BACK_REQUEST_CODE = 200;

    /**
     * 跳转到课程考试
     */
    @Override
    public void onGotoCourseExamClick() {
        // Only the first branch broadcasts the moved selection. The other two update the map, and
        // the exam page receives catalogId as it stands.
        if (isLevel_3 && tempCatalogIndex == 0) {
            changeDirUIMap.put(Constant.DIR_LEVEL_3, tempSubCatalogIndex);
            changeDirUIState();
        } else if (isLevel_2 && !isLevel_3) {
            changeDirUIMap.put(Constant.DIR_LEVEL_2, tempCatalogIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, -1);
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
        } else if (isLevel_2 && isLevel_3) {
            changeDirUIMap.put(Constant.DIR_LEVEL_2, tempCatalogIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putInt(Constant.CATALOG_ID, catalogId);
        // The same package rule as the other launches applies: the inner course id for packages,
        // -1 otherwise.
        if (courseType.equals(Constant.PACKAGE)) {
            bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
        } else {
            bundle.putInt(Constant.PACKCOURSE_ID, -1);
        }
        bundle.putBoolean("Course", true);
        startActivity(ExamBeginAcitivity.class, bundle);
        gotoCourseExamPop.dismiss();
    }

    /**
     * message.obj is the live map itself, not a copy, so subscribers see later changes made to
     * changeDirUIMap.
     */
    private void changeDirUIState() {
        Message message = new Message();
        message.what = Constant.UPDATE_DIR_UI;
        message.obj = changeDirUIMap;
        EventBus.getDefault().post(message);
    }

    @Override
    public void applyResult() {
    }


    @Override
    public void showDataError(String errorMessage) {
        // A message containing the not-purchased text opens the pay popup. A message equal to the
        // logout string opens the logout dialog. Anything else is shown as a toast.
        if (errorMessage.contains("未购买")) {
            CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() -> {
                ToastUtil.showShort("购买");
                startActivity(SubmitOrderActivity.class, BundleFactory
                        .builder()
                        .putData(Constant.COURSEID, courseId)
                        .putData(Constant.COURSE_TYPE_KEY, courseType)
                        .putData(Constant.CLASS_ID_KEY, classId)
                        .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                        .end());
            });
            coursePayPop.showPopupWindow();
        } else if (getResources().getString(R.string.logout).equals(errorMessage)) {
            showLogoutDialog();
        } else {
            showShortToast(errorMessage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void reloadActivity() {

    }

    private int playHisToryTimeCurrentDuration;

    private int REQUESTCODE = 603;

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(CourseDetailEntity datas) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUESTCODE with result 604 restores state from the audio page. If that fails, for
        // example because data is null, the player is paused and the error is logged.
        if (resultCode == 604 && requestCode == REQUESTCODE) {
            try {
                // Restoring the map replaces the page's own instance with the one the audio page
                // sent back. startCourse then reloads the same item, and onPrepared seeks to
                // audioCurrentDuration.
                changeDirUIMap = (HashMap) data.getSerializableExtra(Constant.DIR_INDEX_INFO);
                audioCurrentDuration = data.getIntExtra(Constant.AUDIO_VIDEO_DURATION, 0);
                // 得到新Activity 关闭后返回的章节名称
                courseName = data.getStringExtra(Constant.COURSE_NAME);
                catalogId = data.getIntExtra(Constant.CATALOG_ID, 0);
                changeDirUIState();
                startCourse();
            } catch (Exception e) {
                playerView.pause();
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == LIVE_REQUEST_CODE) {
            //直播返回
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            // A live visit is recorded as finished only after at least 30 counted seconds.
            if (liveTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(liveTime), "LIVE", Constant.FINISH_YES, String.valueOf(packCourseId), String.valueOf(materialId));
            }


        } else if (resultCode == RESULT_OK && requestCode == LIVE_BACK_REQUEST_CODE) {
            //直播回放返回
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            // The time reported by the replay page wins when it is at least 30. Otherwise the
            // local count is used. For example, time 20 with liveTime 45 records 45.
            int playTime = data != null ? data.getIntExtra("time", 0) : 0;
            // playTime是页面传递过来的进度
            if (playTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(playTime), "LIVE", Constant.FINISH_YES, String.valueOf(packCourseId), String.valueOf(materialId));
            } else if (liveTime >= 30) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(liveTime), "LIVE", Constant.FINISH_YES, String.valueOf(packCourseId), String.valueOf(materialId));
            }
        }
    }

    /**
     * Moves the selection to the item after the current one. The steps are: the next section in
     * the chapter, or the next chapter when on the last section, or the first section when a
     * chapter is selected. An item with no material but with question ids sets the isLevel flags
     * used by the exam popup instead of changing the map.
     */
    private void getNextCatalogId() {
        // Map values are Integer objects and are unboxed in the comparisons below. A missing key
        // would throw.
        Integer courseNameAndCatalogIdPosition1 = changeDirUIMap.get(Constant.DIR_LEVEL_1);
        Integer courseNameAndCatalogIdPosition2 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
        Integer courseNameAndCatalogIdPosition3 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
        Integer isCatalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
        List<CourseDetailEntity.DirectoryEntity.EntityBean> entity = directoryEntity.getEntity();
        if (isCatalog == Constant.ISCATALOG_NO) {
            //是小节
            if (courseNameAndCatalogIdPosition3 < entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList()
                    .get(courseNameAndCatalogIdPosition2).getSubCatalogList().size() - 1) {
                //当前小节后还有小节，取下一个小节
                if (entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3 + 1)
                        .getMaterialId() > 0) {
                    // The next section has material, so it becomes the selection and is broadcast.
                    catalogId =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3 + 1).getId();
                    isQa =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3 + 1).getMaterial().isTeacherQuestion();
                    teacherId =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3 + 1).getMaterial().getTeacherId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, courseNameAndCatalogIdPosition3 + 1);
                    changeDirUIState();
                } else if (entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList()
                        .get(courseNameAndCatalogIdPosition3 + 1).getMaterialId() == 0
                        && !TextUtils.isEmpty(entity.get(courseNameAndCatalogIdPosition1).getCourse()
                        .getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3 + 1).getQuestionIds())
                        ) {
                    // A question-only next section records its index for onGotoCourseExamClick
                    // without moving the map.
                    isLevel_3 = true;
                    tempSubCatalogIndex = courseNameAndCatalogIdPosition3 + 1;
                    catalogId =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3 + 1).getId();
                    isQa =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3 + 1).getMaterial().isTeacherQuestion();
                    teacherId =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3 + 1).getMaterial().getTeacherId();
                } else {
                    showShortToast("该小节没有上传内容!");
                }

            } else if (courseNameAndCatalogIdPosition3 == entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2)
                    .getSubCatalogList().size() - 1 && courseNameAndCatalogIdPosition2 < entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().size() - 1) {
                //当前小节是本章最后一个，取下一章节
                Integer catalogPosition2 = courseNameAndCatalogIdPosition2 + 1;
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean =
                        entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(catalogPosition2);
                // The next chapter's own material is chosen before its sections, and DIR_LEVEL_3
                // is set to -1 to mark a chapter.
                if (catalogListBean.getMaterialId() > 0) {
                    //下一章节本身有素材
                    catalogId = catalogListBean.getId();
                    isQa = catalogListBean.getMaterial().isTeacherQuestion();
                    teacherId = catalogListBean.getMaterial().getTeacherId();

                    changeDirUIMap.put(Constant.DIR_LEVEL_2, catalogPosition2);
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, -1);
                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                    changeDirUIState();
                    return;
                } else if (catalogListBean.getMaterialId() == 0 && !TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                    // A question-only chapter is flagged with tempSubCatalogIndex -1 for the exam
                    // popup.
                    isLevel_2 = true;
                    isLevel_3 = false;
                    tempCatalogIndex = catalogPosition2;
                    tempSubCatalogIndex = -1;
                    catalogId =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(catalogPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getId();
                    isQa =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(catalogPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getMaterial().isTeacherQuestion();
                    teacherId =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(catalogPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getMaterial().getTeacherId();
                } else {
                    // A chapter without material or questions falls through to its first section.
                    // A missing or empty section list lands in the catch and shows the no-course
                    // toast.
                    try {
                        //章节没有素材时取其首个小节
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean =
                                catalogListBean.getSubCatalogList().get(0);
                        if (subCatalogListBean.getMaterialId() > 0) {
                            catalogId = subCatalogListBean.getId();
                            isQa = subCatalogListBean.getMaterial().isTeacherQuestion();
                            teacherId = subCatalogListBean.getMaterial().getTeacherId();
                            changeDirUIMap.put(Constant.DIR_LEVEL_2, catalogPosition2);
                            changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                            changeDirUIState();
                            return;
                        } else if (subCatalogListBean.getMaterialId() == 0 && !TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                            isLevel_2 = true;
                            isLevel_3 = true;
                            tempCatalogIndex = catalogPosition2;
                            tempSubCatalogIndex = 0;
                            catalogId =
                                    entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(catalogPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getId();
                            isQa =
                                    entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(catalogPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getMaterial().isTeacherQuestion();
                            teacherId =
                                    entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(catalogPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getMaterial().getTeacherId();

                        } else {
                            showShortToast("该小节没有上传内容!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast("没有有效的课程!");
                    }
                }


            }

        } else if (isCatalog == Constant.ISCATALOG_YES) {
            //是章节（取其首个小节）
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean =
                    entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2);
            // A selected chapter moves to its own first section. An empty or missing list means
            // the chapter is finished, and the user is told there is nothing next.
            try {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean =
                        catalogListBean.getSubCatalogList().get(0);
                if (subCatalogListBean.getMaterialId() > 0) {
                    catalogId = subCatalogListBean.getId();
                    isQa = subCatalogListBean.getMaterial().isTeacherQuestion();
                    teacherId = subCatalogListBean.getMaterial().getTeacherId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_2, courseNameAndCatalogIdPosition2);
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                    changeDirUIState();
                } else if (subCatalogListBean.getMaterialId() == 0 && !TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                    // A question-only first section flags both levels for the exam popup.
                    isLevel_2 = true;
                    isLevel_3 = true;
                    tempCatalogIndex = courseNameAndCatalogIdPosition2;
                    tempSubCatalogIndex = 0;
                    catalogId =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getId();
                    isQa =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getMaterial().isTeacherQuestion();
                    teacherId =
                            entity.get(courseNameAndCatalogIdPosition1).getCourse().getCatalogList().get(courseNameAndCatalogIdPosition2).getSubCatalogList().get(courseNameAndCatalogIdPosition3).getMaterial().getTeacherId();

                } else {
                    showShortToast("该小节没有上传内容!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showShortToast("该章节播放完毕,没有下一个有效的课程!");
            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read on return so a login done on another page takes effect. Message
        // UPDATE_COURSE_DETAIL tells subscribers the page has come back.
        localUserId = PreferencesUtils.getInt(CourseDetailActivity.this, Constant.USERIDKEY);
        Message message = new Message();
        message.what = Constant.UPDATE_COURSE_DETAIL;
        EventBus.getDefault().post(message);
    }

    @Override
    public void childOnResume() {
        isPause = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback when the page leaves the foreground. runnable keeps sampling
        // the paused position.
        playerView.pause();
        isPause = true;
    }

    @Override
    public void unRegisterSomething() {
        // Releases the player, then unregisters. removeAllStickyEvents clears every sticky event
        // in the default EventBus, including the directory and share messages, not only those this
        // page posted.
        playerView.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRecordTime(AddRecordTimeEntity entity) {
        // Triggered when the video is being switched. It records the outgoing video's position
        // once it has reached 30 seconds, as not finished. The guards check this page's ids, but
        // the ids reported come from the event, except that a material id of 0 falls back to
        // materialId.
        if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1)
            return;
        if (packCourseId < 1) {
            packCourseId = courseId;
        }
        if (catalogId < 1 || courseId < 1) return;
        int currentPosition = (int) (playerView.getCurrentPosition() / 1000);
        if (currentPosition >= 30) {
            Log.i("qqqqqqqqq", "addRecordTime: 切换视频时调用学习记录接口:" + currentPosition);
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(entity.getCourseId()),
                    String.valueOf(entity.getCatalogId()),
                    String.valueOf(currentPosition),
                    "VIDEO",
                    Constant.FINISH_NO,
                    String.valueOf(entity.getPackCourseId()),
                    String.valueOf(entity.getMaterialId() == 0 ? materialId : entity.getMaterialId()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Handler callbacks are cleared before any early return, so neither counter outlives the
        // page.
        if (instance == this) {
            instance = null;
        }
        liveHandler.removeCallbacksAndMessages(null);
        handlerTime.removeCallbacksAndMessages(null);
        if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1)
            return;
        if (packCourseId < 1) {
            packCourseId = courseId;
        }
        if (catalogId < 1 || courseId < 1) return;
        Log.i("qqqqqqqqq", "getCurrentPositionWhenPlaying:" + currentPlayPosition);
        // Exit saves progress only past 30 seconds: 30 itself is skipped and 31 is recorded.
        // addRecordTime accepts 30.
        if (currentPlayPosition <= 30) return;
        RecordStudyTools.getInstance().savePlayRecordFlow(
                String.valueOf(courseId),
                String.valueOf(catalogId),
                String.valueOf(currentPlayPosition),
                "VIDEO",
                Constant.FINISH_NO, String.valueOf(packCourseId),
                String.valueOf(materialId));
        Log.i("qqqqqqqqq", "onDestroy: 退出页面并且市场进度条超过30秒： 调用播放记录接口:" + currentPlayTotal);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While playerView.canBack() is false, the key is reported unhandled and super is
            // skipped, so the default back handling does not begin for that press.
            if (!playerView.canBack()) return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void qaTeacher() {
        if (catalogId < 1) {
            showShortToast("请选择章节后再提问!");
            return;
        }
        if (!isQa) {
            showShortToast("该章节不允许提问!");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PutQuestionActivity.class);
        intent.putExtra(Constant.TEACHERID_KEY, teacherId);
        // For a package, "courseId" carries the inner course chosen in startCourse and "packageId"
        // the package id. Other types send only courseId.
        if (courseType.equals("PACKAGE")) {
            intent.putExtra("courseId", packCourseId);
            intent.putExtra("packageId", courseId);
        } else {
            intent.putExtra("courseId", courseId);
        }
        intent.putExtra("catalogId", catalogId);
        startActivity(intent);
    }

    private void checkExamEvent(int catalogId, int materialId, String questionIds, boolean isCatalog, boolean isSame) {
        Log.i("wtf", "ActqusIds:" + qusIds);
        // Posts the given catalog, material and question ids along with the two flags passed in.
        // The last two constructor arguments are fixed at false and true.
        CheckExamEvent examEvent = new CheckExamEvent(catalogId, materialId, questionIds, isCatalog, isSame, false, true);
        EventBus.getDefault().post(examEvent);
    }

    public void popOffLine() {
        OffLineCoursePop offLineCoursePop = new OffLineCoursePop(this);
        offLineCoursePop.showPopupWindow();
        // The listener is attached after the popup is shown; its finish button closes this page.
        offLineCoursePop.setOnFinishClickListener(() -> {
            finish();
        });
    }

    public void setCover(String videoUrl) {
        playerView.setCover(videoUrl);
    }

    /**
     * 调用意见反馈
     */
    public void feedback() {
        // Only purchasers reach the feedback page; everyone else gets a toast asking them to buy
        // first.
        if (isBuy) {
            Intent intent = new Intent(this, FeedBackActivity.class);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.CATALOG_ID, catalogId);
            startActivity(intent);
        } else {
            showShortToast("请购买后再评价!");
        }
    }

    /**
     * CheckDownloadEvent 的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDownloadEvent(CheckDownloadEvent event) {
        // Audio events are ignored. Guests go to login, purchasers open the file in the PDF
        // viewer, and others get the pay popup leading to order submission.
        if (!event.isAudio()) {
            if (localUserId == Constant.USERDEFAULTID) {
                startActivity(LoginActivity.class, bundleHere);
            } else {
                if (isBuy) {
                    //资料查看
                    Intent intent = new Intent(this, PDFViewActivity.class);
                    intent.putExtra("PDF_URL", event.getUrl());
                    intent.putExtra("PDF_NAME", event.getName());
                    startActivity(intent);
                } else {
                    //购买
                    CoursePayPop coursePayPop = new CoursePayPop(this);
                    coursePayPop.setOnPayClickListener(() -> {
                        startActivity(SubmitOrderActivity.class,
                                BundleFactory.builder()
                                        .putData(Constant.COURSEID, courseId)
                                        .putData(Constant.COURSE_TYPE_KEY, courseType)
                                        .putData(Constant.CLASS_ID_KEY, classId)
                                        .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                        .end());
                    });
                    coursePayPop.showPopupWindow();
                }
            }
        }
    }

    private void enterLiveRoom(String roomId, String token, String userName, String userId) {
        showLoadingView();
    }

    private void enterReplayRoom(String ccId, String roomId, String liveId, String recordId, String userName, String password) {
        showLoadingView();
    }
}

/*
 * Plays a course's audio through a background service that this activity starts and binds. It
 * shows the service's progress and play state on a seek bar and buttons, and saves study records
 * once an item has played for 30 seconds or more. Intent extras fill the fields in initView and
 * getIntentMsg. initData then builds the directory popup and starts the service, and needs
 * changeDirUIMap, courseType and directoryEntity to be set by then. The service reports back
 * through EventBus events handled on the main thread: CourseAudioMessage for progress, Message for
 * play state and directory position, and CourseMediaMessage for the title. User taps call methods
 * on the bound binder. Choosing an article in the directory goes through the presenter:
 * startCourse calls checkPlay, checkPlaySuccess requests a play code, and onPlayCodeSuccess acts
 * on the material type.
 */
package com.talrivel.dasheng.activity;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.githang.statusbar.StatusBarCompat;
import com.orhanobut.logger.Logger;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CourseDirPlayContract;
import com.talrivel.dasheng.entity.AcquisitEntity;
import com.talrivel.dasheng.entity.AddRecordTimeEntity;
import com.talrivel.dasheng.entity.AudioPayEvent;
import com.talrivel.dasheng.entity.CheckDownloadEvent;
import com.talrivel.dasheng.entity.CheckExamEvent;
import com.talrivel.dasheng.entity.CourseAudioMessage;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.entity.CourseMediaMessage;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.exam.acticity.ExamBeginAcitivity;
import com.talrivel.dasheng.presenter.CourseDirPlayPresenter;
import com.talrivel.dasheng.service.CourseAudioPlayService;
import com.talrivel.dasheng.service.ImplCourseAudioPlayService;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.TimeUtils;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.AudioPlayDirPop;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.CoursePayPop;
import com.talrivel.dasheng.widget.ShareDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.BasePopupWindow;

/**
 * Implements the presenter's view callbacks, the seek bar listener and the directory popup's item
 * listener. Several contract callbacks have empty bodies because nothing in this screen uses them.
 */
public class AudioPlayActivity extends BaseActivity<CourseDirPlayPresenter, CourseDetailEntity> implements CourseDirPlayContract.View, SeekBar.OnSeekBarChangeListener, AudioPlayDirPop.OnDirItemClickLister {


    @BindView(R.id.audio_play_title_back)
    ImageView audioPlayTitleBack;
    @BindView(R.id.audioplay_course_name)
    TextView audioplayCourseName;
    @BindView(R.id.audio_play_back_to_videoplay)
    TextView audioPlayBackToVideoplay;
    @BindView(R.id.audioplay_course_simg)
    SimpleDraweeView audioplayCourseSimg;
    @BindView(R.id.audio_seek_bar)
    SeekBar audioSeekBar;
    @BindView(R.id.audioplay_playing_time)
    TextView audioplayPlayingTime;
    @BindView(R.id.audioplay_all_time)
    TextView audioplayAllTime;
    @BindView(R.id.audioplay_list_loop)
    ImageView audioplayListLoop;
    @BindView(R.id.audioplay_single_loop)
    ImageView audioplaySingleLoop;
    @BindView(R.id.audio_play_last)
    ImageView audioPlayLast;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play_next)
    ImageView audioPlayNext;
    @BindView(R.id.audio_play_directory)
    ImageView audioPlayDirectory;
    @BindView(R.id.course_detail_directory_question_rbt)
    RadioButton courseDetailDirectoryFeedbackRbt;
    @BindView(R.id.course_detail_directory_download_rbt)
    RadioButton courseDetailDirectoryDownloadRbt;
    @BindView(R.id.course_detail_directory_share_rbt)
    RadioButton courseDetailDirectoryShareRbt;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.course_detail_directory_line)
    View courseDetailDirectoryLine;

    /**
     * Pauses playback when audio output becomes noisy, such as headphones being unplugged, or when
     * an outgoing call starts. Each phone-state broadcast replaces the registered
     * PhoneStateListener: ringing pauses and idle resumes.
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Service.TELEPHONY_SERVICE);
                if (phoneStateListener != null) {
                    // Removes the listener registered by the previous phone-state broadcast, so
                    // that repeated broadcasts leave only one call-state listener in place.
                    manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
                manager.listen(phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        // Only RINGING and IDLE are handled. OFFHOOK, the state of an answered
                        // call, falls through and leaves playback as the ringing case left it.
                        switch (state) {
                            case TelephonyManager.CALL_STATE_RINGING:
                                if (audioService != null) {
                                    audioService.callPauseCourse();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_IDLE:
                                if (audioService != null) {
                                    audioService.callrePlayCourse();
                                }
                                break;
                        }
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    /**
     * Created in startBackService. unRegisterSomething unbinds through it only after the binder
     * has arrived in audioService.
     */
    private MyConn conn;
    /**
     * Holds the latest call-state listener so it can be removed when the next broadcast arrives
     * and again in unRegisterSomething.
     */
    private PhoneStateListener phoneStateListener;
    /**
     * Null until MyConn.onServiceConnected runs. For that reason the button handlers and the phone
     * callbacks check it before every control call.
     */
    private ImplCourseAudioPlayService audioService;
    /**
     * Set to 1 by a PAUSESTATE message and reset to 0 by a Message with what 10. The play button
     * reads it to choose callrePlayCourse over callPlayCourse.
     */
    private int playerState = 0;

    private CourseDirPlayPresenter courseDirPlayPresenter;
    /**
     * Directory position of the current item, keyed by DIR_LEVEL_1, DIR_LEVEL_2, DIR_LEVEL_3 and
     * DIR_LEVEL_ISCATALOG. It starts from the intent, is replaced by UPDATE_DIR_UI messages and is
     * edited in place by updateUIMap. Its Integer values are unboxed into int in several places,
     * so a missing key throws a NullPointerException there.
     */
    private HashMap<String, Integer> changeDirUIMap;
    private AudioPlayDirPop audioPlayDirPop;

    /**
     * The directory button darkens the status bar to popup_bg while the popup is open. This
     * listener sets it back to white when the popup closes.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            StatusBarCompat.setStatusBarColor(AudioPlayActivity.this, getResources().getColor(R.color.white));
        }
    };

    /**
     * Share data used by the share, download and document-detail actions. It comes from the
     * SHARE_MESSAGE extra and may be replaced by the sticky event in getShareInfo. When it is
     * null, share shows a toast and download passes a null image URL.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_audio_play);
    }

    @Override
    public CourseDirPlayPresenter getPresenter() {
        // Each call builds a new presenter and keeps it in courseDirPlayPresenter. initView and
        // startCourse use that field, so they rely on this method having run first.
        courseDirPlayPresenter = new CourseDirPlayPresenter(this);
        return courseDirPlayPresenter;
    }


    @Override
    protected void initView() {
        courseDetailToOtherMessage = (CourseDetailToOtherMessage) getIntent().getSerializableExtra(Constant.SHARE_MESSAGE);
        // Attaches this activity to the presenter as both context and view, so that
        // checkPlaySuccess and onPlayCodeSuccess receive the presenter's results.
        courseDirPlayPresenter.attachView(this,this);
        courseDetailDirectoryLine.setVisibility(View.GONE);
        // Registration happens after SHARE_MESSAGE is read, so a sticky CourseDetailToOtherMessage
        // with what TO_OTHER_SHARE replaces the intent value in getShareInfo.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The receiver is unregistered in unRegisterSomething. That call only works if this
        // registration has already happened.
        registerHeadsetPlugReceiver();
        audioSeekBar.setOnSeekBarChangeListener(this);
        // Reads the intent into fields before initData reads courseType, directoryEntity and
        // changeDirUIMap.
        getIntentMsg();
    }

    private void getIntentMsg() {
        web_url = getIntent().getStringExtra("WEB_URL");
        videoToAudioCode = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        // The service receives the same URL string that the caller passed under COURSE_URL_KEY.
        audioUrl = videoToAudioCode;
        videoDuration = getIntent().getIntExtra(Constant.COURSE_CURRENT_DURATION_KEY, 0);
        courseImgUrl = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
        directoryEntity = (CourseDetailEntity.DirectoryEntity) getIntent().getSerializableExtra(Constant.COURSE_DIR_DATA);
        totalTime = getIntent().getIntExtra(Constant.STU_TIME, 0);
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, 0);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        // packCourseId defaults to -1 when the extra is missing. The record paths treat any value
        // below 1 as "use courseId".
        packCourseId = getIntent().getIntExtra(Constant.PACKCOURSE_ID, -1);
        // If the intent has no DIR_INDEX_INFO extra, this is null, and initData throws when it
        // looks up DIR_LEVEL_1.
        changeDirUIMap = (HashMap<String, Integer>) getIntent().getSerializableExtra(Constant.DIR_INDEX_INFO);
        Bundle bundle = getIntent().getExtras();
        // Whenever extras exist, these reads override the values read above. Bundle.getInt returns
        // 0 for a missing key, so in that case packCourseId, catalogId and courseId become 0
        // rather than the earlier defaults.
        if (bundle != null) {
            isQa = bundle.getBoolean(Constant.IS_QUESTION,false);
            teacherId = bundle.getInt(Constant.TEACHERID_KEY);
            catalogId = bundle.getInt(Constant.CATALOG_ID);
            packCourseId = bundle.getInt(Constant.PACKCOURSE_ID);
            courseId = bundle.getInt(Constant.COURSEID);

        }
    }

    @Override
    protected void initData() {
        audioplayCourseName.setText(courseName);
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, courseImgUrl));
        // courseType must be non-null here. AUDIO marks the screen as audio-only. Any other type
        // lets back and the video button return a result to the caller.
        if (courseType.equals(Constant.AUDIO)) {
            isAudioOnly = true;
        } else {
            isAudioOnly = false;
        }
        // The popup opens on the chapter given by the first-level index from the intent's map.
        audioPlayDirPop = new AudioPlayDirPop(this, courseType, directoryEntity, changeDirUIMap.get(Constant.DIR_LEVEL_1));
        audioPlayDirPop.setOnDismissListener(onDismissListener);
        audioPlayDirPop.setOnOnDirItemClickLister(this);
        // updateRecordDuration and onDestroy both use this handler, so both depend on initData
        // having run.
        handlerTime = new Handler();
        startBackService();
    }

    private Handler handlerTime;

    /**
     * A plain String event with the value "updateRecordDuration" starts the one-second polling
     * done by runnable. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecordDuration(String msg) {
        if ("updateRecordDuration".equals(msg)) {
            handlerTime.postDelayed(runnable, 1000);
        }
    }

    /**
     * Reposts itself every second until currentDuration reaches 30 seconds. For example, 29999 ms
     * gives 29 and polls again, while 30000 ms gives 30 and stops. Once the 30-second point is
     * reached, it only checks the login and the ids and writes a log line. Nothing is reposted
     * after that.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (currentDuration / 1000 >= 30) {
                if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1) {
                    return;
                }
                if (packCourseId<1){
                    packCourseId=courseId;
                }
                if (catalogId<1||courseId<1){
                    return;
                }
                Log.i("qqqqqqqqq", "runnable.Run(): 视频播放时长大于30秒时：" + " 调用播放记录接口:" + currentDuration / 1000);
            } else {
                handlerTime.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Result code sent back to the caller by finishBack.
     */
    private int RESULTCODE = 604;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletion(AddRecordTimeEntity entity) {
        if (entity.getTotalTime() / 1000 >= 30) {
            // A stored user id below 1 means no logged-in user, so nothing is recorded.
            if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1) {
                return;
            }
            // When no package id is known, the course id is sent in its place. This assignment
            // changes the field for every later caller too.
            if (packCourseId<1){
                packCourseId=courseId;
            }
            if (catalogId<1||courseId<1){
                return;
            }
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(entity.getTotalTime() / 1000), "AUDIO", Constant.FINISH_NO, String.valueOf(packCourseId), String.valueOf(entity.getMaterialId()));
            Log.i("qqqqqqqqq", "播放完成，调用学习记录接口:" + currentDuration / 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage) {
        // Both durations are in the same unit the seek bar uses, because the bar's max and
        // progress are set from them. The record paths divide them by 1000 to get seconds.
        allDuration = courseAudioMessage.getAllDuration();
        currentDuration = courseAudioMessage.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(currentDuration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        audioSeekBar.setMax(allDuration);
        audioSeekBar.setProgress(currentDuration);
    }

    /**
     * Called before switching items, so the elapsed time is credited to the item being left. It
     * uses materialTypeKey and materialId as set for that item by moveToIndexCourse or
     * onPlayCodeSuccess. Nothing is saved below 30 seconds.
     */
    private void recordStudyTime(){
        if (currentDuration / 1000 >= 30) {
            if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1) {
                return;
            }
            if (packCourseId<1){
                packCourseId=courseId;
            }
            if (catalogId<1||courseId<1){
                return;
            }
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(currentDuration / 1000), materialTypeKey, Constant.FINISH_NO, String.valueOf(packCourseId), String.valueOf(materialId));
            Log.i("qqqqqqqqq", "recordStudyTime: 音频切换的时候调用学习记录接口:" + currentDuration / 1000);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending runnable posts before the final save, so the one-second poll stops
        // with the screen.
        handlerTime.removeCallbacksAndMessages(null);
        // Saves the current item's time one last time when the screen is destroyed, under the same
        // 30-second, login and id rules as recordStudyTime.
        if (currentDuration / 1000 >= 30) {
            if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1) {
                return;
            }
            if (packCourseId<1){
                packCourseId=courseId;
            }
            if (catalogId<1||courseId<1){
                return;
            }
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(currentDuration / 1000), materialTypeKey, Constant.FINISH_NO, String.valueOf(packCourseId), String.valueOf(materialId));
            Log.i("qqqqqqqqq", "onStop: 页面暂停，调用学习记录接口:" + currentDuration / 1000);
        }
    }

    /**
     * The service is started as well as bound, so it keeps running apart from the binding; the
     * binding supplies the binder used for control calls. If the service is already running, any
     * binding this activity holds is released, and the service is stopped, started fresh with the
     * current extras and bound.
     */
    private void startBackService() {
        // Matches the service by its fully qualified class name. This string must change if
        // CourseAudioPlayService is moved or renamed.
        if (!isServiceWork(this, "com.talrivel.dasheng.service.CourseAudioPlayService")) {
            Intent intent = new Intent(this, CourseAudioPlayService.class);
            intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
            intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, videoDuration);
            intent.putExtra(Constant.COURSE_DIR_DATA, directoryEntity);
            intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.ORDER_NUM_KEY, orderNo);
            // The same intent, with this action, is used for both startService and bindService.
            intent.setAction("STOP.SERVICE.COURSEAUDIOPLAYSERVICE");
            // Starting the service as well as binding it means unbinding alone does not stop it.
            // unRegisterSomething therefore also calls stopService.
            startService(intent);
            conn = new MyConn();
            bindService(intent, conn, Service.BIND_AUTO_CREATE);
        } else {
            // conn is null the first time this method runs in an activity instance. A service left
            // running by an earlier screen is then stopped without any unbinding from here.
            if (conn!=null) {
                unbindService(conn);
            }
                stopService(new Intent(this, CourseAudioPlayService.class));
                Intent intent = new Intent(this, CourseAudioPlayService.class);
                intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
                intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, videoDuration);
                intent.putExtra(Constant.COURSE_DIR_DATA, directoryEntity);
                intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
                startService(intent);
                conn = new MyConn();
                bindService(intent, conn, Service.BIND_AUTO_CREATE);
        }
    }

    /**
     * Stores the binder for the control calls. The cast works only when the service returns an
     * ImplCourseAudioPlayService from onBind in this process. On disconnect audioService keeps its
     * old value.
     */
    private class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            audioService = (ImplCourseAudioPlayService) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * Scans at most 100 running services for an exact class-name match. An empty list returns
     * false straight away.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }


    @Override
    public void onBackPressedEvent() {
        if (!isAudioOnly) {
            finishBack();
        } else {
            finish();
        }
    }

    /**
     * Sets a result only when courseName is known. The result carries the directory map, the seek
     * bar's current progress as AUDIO_VIDEO_DURATION, the title and the catalog id, with code 604.
     */
    private void finishBack(){
        if (courseName != null) {
            Intent intent = new Intent();
            intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
            intent.putExtra(Constant.AUDIO_VIDEO_DURATION,audioSeekBar.getProgress());
            intent.putExtra(Constant.COURSE_NAME,courseName);
            intent.putExtra(Constant.CATALOG_ID, catalogId);
            setResult(RESULTCODE, intent);
        }
        finish();
    }


    @Override
    public void unRegisterSomething() {
        // Clears the tick and stall-check messages before dropping the handler.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        Log.i("zqaudio", "音频销毁");
        // Unbinding is skipped if the binder never arrived, even though conn exists.
        if (audioService != null) {
            unbindService(conn);
            Log.i("zqaudio", "解绑服务");
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the started service. Without this call it would keep running after the unbind.
        stopService(new Intent(this, CourseAudioPlayService.class));
        Log.i("zqaudio", "停止服务");
        unregisterReceiver(headsetPlugReceiver);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Service state arrives as Message events, keyed on what. UPDATE_DIR_UI carries a new directory
     * index map. PLAYSTATE shows the pause button and starts the tick and the stall check.
     * PAUSESTATE shows the play button and sets playerState to 1. 10 resets playerState to 0.
     * AUDIO_LOOP_YES and AUDIO_LOOP_NO swap the loop icons. Every posted Message also reaches
     * joinDocDetailActivityEvent, which filters on arg1 instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceData(Message message) {
        // Messages whose what matches none of these cases are ignored here.
        // joinDocDetailActivityEvent still sees them.
        switch (message.what) {
            case Constant.UPDATE_DIR_UI:
                changeDirUIMap = (HashMap<String, Integer>) message.obj;
                // Each level is unboxed from the new map. A map missing any of the four keys
                // throws at this point.
                int directionLevel1 = changeDirUIMap.get(Constant.DIR_LEVEL_1);
                int directionLevel2 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                int directionLevel3 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                int isCatalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
                moveToIndexCourse(isCatalog, directionLevel1, directionLevel2, directionLevel3);
                break;
            case 10:
                playerState = 0;
                break;
            case Constant.PLAYSTATE:
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                // Starts the one-second study-time tick and the two-second stall check alongside
                // each other.
                startUpdateTime();
                checkIsPlay();
                break;
            case Constant.PAUSESTATE:
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                playerState = 1;
                break;
            case Constant.AUDIO_LOOP_YES:
                audioplayListLoop.setVisibility(View.GONE);
                audioplaySingleLoop.setVisibility(View.VISIBLE);
                break;
            case Constant.AUDIO_LOOP_NO:
                audioplayListLoop.setVisibility(View.VISIBLE);
                audioplaySingleLoop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The popup is updated first, even if the lookup below fails. ISCATALOG_NO reads the material
     * type and id from the third level and ISCATALOG_YES from the second. Any other flag leaves the type
     * empty, which counts as audio-only. Index or null errors are swallowed, leaving isAudioOnly
     * and the video button as they were.
     */
    private void moveToIndexCourse(int isCatalog, int directionLevel1, int directionLevel2, int directionLevel3) {
        audioPlayDirPop.setUpDateUI(isCatalog, directionLevel1, directionLevel2, directionLevel3);
        try {
            // The fields feed the study records of the item now playing.
            materialTypeKey = "";
            if (isCatalog == Constant.ISCATALOG_NO) {
                materialTypeKey = directoryEntity.getEntity().get(directionLevel1).getCourse().getCatalogList().get(directionLevel2).getSubCatalogList().get(directionLevel3).getMaterialTypeKey();
                materialId = directoryEntity.getEntity().get(directionLevel1).getCourse().getCatalogList().get(directionLevel2).getSubCatalogList().get(directionLevel3).getMaterialId();
            } else if (Constant.ISCATALOG_YES == isCatalog) {
                materialTypeKey = directoryEntity.getEntity().get(directionLevel1).getCourse().getCatalogList().get(directionLevel2).getMaterialTypeKey();
                materialId = directoryEntity.getEntity().get(directionLevel1).getCourse().getCatalogList().get(directionLevel2).getMaterialId();
            }
            // When neither catalog flag matched, materialTypeKey stays empty. That is not VIDEO,
            // so the screen is treated as audio-only.
            if (materialTypeKey.equals(Constant.VIDEO)) {
                isAudioOnly = false;
                audioPlayBackToVideoplay.setVisibility(View.VISIBLE);
            } else {
                isAudioOnly = true;
                audioPlayBackToVideoplay.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServiceDirClickData(CourseMediaMessage courseMediaMessage) {
        // When the service moves to another item, the title and catalogId follow it. Later records
        // and questions then use the new catalog.
        if (courseMediaMessage.what == Constant.AUDIO_CHANGE_COURSE_NAME) {
            audioplayCourseName.setText(courseMediaMessage.courseName);
            catalogId = courseMediaMessage.catalogId;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showCourseDirData(CourseDetailEntity.DirectoryEntity dirData) {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity datas) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void acquisitionsuccess(AcquisitEntity acquisitEntity) {

    }

    private void registerHeadsetPlugReceiver() {
        // Listens for noisy audio output, outgoing calls and phone-state changes. All three are
        // handled in headsetPlugReceiver.
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, filter);
    }

    @OnClick({R.id.audio_play_title_back, R.id.audio_play_back_to_videoplay, R.id.audioplay_list_loop, R.id.audioplay_single_loop, R.id.audio_play_last, R.id.audio_play, R.id.audio_pause, R.id.audio_play_next
            , R.id.audio_play_directory
            , R.id.course_detail_directory_question_rbt
            , R.id.course_detail_directory_download_rbt
            , R.id.course_detail_directory_advisory
            , R.id.course_detail_directory_share_rbt
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_title_back:
                if (!isAudioOnly) {
                    finishBack();
                } else {
                    finish();
                }
                break;
            case R.id.audio_play_back_to_videoplay:
                // Returning to video is allowed only while the current item is a video. Otherwise
                // a toast explains there is no video.
                if (!isAudioOnly) {
                    finishBack();
                }else{
                    showShortToast("当前播放的课程没有可播放的视频!");
                }
                break;
            // Tapping the list-loop icon asks the service for single loop, and the single-loop
            // icon asks it to turn single loop off. The icons themselves change only when an
            // AUDIO_LOOP_YES or AUDIO_LOOP_NO message arrives.
            case R.id.audioplay_list_loop:
                if (audioService != null) {
                    audioService.callSingleLoopCourse(true);
                }
                break;
            case R.id.audioplay_single_loop:
                if (audioService != null) {
                    audioService.callSingleLoopCourse(false);
                }
                break;
            case R.id.audio_play_last:
                // Records the time of the item being left before the service moves to the previous
                // one.
                recordStudyTime();
                if (audioService != null) {
                    audioService.callLastCourse();
                }
                break;
            case R.id.audio_play:
                // After a pause, the play button continues through callrePlayCourse. In every
                // other state it calls callPlayCourse.
                if (playerState == 1 && audioService != null) {
                    audioService.callrePlayCourse();
                } else {
                    if (audioService != null) {
                        audioService.callPlayCourse();
                    }
                }
                break;
            case R.id.audio_pause:
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
                break;
            case R.id.audio_play_next:
                recordStudyTime();
                if (audioService != null) {
                    audioService.callNextCourse();
                }
                break;
            case R.id.audio_play_directory:
                // Opens the directory popup anchored to the line view. The status bar is darkened
                // 250 ms later and set back to white by onDismissListener.
                audioPlayDirPop.showPopupWindow(line);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        StatusBarCompat.setStatusBarColor(AudioPlayActivity.this, AudioPlayActivity.this.getResources().getColor(R.color.popup_bg));
                    }
                },250);
                break;
            case R.id.course_detail_directory_question_rbt:
                // Asking a question needs a selected catalog (catalogId of 1 or more) and the isQa
                // flag from the intent.
                if (catalogId<1){
                    showShortToast("请选择章节后再提问!");
                    return;
                }
                if (!isQa) {
                    showShortToast("该章节不允许提问!");
                    break;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, PutQuestionActivity.class);
                    intent.putExtra(Constant.TEACHERID_KEY, teacherId);
                    // For packages, the courseId extra carries packCourseId and packageId carries
                    // courseId. Other course types send only courseId.
                    if (courseType.equals("PACKAGE")) {
                        intent.putExtra("courseId", packCourseId);
                        intent.putExtra("packageId", courseId);
                    } else {
                        intent.putExtra("courseId", courseId);
                    }
                    intent.putExtra("catalogId", catalogId);
                    startActivity(intent);
                }
                break;

            case R.id.course_detail_directory_download_rbt:
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                // The image URL comes from the share data when present, or is null otherwise.
                bundle.putString("COURSE_IMAGE_URL", courseDetailToOtherMessage != null ? courseDetailToOtherMessage.courseImageUrl : null);
                bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                // The download screen opens on the chapter at the first directory level of the
                // current map.
                bundle.putInt(Constant.COURSE_DIR_INDEX, changeDirUIMap.get(Constant.DIR_LEVEL_1));
                startActivity(DownloadSelectActivity.class, bundle);
                break;

            case R.id.course_detail_directory_advisory:
                // web_url comes from the WEB_URL extra. A null or empty value shows a toast
                // instead of opening the browser.
                if (!TextUtils.isEmpty(web_url)) {
                    WebBrowserActivity.start(this, web_url, "在线咨询");
                }else{
                    showShortToast("暂时没有咨询");
                }
                break;

            case R.id.course_detail_directory_share_rbt:
                if(courseDetailToOtherMessage != null){
                    // Opens a share dialog built from the share URL, name, description and image
                    // of the current share data.
                    new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl).show(this, ShareDialog.NORMAL);
                }else{
                    showShortToast("获取分享数据失败!");
                }
                break;

            case R.id.course_detail_directory_feedback_rbt:
                Bundle mBundle = new Bundle();
                mBundle.putInt(Constant.COURSEID, courseId);
                mBundle.putInt(Constant.CATALOG_ID,catalogId);
                startActivity(FeedBackActivity.class, mBundle);
                break;
        }
    }

    /**
     * True when the current item is not a video. It decides whether back and the video button
     * return a result to the caller.
     */
    private boolean isAudioOnly;

    /**
     * Being sticky, this also receives the last such event posted before the activity registered.
     * Only what TO_OTHER_SHARE is kept.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        if (courseDetailToOtherMessage.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }
    }

    /**
     * Message codes for handler: 11 runs the stall check and 12 advances the study-time counter.
     */
    private final int CHECK_IS_PLAY = 11;
    private final int UPDATE_STU_TIME = 12;
    /**
     * Seconds of study counted by the ticks, starting from the STU_TIME extra.
     */
    private int totalTime;
    private int allDuration;
    private int currentDuration;
    /**
     * Seek bar progress seen at the last stall check. An unchanged non-zero value two seconds
     * later counts as a stall.
     */
    private int currentPos;
    /**
     * Set when a stall stops the ticks. The next seek bar change restarts both chains and clears
     * it.
     */
    private boolean isReset;

    /**
     * 提问所需
     */
    private boolean isQa;
    private int teacherId;
    private int catalogId;
    private int packCourseId;
    private int courseId;
    /**
     * The item before the selected one, sent to checkPlay. It is computed in startCourse, with 0
     * meaning there is none.
     */
    private int prevCatalogId;

    /**
     * Created during field initialisation, so it runs on the main thread's looper. It drives the
     * study tick and the stall check.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case CHECK_IS_PLAY:
                    checkIsPlay();
                    break;
                case UPDATE_STU_TIME:
                    // Adds one second and schedules the next tick, forming a chain that runs until
                    // UPDATE_STU_TIME messages are removed.
                    totalTime++;
                    startUpdateTime();
                    break;
            }
        }
    };

    private void startUpdateTime() {
        handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);
    }

    private int progress;

    /**
     * Compares the seek bar every two seconds. For example, progress 5000 followed by 5000 again
     * stops the tick and ends the check chain. Progress 0 never counts as a stall, so polling
     * continues while playback has not moved off the start.
     */
    private void checkIsPlay() {
        progress = audioSeekBar.getProgress();
        if (currentPos == progress && progress != 0) {
            handler.removeMessages(UPDATE_STU_TIME);
            isReset = true;
        } else {
            currentPos = progress;
            handler.sendEmptyMessageDelayed(CHECK_IS_PLAY, 2000);
        }
    }




    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any progress change after a stall, from the service or the user, restarts the stall
        // check and the tick exactly once.
        if (isReset) {
            handler.sendEmptyMessageDelayed(CHECK_IS_PLAY, 2000);
            handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);
            isReset = false;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Study time is not counted while the user drags the seek bar.
        handler.removeMessages(UPDATE_STU_TIME);
    }

    /**
     * Seek positions snap to multiples of this step, in the seek bar's units.
     */
    private int default_unit = 50;

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (audioService != null) {
            long progress = seekBar.getProgress();
            // Rounds to the nearest multiple of 50, with an exact remainder of 25 rounding down.
            // It never rounds past allDuration, and it leaves 0 and allDuration untouched. For
            // example, 1234 becomes 1250 and 1220 becomes 1200. With allDuration 1240, 1239 would
            // round up to 1250, which is past the end, so it becomes 1200.
            if (progress % default_unit > 0) {
                if (progress != allDuration && progress != 0) {
                    int dValue = default_unit;
                    if (progress % dValue > dValue / 2) {
                        if ((((int) (progress / dValue)) + 1) * dValue > allDuration) {
                            progress = ((int) (progress / dValue)) * dValue;
                        } else {
                            progress = (((int) (progress / dValue)) + 1) * dValue;
                        }
                    } else {
                        progress = ((int) (progress / dValue)) * dValue;
                    }
                }
            }
            audioService.callSeekToPosition((int) progress);
            // Restarts the tick stopped in onStartTrackingTouch. Without a bound service, no seek
            // is sent and the tick stays stopped.
            handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);
        }
    }

    /**
     * recordStudyTime runs before catalogId and courseName are updated, so the record carries the
     * previous catalogId. VIDEO and AUDIO items switch playback only when a service is
     * bound. ARTICLE goes through startCourse and its permission check. LIVE only sets the flag.
     * An empty media type shows a toast and leaves the flags and map unchanged.
     */
    @Override
    public void onDirItemClick(boolean isCatalog, int clickDir1Index, int clickDir2Index, int clickDir3Index, int selectCatalogId, String newAudioName,String mediaType) {
        recordStudyTime();
        this.catalogId = selectCatalogId;
        this.courseName=newAudioName;
        if(!TextUtils.isEmpty(mediaType)) {
            if (mediaType.equals(Constant.VIDEO) && audioService != null) {
                // The map is updated before callClickPositionPlay, so the service receives the new
                // position.
                updateUIMap(isCatalog, clickDir1Index, clickDir2Index, clickDir3Index);
                audioService.callClickPositionPlay(changeDirUIMap, selectCatalogId);
                isAudioOnly = false;
            } else if (mediaType.equals(Constant.AUDIO) && audioService != null) {
                updateUIMap(isCatalog, clickDir1Index, clickDir2Index, clickDir3Index);
                audioService.callClickPositionPlay(changeDirUIMap, selectCatalogId);
                isAudioOnly = true;
            } else if (mediaType.equals(Constant.ARTICLE)) {
                //文档
                updateUIMap(isCatalog, clickDir1Index, clickDir2Index, clickDir3Index);
                // Articles do not play straight away. They go through startCourse and the
                // presenter's permission check first.
                startCourse();
                isAudioOnly = true;
            } else if (mediaType.equals(Constant.LIVE)) {
                //直播
                isAudioOnly = true;
            } else {
                isAudioOnly = true;
            }
            // The video button is shown for any VIDEO item, whether or not a service is bound.
            if (mediaType.equals(Constant.VIDEO)){
                audioPlayBackToVideoplay.setVisibility(View.VISIBLE);
            }else{
                audioPlayBackToVideoplay.setVisibility(View.GONE);
            }
        }else{
            ToastUtil.showShort("该节未上传任何内容");
        }
    }

    /**
     * Material type of the current item, or empty when unknown. It is sent as the record type by
     * recordStudyTime and onDestroy.
     */
    private String materialTypeKey;


    /**
     * Resolves the selected item from changeDirUIMap and asks the presenter whether it may play.
     * The answer arrives in checkPlaySuccess. A -1 at the first level or in the catalog flag means
     * nothing valid is selected. Index or null failures inside the lookup show the same toast.
     */
    private void startCourse(){
        if (changeDirUIMap.get(Constant.DIR_LEVEL_1) == -1 || changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == -1) {
            showShortToast("没有有效的课程!");
            return;
        }
        try {
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean = directoryEntity.getEntity().get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
            // packCourseId is replaced by the id of the course at the first directory level.
            packCourseId = courseBean.getId();
            if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == Constant.ISCATALOG_YES) {
                int directionLevel2 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                // prevCatalogId is the item before the selected chapter. It is 0 for the first
                // chapter. Otherwise it is the last sub-section of the previous chapter, or that
                // chapter itself when its sub-list is missing or empty.
                catalogId = courseBean.getCatalogList().get(directionLevel2).getId();
                //计算prevCatalogId
                if (directionLevel2 == 0) {
                    //视频的第一级第一章是没有上章的
                    prevCatalogId = 0;
                } else {
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = courseBean.getCatalogList().get(directionLevel2 - 1);
                    if (catalogListBean.getSubCatalogList() != null && !catalogListBean.getSubCatalogList().isEmpty()) {
                        prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                    } else {
                        prevCatalogId = catalogListBean.getId();
                    }
                }
            } else {
                int directionLevel2 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                int directonLevel3 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                // A sub-section's previous item is the sub-section before it in the same chapter.
                // For the first sub-section, it is the same as for a chapter. With level 2 at 2
                // and level 3 at 0, it is chapter 1's last sub-section, or chapter 1 itself. With
                // level 3 at 3, it is sub-section 2.
                catalogId = courseBean.getCatalogList().get(directionLevel2).getSubCatalogList().get(directonLevel3).getId();
                //计算prevCatalogId
                if (directonLevel3 == 0) {
                    //视频的第一级第一章是没有上章的
                    if (directionLevel2 == 0) {
                        prevCatalogId = 0;
                    } else {
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = courseBean.getCatalogList().get(directionLevel2 - 1);
                        if (catalogListBean.getSubCatalogList() != null && !catalogListBean.getSubCatalogList().isEmpty()) {
                            prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                        } else {
                            prevCatalogId = catalogListBean.getId();
                        }
                    }
                } else {
                    prevCatalogId = courseBean.getCatalogList().get(directionLevel2).getSubCatalogList().get(directonLevel3 - 1).getId();
                }
            }
            // All ids are sent as strings. courseId here is the id read from the intent, while
            // packCourseId is the first-level course id set above.
            courseDirPlayPresenter.checkPlay(String.valueOf(packCourseId), String.valueOf(catalogId), String.valueOf(courseId), String.valueOf(prevCatalogId));
        } catch (Exception e) {
            Logger.i(e.getMessage());
            showShortToast("没有有效的课程!");
        }
    }


    /**
     * A user who is not logged in goes to login. A buyer, marked by the IS_BUY extra, opens the
     * exam when there are question ids. Without ids, a buyer gets a chapter or section toast
     * unless isTheSame is set. Anyone else gets the purchase popup.
     */
    private void checkToCourseExam(int catalogId, int materialId, String ids, boolean isMulu, boolean isTheSame) {
        if (localUserId != Constant.USERDEFAULTID) {
            if (getIntent().getBooleanExtra("IS_BUY", false)) {
                if (!TextUtils.isEmpty(ids)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putInt(Constant.CATALOG_ID, catalogId);
                    // Packages pass their first-level course id. Other course types pass -1.
                    if (courseType.equals(Constant.PACKAGE)) {
                        bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                    } else {
                        bundle.putInt(Constant.PACKCOURSE_ID, -1);
                    }
                    bundle.putBoolean("Course", true);
                    startActivity(ExamBeginAcitivity.class, bundle);
                } else {
                    if (!isTheSame) {
                        String hint = "";
                        if (isMulu) {
                            hint = "该章节还没有上传课程!";
                        } else {
                            hint = "该小节还没有上传课程!";
                        }
                        showShortToast(hint);
                    }
                }
            } else {
                CoursePayPop pop = new CoursePayPop(this);
                pop.setOnPayClickListener(() ->
                        startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                                .putData(Constant.COURSEID, courseId)
                                .putData(Constant.COURSE_TYPE_KEY, courseType)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                .end()));
                pop.showPopupWindow();
            }
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }


    /**
     * Writes the clicked position into the existing map instance. Every holder of that map
     * reference sees the change.
     */
    private void updateUIMap(boolean isCatalog, int directionLevel1, int directionLevel2, int directionLevel3) {
        changeDirUIMap.put(Constant.DIR_LEVEL_1, directionLevel1);
        if (isCatalog) {
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
        } else {
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
        }
        changeDirUIMap.put(Constant.DIR_LEVEL_2, directionLevel2);
        changeDirUIMap.put(Constant.DIR_LEVEL_3, directionLevel3);
    }

    private String web_url;
    private String videoToAudioCode;
    /**
     * Start position sent to the service as COURSE_CURRENT_DURATION_KEY.
     */
    private int videoDuration;
    private String courseImgUrl;
    private String courseName;
    private String courseType;
    /**
     * Material id of the current item, sent with study records.
     */
    private int materialId;
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private String audioUrl;
    private String orderNo;

    /**
     * Handles the play-code reply requested in checkPlaySuccess. An article with a play URL is
     * played by the service at the current map position. An article without one opens the document
     * screen. LIVE and any other type only store the key and id.
     */
    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity entity) {
        materialTypeKey=entity.getEntity().getMaterialTypeKey();
        materialId = entity.getEntity().getMaterial().getId();
        if (materialTypeKey.equals(Constant.ARTICLE) && !TextUtils.isEmpty(entity.getEntity().getMaterial().getCcPlayUrl())) {
            audioService.callClickPositionPlay(changeDirUIMap, catalogId);
        } else if (materialTypeKey.equals(Constant.ARTICLE) && TextUtils.isEmpty(entity.getEntity().getMaterial().getCcPlayUrl())) {
            //文档
            joinDocDetailActivity(entity);
        } else if (materialTypeKey.equals(Constant.LIVE)) {
            //直播
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinDocDetailActivityEvent(Message msg) {
        // Shares the Message event type with getAudioServiceData. Only arg1
        // JOIN_DOCDETAIL_ACTIVITY carries a PlayCodeInfoEntity in obj.
        if (msg.arg1 == Constant.JOIN_DOCDETAIL_ACTIVITY) {
            PlayCodeInfoEntity playCodeInfoEntity = (PlayCodeInfoEntity) msg.obj;
            joinDocDetailActivity(playCodeInfoEntity);
        }
    }

    /**
     * Pauses the audio first, then opens the document screen. ORDER_NUM_KEY is filled with
     * packCourseId, and CATALOG_ID with the id of the returned entity.
     */
    private void joinDocDetailActivity(PlayCodeInfoEntity entity){
        audioService.callPauseCourse();
        startActivity(DocDetailActivity.class, BundleFactory.builder()
                .putData(Constant.COURSE_NAME, entity.getCourseName())
                .putData(Constant.COURSE_URL_KEY, entity.getEntity().getMaterial().getCcPlayUrl())
                .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                .putData(Constant.COURSE_TIME, entity.getEntity().getMaterial().getCreateTime())
                .putData(Constant.COURSE_STU_NUM, entity.getEntity().getStudyNum())
                .putData(Constant.COURSE_CONTENT, entity.getEntity().getMaterial().getArticleContext())
                .putData(Constant.COURSEID, courseId)
                .putData(Constant.CATALOG_ID,entity.getEntity().getId())
                .putData(Constant.ORDER_NUM_KEY,packCourseId)
                .putData("materialId",entity.getEntity().getMaterial().getId())
                .putData(Constant.SHARE_MESSAGE,courseDetailToOtherMessage)
                .end());
    }

    @Override
    public void checkPlaySuccess(PlayInfoEntity entity) {
        // A non-zero needBuy means the user has to buy the course, and 2 changes the popup title.
        // When no purchase is needed, either play or audition permission lets the play-code
        // request go ahead. Otherwise a toast asks the user to finish the previous section first.
        boolean isPlay = entity.getEntity().isPlay();
        boolean isTryout = entity.getEntity().isAudition();
        int isNeedBuy = entity.getEntity().getNeedBuy();
        if (isNeedBuy != 0) {
            CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() ->
                    startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                            .putData(Constant.COURSEID, courseId)
                            .putData(Constant.COURSE_TYPE_KEY, courseType)
                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                            .end()));
            if (isNeedBuy == 2) {
                coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
            }
            coursePayPop.showPopupWindow();
        } else {
            if (isPlay || isTryout) {
                // The sign returned here authorises the play-code request, whose reply arrives in
                // onPlayCodeSuccess.
                courseDirPlayPresenter.getVideoPlayCode(entity.getEntity().getSign());
            } else {
                ToastUtil.showShort("请先完成上一节的学习");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPayEvent(AudioPayEvent event) {
        CoursePayPop coursePayPop = new CoursePayPop(this);
        coursePayPop.setOnPayClickListener(() ->
                startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                        .putData(Constant.COURSEID, courseId)
                        .putData(Constant.COURSE_TYPE_KEY, courseType)
                        .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                        .end()));
        if (event.getIsNeedBuy() == 2) {
            coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
        }
        coursePayPop.showPopupWindow();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDownloadEvent(CheckDownloadEvent event) {
        // Only events flagged as audio are handled here. A buyer gets the PDF viewer with the
        // event's URL and name. Others get the purchase popup, and users who are not logged in go
        // to login.
        if (event.isAudio()) {
            if (localUserId != Constant.USERDEFAULTID) {
                if (getIntent().getBooleanExtra("IS_BUY", false)) {
                    Intent intent = new Intent(this, PDFViewActivity.class);
                    intent.putExtra("PDF_URL", event.getUrl());
                    intent.putExtra("PDF_NAME", event.getName());
                    startActivity(intent);
                } else {
                    CoursePayPop coursePayPop = new CoursePayPop(this);
                    coursePayPop.setOnPayClickListener(() ->
                            startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                                    .putData(Constant.COURSEID, courseId)
                                    .putData(Constant.COURSE_TYPE_KEY, courseType)
                                    .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                    .end()));
                    coursePayPop.showPopupWindow();
                }
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckExamEvent(CheckExamEvent event) {
        // Only audio-flagged events are forwarded, with the event's catalog, material, question
        // ids and flags, to checkToCourseExam.
        if (event.isAudio()) {
            checkToCourseExam(event.getCatalogId(), event.getMaterialId(), event.getQuestionIds(), event.isCatalog(), event.isSame());
        }
    }

}

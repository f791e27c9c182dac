/*
 * Shows one article page: the intent extras fill in the title, cover image, time, read count and
 * rich-text body, and a non-empty media URL also shows the audio bar and starts and binds
 * CourseAudioPlayService. The bound ImplCourseAudioPlayService gets play, resume and pause calls
 * from the buttons, from the noisy-audio broadcast and from phone call-state changes. EventBus
 * messages from the service update the time labels and swap the play and pause buttons. A
 * one-second Handler tick counts seconds on the page, and onStop sends that count as a study
 * record once it reaches 30. unRegisterSomething undoes the EventBus registration, binding,
 * service, timer, phone listener, receiver and RichText state.
 */
package com.talrivel.dasheng.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.entity.CourseAudioMessage;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.exam.acticity.ExamPhotoActivity;
import com.talrivel.dasheng.service.CourseAudioPlayService;
import com.talrivel.dasheng.service.ImplCourseAudioPlayService;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.TimeUtils;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.ShareDialog;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文档页面
 */
public class DocDetailActivity extends BaseActivity implements OnImageClickListener {
    /**
     * The views from here through docContent are assigned by DocDetailActivity_ViewBinding, so
     * they are null until that binding runs and again after its unbind.
     */
    TextView courseNameTv;
    TextView creatTime;
    TextView readNum;
    SimpleDraweeView courseSimg;
    ImageView audioPlay;
    ImageView audioPause;
    TextView audioName;
    TextView audioCurrentTime;
    TextView audioTotalTime;
    RelativeLayout audioPlayer;
    TextView docContent;
    private String audioUrl;
    private String courseName;
    private String courseImgUrl;
    private String courseVideoCode;
    private String courseTime;
    private int stuNum;
    private String courseContent;
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    /**
     * Stays 0 until the service reports a pause. Once it is 1, the play button calls
     * callrePlayCourse instead of callPlayCourse.
     */
    private int playerState = 0;
    private ImplCourseAudioPlayService audioService;
    private int allDuration;
    /**
     * Replaced on each bind in startBackService. It is released in unRegisterSomething only if
     * onServiceConnected has set audioService.
     */
    private MyConn conn;
    /**
     * Seconds spent on this page, counted by runnable. onStop submits the count only when it is at
     * least 30.
     */
    private int duration;
    private Handler handlerTime;
    /**
     * courseId, catalogId and packCourseId default to -1 and materialId to 0 when the extra is
     * missing. The onStop guards test these defaults.
     */
    private int courseId;
    private int catalogId;
    private int packCourseId;
    private int materialId;
    private PhoneStateListener phoneStateListener;

    /**
     * Re-posts itself every second from initView until unRegisterSomething removes it, so duration
     * counts whole seconds. onStop does not remove it, so counting goes on while the page is
     * stopped.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            duration++;
            handlerTime.postDelayed(this, 1000);
        }
    };

    /**
     * 内置图片重新绘制逻辑
     */
    private ImageFixCallback imageFixCallback = new ImageFixCallback() {
        @Override
        public void onInit(ImageHolder holder) {
            final int width = holder.getWidth();
            final int height = holder.getHeight();
        }

        @Override
        public void onLoading(ImageHolder holder) {
            final int width = holder.getWidth();
            final int height = holder.getHeight();
        }

        // Before an image loads, its size is set to 300 by 300, whatever size the holder reports.
        @Override
        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
            //获取原始宽高
            final int width = sizeHolder.getWidth();
            final int height = sizeHolder.getHeight();
            sizeHolder.setSize(300, 300);
        }

        // When the bitmap is ready, the holder takes the width and height passed to this callback,
        // replacing the 300 by 300 set in onSizeReady.
        @Override
        public void onImageReady(ImageHolder holder, int width, int height) {
            //获取原始宽高
            final int width1 = holder.getWidth();
            final int height1 = holder.getHeight();
            holder.setSize(width, height);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_detail;
    }

    @Override
    protected void initView() {
        RichText.initCacheDir(this);
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerHeadsetPlugReceiver();
        // getIntentMsg uses audioPlayer, so the views must already be bound here. It also starts
        // the audio service when a media URL is present.
        getIntentMsg();
        handlerTime = new Handler();
        // The first tick comes one second after the page is set up.
        handlerTime.postDelayed(runnable, 1000); //  每隔1s执行
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }


    /**
     * 提交学习记录
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Each guard returns without saving: no logged-in user (id below 1), a missing course or
        // catalog id (-1 default), or fewer than 30 counted seconds.
        int userId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        if (userId < 1) {
            return;
        }
        // A missing pack id falls back to courseId, and the field keeps that value for later
        // stops. Example: courseId 12, catalogId 5, no pack id and duration 45 send course 12,
        // catalog 5, duration 45 and pack 12.
        if (packCourseId < 1) {
            packCourseId = courseId;
        }
        if (catalogId < 1 || courseId < 1) {
            return;
        }
        // duration is not reset here, so each later stop reports the total since the page opened.
        if (duration < 30) {
            return;
        }
        RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(duration),
                "ARTICLE", Constant.FINISH_YES, String.valueOf(packCourseId),String.valueOf(materialId));//提交学习记录和播放记录
        Log.i("qqqqqqqqq", "runnable.Run(): 文章计时30秒时： 调用学习和播放记录接口:" + duration);
    }


    private void getIntentMsg() {
        courseDetailToOtherMessage = (CourseDetailToOtherMessage) getIntent().getSerializableExtra(Constant.SHARE_MESSAGE);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        courseImgUrl = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        courseVideoCode = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        // The same extra serves as the audio URL passed to the service.
        audioUrl = courseVideoCode;
        courseTime = getIntent().getStringExtra(Constant.COURSE_TIME);
        stuNum = getIntent().getIntExtra(Constant.COURSE_STU_NUM, 0);
        courseContent = getIntent().getStringExtra(Constant.COURSE_CONTENT);
        courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, -1);
        packCourseId = getIntent().getIntExtra(Constant.ORDER_NUM_KEY, -1);
        materialId = getIntent().getIntExtra("materialId", 0);
        // With an empty or missing URL the player stays hidden and no service starts, so
        // audioService stays null and the audio buttons do nothing.
        if (TextUtils.isEmpty(courseVideoCode)) {//如果为音频播放则显示
            audioPlayer.setVisibility(View.GONE);
        } else {
            audioPlayer.setVisibility(View.VISIBLE);
            startBackService();
        }
    }

    @Override
    protected void initData() {
        courseNameTv.setText(courseName);
        audioName.setText(courseName);
        courseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, courseImgUrl));
        creatTime.setText(courseTime);
        readNum.setText(String.valueOf(stuNum));
        // The body goes through setRichTextContent, which leaves docContent as it is when the
        // content is empty.
        setRichTextContent(courseContent, docContent);
    }

    /**
     * 播放音频
     */
    private void startBackService() {
        // If the service is already running, it is restarted with this page's extras. That
        // unbinds any binding this page holds, stops, starts a fresh instance and rebinds.
        boolean isServiceWork = isServiceWork(this, CourseAudioPlayService.class.getName());
        if (!isServiceWork) {
            Intent service = new Intent(this, CourseAudioPlayService.class);
            service.putExtra(Constant.COURSE_URL_KEY, audioUrl);
            // Playback position 1 and an empty order number are sent in both the first-start and
            // restart intents.
            service.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, 1);
            service.putExtra(Constant.COURSEID, courseId);//课程id
            service.putExtra(Constant.ORDER_NUM_KEY, "");//订单id
            service.putExtra(Constant.IS_DOC_TO_AUDIO, true);
            // Only this first-start intent carries the action string. The restart intent below
            // does not.
            service.setAction("STOP.SERVICE.COURSEAUDIOPLAYSERVICE");
            startService(service);
            // BIND_AUTO_CREATE delivers the binder later, in MyConn.onServiceConnected, so
            // audioService is null until then and earlier button presses are ignored.
            conn = new MyConn();
            bindService(service, conn, BIND_AUTO_CREATE);//绑定服务
        } else {
            // conn is null until this page has bound once, so only a binding this page made is
            // released before the restart.
            if (conn != null) {
                unbindService(conn);//解绑服务
            }
                stopService(new Intent(this, CourseAudioPlayService.class));//停止服务
                Log.i("zq", "服务停止");
                Intent service2 = new Intent(this, CourseAudioPlayService.class);
                service2.putExtra(Constant.COURSE_URL_KEY, audioUrl);
                service2.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, 1);
                service2.putExtra(Constant.COURSEID, courseId);//课程id
                service2.putExtra(Constant.ORDER_NUM_KEY, "");//订单id
                service2.putExtra(Constant.IS_DOC_TO_AUDIO, true);
                startService(service2);
                conn = new MyConn();
                bindService(service2, conn, BIND_AUTO_CREATE);//绑定服务
                Log.i("zq", "服务重启中");
        }
    }


    /**
     * 用于文档内容支持富文本显示图片
     */
    private void setRichTextContent(String docContent, TextView docContentText) {
        if (TextUtils.isEmpty(docContent)) {
            return;
        }
        // Images fit inside the view centred. Failed images show the placeholder drawable, sizing
        // goes through imageFixCallback, and taps reach imageClicked.
        RichText.from(docContent)
                .clickable(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        return getResources().getDrawable(R.drawable.richtext_placeholder);
                    }

                })
                .fix(imageFixCallback)
                .imageClick(this)
                .into(docContentText);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage) {
        // Runs on the main thread for each progress message from the service. Both values are
        // formatted by TimeUtils.formateDuration in whatever unit the service sends.
        allDuration = courseAudioMessage.getAllDuration();//获取音频播放总时长
        int currentDuration = courseAudioMessage.getCurrentDuration();//获取当前播放时长
        audioCurrentTime.setText(TimeUtils.formateDuration(currentDuration));
        audioTotalTime.setText(TimeUtils.formateDuration(allDuration));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceData(Message message) {
        // PLAYSTATE means playing, so the pause button shows. PAUSESTATE means stopped, so the play
        // button shows. Case PAUSESTATE also sets playerState to 1, so the next play press resumes
        // instead of starting over. Nothing in this class sets it back to 0.
        switch (message.what) {
            case Constant.PLAYSTATE://显示暂停按钮
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                break;
            case Constant.PAUSESTATE://显示播放按钮
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                playerState = 1;
                break;
        }
    }

    /**
     * It only stores the binder. onServiceDisconnected leaves audioService as it was.
     */
    private class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds only if the service's binder is an ImplCourseAudioPlayService.
            // Otherwise it throws ClassCastException.
            audioService = (ImplCourseAudioPlayService) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * 判断服务是否正在运行
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        // Asks ActivityManager for at most 100 running services and compares each class name with
        // serviceName. An empty list returns false at once.
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(100);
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
    public void unRegisterSomething() {
        // Teardown order: EventBus, binding, service, timer, phone listener, receiver, RichText.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //活动销毁停止服务 解绑服务
        if (audioService != null) {
            // A non-null audioService means the bind through conn completed, so conn is the
            // connection to release before stopService.
            unbindService(conn);
            Log.i("zq", "解绑服务");
        }
        stopService(new Intent(this, CourseAudioPlayService.class));
        Log.i("zq", "停止服务");
        // handlerTime is created in initView, so this teardown needs initView to have run.
        handlerTime.removeCallbacks(runnable);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // unregisterReceiver throws if the receiver is not registered, so this relies on
        // registerHeadsetPlugReceiver having run in initView.
        unregisterReceiver(headsetPlugReceiver);
        RichText.recycle();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String error) {

    }


    /**
     * The view binding calls this for the play, pause, back, feedback and share views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            case R.id.audio_play:
                // After a reported pause the service is asked to resume. Otherwise it is asked to
                // play, and both are skipped while no binder has arrived.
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
            case R.id.course_detail_directory_feedback_rbt:
                // The feedback page receives the same course and catalog ids that onStop reports.
                Bundle datas = new Bundle();
                datas.putInt(Constant.COURSEID, courseId);
                datas.putInt(Constant.CATALOG_ID, catalogId);
                Log.i("wtf", "courseId" + courseId);
                Log.i("wtf", "catalogId" + catalogId);
                startActivity(FeedBackActivity.class, datas);
                break;
            case R.id.course_detail_directory_share_rbt:
                // Sharing works only after a share message has come from the intent extra or the
                // sticky event.
                if (courseDetailToOtherMessage != null) {
                    BottomDialog mBottomDialog = new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl);
                    mBottomDialog.show(this, ShareDialog.NORMAL);
                }
                break;
        }
    }

    /**
     * As a sticky event, a message posted before this page registered is still delivered on
     * register. Only messages with what == TO_OTHER_SHARE are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailMessage) {
        if (courseDetailMessage.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = courseDetailMessage;
        }
    }

    /**
     * 用于富文本点击图片的回调
     */
    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // position indexes the URL list that RichText passes, and the chosen URL is sent to
        // ExamPhotoActivity under EXAM_PHOTOS.
        startShowBigPhoto(imageUrls.get(position));
    }

    private void startShowBigPhoto(String url) {
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, url);
        intent.setClass(this, ExamPhotoActivity.class);
        startActivity(intent);
    }

    /**
     * 耳机插拔接收广播
     */
    private void registerHeadsetPlugReceiver() {
        // 过滤器
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // One receiver handles three cases: audio becoming noisy, an outgoing call and a
        // phone-state change.
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, filter);
    }

    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Audio becoming noisy and an outgoing call both pause playback if the service is
            // bound.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
                //点击电话处理
            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                // Each phone-state broadcast removes the previous listener before registering a
                // new one, so at most one listener is active and unRegisterSomething can detach
                // it.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (phoneStateListener != null) {
                    tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
                tm.listen(phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        // Idle resumes and ringing pauses. Other states, such as an answered call,
                        // change nothing. Registering with LISTEN_CALL_STATE reports the current
                        // state right away, so an idle phone triggers callrePlayCourse just after
                        // each registration.
                        switch (state) {
                            case TelephonyManager.CALL_STATE_IDLE://电话无动作的时候
                                if (audioService != null) {
                                    audioService.callrePlayCourse();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_RINGING://电话响铃的时候
                                if (audioService != null) {
                                    audioService.callPauseCourse();
                                }
                                break;
                        }
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };
}

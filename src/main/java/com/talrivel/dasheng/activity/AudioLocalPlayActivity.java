/*
 * Plays downloaded course audio through LocalAudioPlayService while this screen shows progress and
 * controls. initData starts or binds the service and hands the starting URL to NSKUtils. NSKUtils
 * answers in nskLocalAudioResultUrl with a playable URL, which is passed to the service once the
 * binder has arrived. The service reports state and progress back over EventBus as Message and
 * CourseAudioMessage events, which switch buttons and move the seek bar. Previous, next, the
 * catalog popup and the service's own next signal all set index and go through fromIndex, which
 * looks up the matching downloaded entry and starts another resolution.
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
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.DownloadNewAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.course96k.Message.Cons;
import com.talrivel.dasheng.course96k.Message.DownloadMessage;
import com.talrivel.dasheng.entity.CourseAudioMessage;
import com.talrivel.dasheng.entity.DownloadedChildEntity;
import com.talrivel.dasheng.entity.DownloadedParentEntity;
import com.talrivel.dasheng.model.DownloadModel;
import com.talrivel.dasheng.service.ImplLocalAudioPlayService;
import com.talrivel.dasheng.service.LocalAudioPlayService;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NSKUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.TimeUtils;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.AudioLocalPlayDirPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioLocalPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, NSKUtils.NskLocalAudioResultUrlListener, AudioLocalPlayDirPop.OnDirItemClickLister {

    @BindView(R.id.local_audio_titleName)
    TextView localAudioTitleName;
    @BindView(R.id.audioplay_course_simg)
    SimpleDraweeView audioplayCourseSimg;
    @BindView(R.id.audioplay_course_name)
    TextView audioplayCourseName;
    @BindView(R.id.audioplay_playing_time)
    TextView audioplayPlayingTime;
    @BindView(R.id.audio_seek_bar)
    SeekBar audioSeekBar;
    @BindView(R.id.audioplay_all_time)
    TextView audioplayAllTime;
    @BindView(R.id.audioplay_loop)
    ImageView audioplayLoop;
    @BindView(R.id.audio_play_last)
    ImageView audioPlayLast;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play_next)
    ImageView audioPlayNext;
    @BindView(R.id.audioplay_single_loop)
    ImageView audioplaySingleLoop;
    @BindView(R.id.line)
    View line;
    /**
     * Stays null until onServiceConnected, so every call through it is guarded or retried.
     */
    private ImplLocalAudioPlayService audioService;
    private LocalAudioConnection localAudioConnection;
    private String courseId;
    private String courseName;
    private int parentIndex;
    private String playUrl;
    private AudioLocalPlayDirPop audioLocalPlayDirPop;
    private ArrayList<MultiItemEntity> downloadList;
    /**
     * 1 after the service reports PAUSESTATE and 0 after code 10; decides whether the play button
     * resumes or restarts.
     */
    private int playerState;
    private int allDuration;
    /**
     * parentIndex of the selected entry, compared with the entries' getParentIndex values in
     * fromIndex and wrapped by previous and next.
     */
    private int index;
    private String audioUrl;
    private Handler handler;
    private int userId;
    private int timeLength;
    private String vudioUrl;
    private PhoneStateListener phoneStateListener;

    /**
     * Adds one to timeLength and posts itself again 1000 ms later. It keeps counting seconds from
     * initData until unRegisterSomething removes the handler's callbacks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeLength++;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void initView() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerHeadsetPlugReceiver();
        audioSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Holds the URL chosen by the last match in fromIndex. fromIndex writes it only on a match, so
     * with no match it keeps the earlier value.
     */
    String nextUrl = "";

    @Override
    protected void initData() {
        // These stay disabled until the service reports PLAYSTATE, so previous, next and play do
        // nothing before a track is loaded.
        audioPlay.setEnabled(false);
        audioPlayLast.setEnabled(false);
        audioPlayNext.setEnabled(false);
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        localAudioTitleName.setText(courseName);
        String catalogName = getIntent().getStringExtra(Constant.CATALOG_NAME);
        audioplayCourseName.setText(catalogName);
        playUrl = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        // Starting index from the PARENT_INDEX extra, 0 when absent; later steps compare it with
        // parentIndex values.
        index = getIntent().getIntExtra(Constant.PARENT_INDEX, 0);
        String imgUrl = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, imgUrl));

        // Rows for this course name; top-level rows are parents whose children hold further
        // entries.
        downloadList = DownloadModel.getDownloadList(courseName);
        audioLocalPlayDirPop = new AudioLocalPlayDirPop(this, downloadList);
        audioLocalPlayDirPop.setOnDirItemClickLister(this);
        // The service is started only when it is not already running, and bound either way,
        // which creates localAudioConnection.
        boolean serviceWork = isServiceWork(this, LocalAudioPlayService.class.getName());
        if (!serviceWork) {
            startBackService();
        } else {
            localAudioConnection = new LocalAudioConnection();
            bindService(new Intent(this, LocalAudioPlayService.class), localAudioConnection, Service.BIND_AUTO_CREATE);
        }

        handler = new Handler();
        handler.postDelayed(runnable, 1000);

        // Resolution is asynchronous; the playable URL comes back in nskLocalAudioResultUrl.
        NSKUtils.getInstance().setNskLocalAudioResultUrlListener(this, playUrl);
    }

    private void startBackService() {
        Intent msgIntent = new Intent(this, LocalAudioPlayService.class);
        startService(msgIntent);
        localAudioConnection = new LocalAudioConnection();
        bindService(msgIntent, localAudioConnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * Because the subscription is sticky, a DownloadMessage posted before this screen registered
     * is still delivered, at registration time. The popup may not exist yet at that point, hence
     * the null check. Only DOWNLOAD_FINISH reloads the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage message) {
        int type = message.type;
        if (type == Cons.DOWNLOAD_FINISH) {
            downloadList = DownloadModel.getDownloadList(courseName);
            if (audioLocalPlayDirPop != null) {
                audioLocalPlayDirPop.setDirData(downloadList);
            }

        }
    }

    @Override
    public void nskLocalAudioResultUrl(String url) {
        vudioUrl = nextUrl;
        Log.i("zq", "解析后的音频地址" + url);
        // A null URL means NSKUtils could not resolve the file, so nothing is played and a toast
        // asks for a new download.
        if (url != null) {
            audioUrl = url;
            // audioService is assigned only in onServiceConnected, so the play call waits in
            // 1000 ms steps until it is set rather than running at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (audioService == null) {
                        handler.postDelayed(this, 1000);
                        return;
                    }
                    audioService.callPlayCourse(audioUrl);
                }
            }, 1000);
        } else {
            showShortToast("该下载文件已经损坏,请重新下载!");
        }

    }

    @OnClick({R.id.audio_play_title_back, R.id.audio_play_directory, R.id.audioplay_loop, R.id.audioplay_single_loop, R.id.audio_play_last, R.id.audio_play, R.id.audio_pause, R.id.audio_play_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_title_back:
                finish();
                break;
            case R.id.audio_play_directory:
                audioLocalPlayDirPop.showPopupWindow(line);
                break;
            case R.id.audioplay_loop:
                if (audioService != null) {
                    audioService.callListLoopCourse();
                }
                break;
            case R.id.audioplay_single_loop:
                if (audioService != null) {
                    audioService.callSingleLoopCourse();
                }
                break;
            case R.id.audio_play_last:
                // Both buttons stay off until the next PLAYSTATE event enables them again, which
                // blocks a second skip while the new track is still being resolved.
                audioPlayLast.setEnabled(false);
                audioPlayNext.setEnabled(false);
                playLastCourse();
                break;
            case R.id.audio_play:
                if (audioService == null) {
                    break;
                }
                // playerState 1 means the service last reported a pause, so the track resumes
                // where it stopped; otherwise audioUrl is started afresh.
                if (playerState == 1) {
                    audioService.callrePlayCourse();
                } else {
                    audioService.callPlayCourse(audioUrl);
                }
                break;
            case R.id.audio_pause:
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
                break;
            case R.id.audio_play_next:
                audioPlayLast.setEnabled(false);
                audioPlayNext.setEnabled(false);
                playNextCourse();
                break;
        }
    }

    @Override
    public void onDirItemClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String chapterId, String catalogId, String imgUrl, boolean typeVideoAudio) {
        this.index = index;
        Log.i("zqzq", "点击目录索引" + index);
        // Plays the item when it carries audio, either because typeVideoAudio is true or because
        // it is not a video; a plain video only gets a toast.
        if (typeVideoAudio || !isVideo) {
            audioplayCourseName.setText(catalogName);
            fromIndex();
        } else {
            showShortToast("该视频没有可以播放的音频内容");
        }

    }

    private void playLastCourse() {
        // Wraps round: with 5 rows in downloadList, index 0 becomes 4.
        if (index <= 0) {
            index = downloadList.size() - 1;
        } else {
            index--;
        }
        Log.i("zq", "上一首课程" + index);
        fromIndex();
    }

    private void playNextCourse() {
        // Wraps round: with 5 rows, index 4 becomes 0. The bound is the number of top-level rows,
        // not the number of children.
        if (index >= downloadList.size() - 1) {
            index = 0;
        } else {
            index++;
        }
        Log.i("zq", "下一首课程" + index);
        fromIndex();
    }

    private void fromIndex() {
        // Reloads the list so the lookup sees the current files. Every parent row and every child
        // under it is checked for a parentIndex equal to index, and if several match, the last one
        // checked sets nextUrl.
        downloadList = DownloadModel.getDownloadList(courseName);
        for (MultiItemEntity multiItemEntity : downloadList) {
            // TYPE_DOWNLOADED_PARENT rows are DownloadedParentEntity. Children are reached only
            // through getSubItems.
            if (multiItemEntity.getItemType() != DownloadNewAdapter.TYPE_DOWNLOADED_PARENT) {
                continue;
            }
            DownloadedParentEntity item = (DownloadedParentEntity) multiItemEntity;
            if (item.getParentIndex() == index) {
                nextUrl = item.getUrl();
                resetUi();
                item.setClick(true);
                audioplayCourseName.setText(item.getCatalogName());
                audioLocalPlayDirPop.setDirData(downloadList);
            }
            List<DownloadedChildEntity> subItems = item.getSubItems();
            for (DownloadedChildEntity downloadedText : subItems) {
                if (downloadedText.getParentIndex() == index) {
                    nextUrl = downloadedText.getUrl();
                    resetUi();
                    downloadedText.setClick(true);
                    audioplayCourseName.setText(downloadedText.getCatalogName());
                    audioLocalPlayDirPop.setDirData(downloadList);
                }
            }
        }
        // An empty nextUrl means no entry has matched since the screen opened.
        if (TextUtils.isEmpty(nextUrl)) {
            showShortToast("没有可以播放的课程");

        } else {
            // The resolved URL arrives in nskLocalAudioResultUrl, which starts playback.
            NSKUtils.getInstance().setNskLocalAudioResultUrlListener(this, nextUrl);
        }
    }

    private void resetUi() {
        // Loads the list again and clears the click flag on each parent row and every child under
        // it.
        downloadList = DownloadModel.getDownloadList(courseName);
        for (MultiItemEntity multiItemEntity : downloadList) {
            if (multiItemEntity.getItemType() != DownloadNewAdapter.TYPE_DOWNLOADED_PARENT) {
                continue;
            }
            DownloadedParentEntity item = (DownloadedParentEntity) multiItemEntity;
            item.setClick(false);
            List<DownloadedChildEntity> subItems = item.getSubItems();
            for (DownloadedChildEntity downloadedText : subItems) {
                downloadedText.setClick(false);
            }
        }
    }

    /**
     * service--->activity
     * 得到当前播放状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocalAudioServiceData(Message msg) {
        // Service codes: PLAYSTATE enables controls and shows pause; PAUSESTATE shows play and
        // marks paused; 10 clears that mark; UPDATE_OFFLINE_COURSENAMENEXT advances; AUDIO_LOOP_YES
        // and AUDIO_LOOP_NO swap the loop buttons.
        int what = msg.what;
        switch (what) {
            case Constant.PLAYSTATE:
                audioPlay.setEnabled(true);
                audioPlayLast.setEnabled(true);
                audioPlayNext.setEnabled(true);
                // Only one of play and pause is visible at a time: PLAYSTATE shows pause and
                // PAUSESTATE shows play.
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                break;
            case Constant.PAUSESTATE:
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                playerState = 1;
                break;
            case 10:
                playerState = 0;
                break;
            case Constant.UPDATE_OFFLINE_COURSENAMENEXT:
                // The service's next signal uses the same wrap-around as the next button, so the
                // last entry is followed by the first.
                playNextCourse();
                Log.i("zq", "收到下一首消息" + index);
                break;
            case Constant.AUDIO_LOOP_YES:
                audioplayLoop.setVisibility(View.GONE);
                audioplaySingleLoop.setVisibility(View.VISIBLE);
                break;
            case Constant.AUDIO_LOOP_NO:
                audioplayLoop.setVisibility(View.VISIBLE);
                audioplaySingleLoop.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * service--->activity
     * 得到播放进度---总时间以及当前播放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage msg) {
        allDuration = msg.getAllDuration();
        int duration = msg.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(duration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        // The seek bar's maximum is the total duration, so progress is in the service's own units
        // and can be sent back unchanged. For example, 60000 of 180000 puts the thumb one third
        // along.
        audioSeekBar.setMax(allDuration);
        audioSeekBar.setProgress(duration);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking only on release sends one seek per drag instead of one per progress change.
        if (audioService != null) {
            audioService.callSeekToPosition(seekBar.getProgress());
        }
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removing every callback stops the runnable and any pending play retry from
        // nskLocalAudioResultUrl, which would otherwise keep posting itself.
        handler.removeCallbacksAndMessages(null);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Stops the service as well as unbinding, so playback does not outlive this screen.
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        stopService(intent);
        // Unbinds the connection created in initData.
        unbindService(localAudioConnection);
        // Pairs with registerHeadsetPlugReceiver in initView.
        unregisterReceiver(headsetPlugReceiver);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_local_play;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    private class LocalAudioConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to ImplLocalAudioPlayService. From this point the audioService
            // null checks elsewhere pass, and the waiting play retry fires.
            audioService = (ImplLocalAudioPlayService) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * 判断听视频时候耳机是否插入
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unplugging headphones or dialing out pauses playback. A phone-state change installs
            // a PhoneStateListener, created on first use and kept, so that later ringing pauses
            // and a return to idle resumes.
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                //移除耳机
                if (audioService != null) {
                    audioService.callPauseCourse();
                }

            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                /* 拨出电话*/
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                /* 来电*/
                TelephonyManager tManager = ((TelephonyManager) context.getSystemService(Service.TELEPHONY_SERVICE));
                if (phoneStateListener == null) {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        switch (state) {
                            case TelephonyManager.CALL_STATE_RINGING://响铃
                                if (audioService != null) {
                                    audioService.callPauseCourse();
                                }
                                break;
                            // Idle resumes through callrePlayCourse, the same call the play button
                            // uses after a pause.
                            case TelephonyManager.CALL_STATE_IDLE://挂断
                                if (audioService != null) {
                                    audioService.callrePlayCourse();
                                }
                                break;
                        }
                    }
                };
                }
                tManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    /**
     * 接听电话或者拔插耳机时候的接受广播
     */
    private void registerHeadsetPlugReceiver() {
        // 拔出耳机广播
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // One receiver covers all three actions.
        registerReceiver(headsetPlugReceiver, filter);
    }

    /**
     * 查看服务是否存活
     *
     * @param mContext
     * @param className 判断的服务名字
     * @return true 在运行 false 不在运行
     */
    public boolean isServiceWork(Context mContext, String className) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks up to 100 running services and compares each class name exactly with className;
        // an empty result returns false at once.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(className)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

}

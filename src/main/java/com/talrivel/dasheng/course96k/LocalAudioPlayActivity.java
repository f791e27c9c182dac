/*
 * Plays downloaded course audio through a started and bound background service, with the playlist
 * and the directory dialog built from the local download database. initView loads the catalog rows
 * and the non-catalog rows with greenDAO. generateData turns them into the adapter's tree and into
 * the flat playList, which previous, next, directory taps and MoveNextEvent all step through by
 * playPosition. Each step asks MediaServer to prepare a local file under Const96k.DOWNLOAD_PATH
 * and, once it is prepared, hands the returned url to audioService. The service is started and
 * bound only on the first nskLocalResultUrl call, and audioService stays null until MyConn
 * connects. Progress and play state arrive as EventBus events on the main thread, and
 * unRegisterSomething undoes the EventBus, receiver and phone-listener registrations and stops the
 * service.
 */
package com.talrivel.dasheng.course96k;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.koo96.sdk.MediaServer;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.DownloadedPlayerListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.course96k.download.entity.DownloadLv0ItemInfo;
import com.talrivel.dasheng.course96k.download.entity.DownloadLv1ItemInfo;
import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.dasheng.course96k.download.entity.PlayListInfo;
import com.talrivel.dasheng.course96k.download.greendao.DaoSession;
import com.talrivel.dasheng.course96k.download.greendao.GreenDaoManager;
import com.talrivel.dasheng.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.dasheng.course96k.video.Const96k;
import com.talrivel.dasheng.entity.CourseAudioMessage;
import com.talrivel.dasheng.service.ImplLocalAudioPlayService;
import com.talrivel.dasheng.service.LocalAudioPlayService;
import com.talrivel.dasheng.util.AnimationUtils;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.TimeUtils;
import com.talrivel.dasheng.util.UriUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LocalAudioPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * initView and the click handler use these views directly, so they have to be bound before
     * initView runs.
     */
    ImageView audioPlayTitleBack;
    SimpleDraweeView audioplayCourseSimg;
    ImageView audioplayLoop;
    TextView audioplayCourseName;
    SeekBar audioSeekBar;
    /**
     * getAudioServiceMsg fills these two with formatted current and total durations.
     */
    TextView audioplayPlayingTime, audioplayAllTime;
    ImageView audioPlayLast;
    ImageView audioPlay;
    ImageView audioPlayNext;
    ImageView audioPlayDirectory;
    /**
     * getAudioServiceData toggles this view and audioPlay in opposite directions, so only one of
     * them shows at a time.
     */
    ImageView audioPause;
    /**
     * 尝试首次启动
     */
    private boolean isFirst = true;

    /**
     * 课程音频url
     */
    private String audioUrl;

    /**
     * 服务连接对象
     */
    private MyConn conn;

    /**
     * 后台服务
     */
    ImplLocalAudioPlayService audioService;

    /**
     * 课程总时长
     */
    private int allDuration;

    /**
     * 课程当前时长
     */
    private int videoDuration;

    /**
     * 头戴式耳机监听
     */
    private BroadcastReceiver headsetPlugReceiver;
    /**
     * Holds the most recent call-state listener so that it can be unsubscribed both on the next
     * phone-state broadcast and in unRegisterSomething. It is null until the first phone-state
     * broadcast arrives.
     */
    private PhoneStateListener phoneStateListener;

    /**
     * 视频转音频code
     */
    private String videoToAudioCode;
    /**
     * 播放器列表弹窗
     */
    LinearLayout playerListDialog;
    /**
     * 播放器列表
     */
    RecyclerView playerList;
    /**
     * 弹窗关闭按钮
     */
    ImageView dialogColse;

    private DownloadedPlayerListAdapter adapter;

    /**
     * 父类数据
     */
    private List<OwnDownloadInfo> ownDownloadInfoListLv0;

    /**
     * Index into playList of the chosen entry, starting from the intent extra "playPosition" or -1
     * when that extra is absent. Every navigation path changes it before the asynchronous prepare.
     * The prepare callbacks read it when they fire, so the name they show follows its value at
     * that moment.
     */
    int playPosition;

    /**
     * 所有视频
     */
    List<PlayListInfo> playList = new ArrayList<>();

    /**
     * 子类数据
     */
    private List<OwnDownloadInfo> ownDownloadInfoListLv1;

    /**
     * Yields one row per distinct catalog name, whatever the IsCatalog flag. In SQLite the other
     * columns of a grouped row without an aggregate come from an arbitrary row of that group.
     */
    private static final String SQL_DISTINCT_Id = "select *  from " + "OWN_DOWNLOAD_INFO" +
            " group by " + OwnDownloadInfoDao.Properties.CatalogName.columnName;

    /**
     * Starts false, so the first tap on the loop button posts LoopPlayEvent(true).
     */
    private boolean isLoop;

    /**
     * The receiver is built once here, so registerHeadsetPlugReceiver and unRegisterSomething work
     * on the same instance.
     */
    public LocalAudioPlayActivity() {
        headsetPlugReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // 拔出耳机
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                    // 去电
                }
                // 来电
                else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Service.TELEPHONY_SERVICE);
                    // LISTEN_NONE unsubscribes the previous listener before the new one is added,
                    // so repeated phone-state broadcasts never leave several call-state listeners
                    // registered at once.
                    if (phoneStateListener != null) {
                        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    }
                    PhoneStateListener listener = new PhoneStateListener() {
                        @Override
                        public void onCallStateChanged(int state,
                                                       String incomingNumber) {
                            super.onCallStateChanged(state, incomingNumber);
                            // 通话状态
                            switch (state) {
                                case TelephonyManager.CALL_STATE_OFFHOOK:
                                    Log.i("yoyo", "童话中");
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
                    // Every phone-state broadcast replaces the listener registered with
                    // TelephonyManager.
                    phoneStateListener = listener;
                    tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
        };
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_audio_play);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_audio_play;
    }


    @Override
    protected void reloadActivity() {

    }


    @Override
    protected void initView() {
        // EventBus throws when an already registered subscriber registers again, so the check lets
        // initView run more than once without failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        registerHeadsetPlugReceiver();
        audioSeekBar.setOnSeekBarChangeListener(this);
        videoToAudioCode = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        // The default of 0 is passed on to the service as the start position when the intent
        // carries no duration.
        videoDuration = getIntent().getIntExtra(Constant.COURSE_CURRENT_DURATION_KEY, 0);
        audioplayCourseName.setText(getIntent().getStringExtra(Constant.COURSE_NAME));
        playPosition = getIntent().getIntExtra("playPosition", -1);
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, getIntent().getStringExtra(Constant.COURSE_IMAGE_URL)));

        // Both lists must be loaded before generateData, which reads both of them. Each
        // getNewSession call here opens its own session.
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        ownDownloadInfoListLv0 = downloadList(GreenDaoManager.getInstance().getNewSession(), SQL_DISTINCT_Id);
        ownDownloadInfoListLv1 = ownDownloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.IsCatalog.eq(false)).build().list();
        adapter = new DownloadedPlayerListAdapter(generateData());
        playerList.setAdapter(adapter);
        playerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Expanding every catalog shows the finished items under each one without a tap.
        adapter.expandAll();
        // The tapped entry is found in playList by its url and name, and playPosition is set one
        // before it, so the step below moves onto it. An entry not in playList advances one, like
        // the next button, and wraps from the last entry to 0.
        adapter.setOnPlayClickListener((resId, name) -> {
            for (int i = 0; i < playList.size(); i++) {
                if (TextUtils.equals(playList.get(i).getUrl(), resId) && TextUtils.equals(playList.get(i).getName(), name)) {
                    playPosition = i - 1;
                    break;
                }
            }
            // Same wrap-or-advance step as the next button. With 5 entries, a tap on index 2 sets
            // playPosition to 1, and the step then moves it to 2.
            if (playPosition == playList.size() - 1) {
                Log.e("wtf", "MoveNextEvent:" + playPosition);
                playPosition = 0;
                MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener() {
                    @Override
                    public void onPrepared(String url) {
                        try {
                            audioplayCourseName.setText(playList.get(playPosition).getName());
                            // A failure in setting the name or in calling the service is only
                            // printed, and playPosition stays at the new index.
                            audioService.callPlayCourse(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPrepared(JSONObject jsonObject) {
                    }

                    @Override
                    public void onError() {
                        Log.e("wtf", "onError");
                    }
                });

            } else {
                Log.e("wtf", "MoveNextEvent:" + playPosition);
                playPosition += 1;
                MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener() {
                    @Override
                    public void onPrepared(String url) {
                        try {
                            audioplayCourseName.setText(playList.get(playPosition).getName());
                            audioService.callPlayCourse(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPrepared(JSONObject jsonObject) {
                    }

                    @Override
                    public void onError() {
                        Log.e("wtf", "onError");
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        Log.e("wtf", "videoToAudioCode:" + videoToAudioCode);
        Log.e("wtf", "audioplayCourseName:" + getIntent().getStringExtra(Constant.COURSE_NAME));
        Log.e("wtf", "play_position:" + playPosition);
    }

    /**
     * 音频播放页数据
     *
     * @param courseAudioMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage) {
        // The max is set before the progress because SeekBar clamps progress to its current max.
        // For example, a current value of 60 against a new total of 300 shows correctly even if
        // the previous track's total was shorter than 60.
        this.allDuration = courseAudioMessage.getAllDuration();
        int currentDuration = courseAudioMessage.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(currentDuration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        audioSeekBar.setMax(allDuration);
        audioSeekBar.setProgress(currentDuration);
    }

    /**
     * 启动后台播放音频连接service
     */
    private void startBackService() {
        // The same intent is used to start the service, which keeps it running apart from this
        // binding, and to bind to it, which delivers the binder to MyConn.
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
        intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, videoDuration);
        Bundle bundle = new Bundle();
        // The cast succeeds because playList is created as an ArrayList, which is Serializable, so
        // the service receives the whole list, catalog rows included.
        bundle.putSerializable(Constant.PLAY_LIST, (Serializable) playList);
        intent.putExtras(bundle);
        startService(intent);
        conn = new MyConn();
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * 服务连接
     */
    private class MyConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder itself is used as the control interface, so the service has to return an
            // ImplLocalAudioPlayService when bound. Any other binder type makes this cast throw
            // ClassCastException.
            audioService = (ImplLocalAudioPlayService) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // stopService matches by component, so a fresh intent without extras reaches the same
        // service that startBackService started.
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        stopService(intent);
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this relies on initView having run first.
        unregisterReceiver(headsetPlugReceiver);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Holds 0 or 1 only: 1 after a PAUSESTATE message, 0 at start and after message 10.
     */
    private int playerState = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceData(Message msg) {
        // PLAYSTATE means playing, PAUSESTATE means stopped and 10 means reset. playerState 1,
        // set only by PAUSESTATE, makes the play button resume instead of starting audioUrl again.
        switch (msg.what) {
            case Constant.PLAYSTATE: // 正在播放
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                break;
            case Constant.PAUSESTATE:// 停止播放
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                playerState = 1;
                break;
            case 10: // 复位
                playerState = 0;
                break;

            default:
                break;
        }
    }

    /**
     * 检测拔出耳机
     */
    private void registerHeadsetPlugReceiver() {
        // This string is the value of AudioManager.ACTION_AUDIO_BECOMING_NOISY, which onReceive
        // compares against. Phone-state broadcasts are delivered only if the app holds the
        // phone-state permission.
        IntentFilter intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }


    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String erro) {

    }

    @Override
    public void applyResult() {

    }

    /**
     * Runs on the main thread for each MoveNextEvent and applies the same wrap rule as the next
     * button: the last index goes to 0, and any other index goes up by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveNextEvent(MoveNextEvent event) {
        Log.e("wtf", "onMoveNextEvent");
        if (playPosition == playList.size() - 1) {
            Log.e("wtf", "MoveNextEvent:" + playPosition);
            playPosition = 0;
            MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener() {
                @Override
                public void onPrepared(String url) {
                    try {
                        audioplayCourseName.setText(playList.get(playPosition).getName());
                        audioService.callPlayCourse(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPrepared(JSONObject jsonObject) {
                }

                @Override
                public void onError() {
                    Log.e("wtf", "onError");
                }
            });

        } else {
            Log.e("wtf", "MoveNextEvent:" + playPosition);
            playPosition += 1;
            // This branch puts a "/" between DOWNLOAD_PATH and the url, while the other branches
            // here and in the click handler join the two strings directly.
            MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + "/" + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener() {
                @Override
                public void onPrepared(String url) {
                    try {
                        audioplayCourseName.setText(playList.get(playPosition).getName());
                        audioService.callPlayCourse(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPrepared(JSONObject jsonObject) {
                }

                @Override
                public void onError() {
                    Log.e("wtf", "onError");
                }
            });
        }
    }


    @OnClick({R.id.audio_play_title_back, R.id.audioplay_loop, R.id.audio_play_last, R.id.audio_play, R.id.audio_play_next, R.id.audio_play_directory, R.id.audio_pause,R.id.dialog_colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_title_back:
                finish();
                break;
            // Each tap flips isLoop, posts the new value as a LoopPlayEvent for whichever
            // subscriber handles it, and swaps the icon to match.
            case R.id.audioplay_loop:
                if (!isLoop) {
                    EventBus.getDefault().post(new LoopPlayEvent(true));
                    isLoop = true;
                    audioplayLoop.setBackground(ContextCompat.getDrawable(this, R.drawable.audioplay_lesson_loop));
                } else {
                    EventBus.getDefault().post(new LoopPlayEvent(false));
                    isLoop = false;
                    audioplayLoop.setBackground(ContextCompat.getDrawable(this, R.drawable.audioplay_lesson_list_loop));
                }
                break;
            case R.id.audio_play_last:
                // Going back from index 0 wraps to the last entry. For example, with 5 entries, 0
                // becomes 4 and 3 becomes 2.
                if (playPosition == 0) {
                    Log.e("wtf", "上一曲：" + playPosition);
                    playPosition = playList.size() - 1;
                    MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener() {
                        @Override
                        public void onPrepared(String url) {
                            try {
                                audioplayCourseName.setText(playList.get(playPosition).getName());
                                audioService.callPlayCourse(url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPrepared(JSONObject jsonObject) {
                        }

                        @Override
                        public void onError() {
                            Log.e("wtf", "onError");
                        }
                    });
                } else {
                    Log.e("wtf", "上一曲：" + playPosition);
                    playPosition -= 1;
                    MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener() {
                        @Override
                        public void onPrepared(String url) {
                            try {
                                audioplayCourseName.setText(playList.get(playPosition).getName());
                                audioService.callPlayCourse(url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPrepared(JSONObject jsonObject) {
                        }

                        @Override
                        public void onError() {
                            Log.e("wtf", "onError");
                        }
                    });
                }
                break;
            case R.id.audio_play:
                // audioUrl stays null until nskLocalResultUrl has been called at least once. Until
                // the service is connected, play and pause do nothing.
                if (audioService == null) {
                    break;
                }
                if (playerState == 1) {
                    audioService.callrePlayCourse();
                } else {
                    audioService.callPlayCourse(audioUrl);
                }
                break;
            case R.id.audio_play_next:
                // Going forward from the last index wraps to 0. For example, with 5 entries, 4
                // becomes 0 and 2 becomes 3. Index 0 is always the first catalog row, because
                // generateData adds each catalog row before its items.
                if (playPosition == playList.size() - 1) {
                    Log.e("wtf", "下一曲：" + playPosition);
                    playPosition = 0;
                    MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener() {
                        @Override
                        public void onPrepared(String url) {
                            try {
                                audioplayCourseName.setText(playList.get(playPosition).getName());
                                audioService.callPlayCourse(url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPrepared(JSONObject jsonObject) {
                        }

                        @Override
                        public void onError() {
                            Log.e("wtf", "onError");
                        }
                    });

                } else {
                    Log.e("wtf", "下一曲：" + playPosition);
                    playPosition += 1;
                    MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener() {
                        @Override
                        public void onPrepared(String url) {
                            try {
                                audioplayCourseName.setText(playList.get(playPosition).getName());
                                audioService.callPlayCourse(url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPrepared(JSONObject jsonObject) {
                        }

                        @Override
                        public void onError() {
                            Log.e("wtf", "onError");
                        }
                    });
                }
                break;
            case R.id.audio_play_directory:
                playerListDialog.setAnimation(AnimationUtils.moveInBottom());
                playerListDialog.setVisibility(View.VISIBLE);
                // Each opening installs a new vertical LinearLayoutManager in place of the one set
                // in initView.
                playerList.setLayoutManager(new LinearLayoutManager(this));
                break;
            case R.id.audio_pause:
                if (audioService != null)
                    audioService.callPauseCourse();
                break;
            case R.id.dialog_colse:
                // The panel is hidden before the exit animation is attached, so the animation set
                // here does not run on this close.
                playerListDialog.setVisibility(View.GONE);
                playerListDialog.setAnimation(AnimationUtils.moveOutBottom());
                break;
            default:
                break;
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag ends, not on every progress change, so dragging does not seek
        // repeatedly. Progress uses the same unit as the durations that getAudioServiceMsg puts on
        // the bar. Before the service is connected there is nothing to seek.
        if (audioService != null)
            audioService.callSeekToPosition(seekBar.getProgress());
    }

    /**
     * The first call stores url and starts and binds the service, which receives audioUrl as an
     * extra. isFirst then turns false, so the service is started only once. Later calls play url
     * directly through audioService, which has to be connected by then. Every call updates
     * audioUrl, which the play button uses when it is not resuming.
     */
    public void nskLocalResultUrl(String url) {

        audioUrl = url;
        if (isFirst) {
            startBackService();
            isFirst = false;
        } else {
            audioService.callPlayCourse(url);
        }
    }

    /**
     * Appends to playList without clearing it first. Each catalog row is added, followed by the
     * finished items from ownDownloadInfoListLv1 whose parent is that catalog. For example, with 2
     * catalog rows and 3 finished items, playList holds 2 + 3 = 5 entries. Indexes in playList
     * therefore count catalog rows too.
     */
    private ArrayList generateData() {
        // lv0List holds the catalog rows with their items attached as sub-items; it is the tree
        // the adapter shows, while playList is the flat order used for navigation.
        ArrayList lv0List = new ArrayList();
        for (int i = 0; i < ownDownloadInfoListLv0.size(); i++) {
            DownloadLv0ItemInfo lv0Info = new DownloadLv0ItemInfo();
            lv0Info.setName(ownDownloadInfoListLv0.get(i).getCatalogName());
            lv0Info.setType(ownDownloadInfoListLv0.get(i).getType());
            lv0Info.setUrl(ownDownloadInfoListLv0.get(i).getUrl());
            lv0Info.setId(ownDownloadInfoListLv0.get(i).getDownloadId());
            lv0Info.setStatus(ownDownloadInfoListLv0.get(i).getStatus());
            PlayListInfo lv0PlayInfo = new PlayListInfo();
            lv0PlayInfo.setUrl(ownDownloadInfoListLv0.get(i).getUrl());
            lv0PlayInfo.setName(ownDownloadInfoListLv0.get(i).getCatalogName());
            playList.add(lv0PlayInfo);

            for (int j = 0; j < ownDownloadInfoListLv1.size(); j++) {
                // Only finished items (status 4) of this catalog go into the list and into playList.
                if (ownDownloadInfoListLv1.get(j).getStatus() == 4
                        && TextUtils.equals(ownDownloadInfoListLv1.get(j).getParentName(), ownDownloadInfoListLv0.get(i).getCatalogName())) {
                    DownloadLv1ItemInfo lv1Info = new DownloadLv1ItemInfo();
                    lv1Info.setName(ownDownloadInfoListLv1.get(j).getCourseName());
                    lv1Info.setType(ownDownloadInfoListLv1.get(j).getType());
                    lv1Info.setUrl(ownDownloadInfoListLv1.get(j).getUrl());
                    lv1Info.setId(ownDownloadInfoListLv1.get(j).getDownloadId());
                    lv1Info.setStatus(ownDownloadInfoListLv1.get(j).getStatus());
                    lv0Info.addSubItem(lv1Info);
                    PlayListInfo lv1PlayInfo = new PlayListInfo();
                    lv1PlayInfo.setUrl(ownDownloadInfoListLv1.get(j).getUrl());
                    lv1PlayInfo.setName(ownDownloadInfoListLv1.get(j).getCourseName());
                    playList.add(lv1PlayInfo);
                }
            }

            // A catalog row is added to the tree even when none of its items is finished, and it
            // is then still an entry in playList.
            lv0List.add(lv0Info);

        }
        // These logs list every playList url in index order, which matches the indexes that
        // playPosition uses.
        Log.e("wtf", "playList_size:" + playList.size());
        for (int i = 0; i < playList.size(); i++) {
            Log.e("wtf", "playList:" + playList.get(i).getUrl());
        }
        return lv0List;
    }


    private List<OwnDownloadInfo> downloadList(DaoSession daoSession, String sql) {
        List<OwnDownloadInfo> ownDownloadInfoList = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading a row throws. An empty result makes
        // moveToFirst false and returns an empty list.
        try (Cursor cursor = daoSession.getDatabase().rawQuery(sql, null)) {
            if (cursor.moveToFirst()) {
                do {
                    String type = cursor.getString(cursor.getColumnIndex(OwnDownloadInfoDao.Properties.Type.columnName));
                    String url = cursor.getString(cursor.getColumnIndex(OwnDownloadInfoDao.Properties.Url.columnName));
                    String downloadId = cursor.getString(cursor.getColumnIndex(OwnDownloadInfoDao.Properties.DownloadId.columnName));
                    String catalogName = cursor.getString(cursor.getColumnIndex(OwnDownloadInfoDao.Properties.CatalogName.columnName));
                    // Only type, url, downloadId and catalogName are copied, so status and the
                    // other fields keep whatever a new OwnDownloadInfo holds. generateData passes
                    // that status on to each catalog row.
                    OwnDownloadInfo ownDownloadInfo = new OwnDownloadInfo();
                    ownDownloadInfo.setType(type);
                    ownDownloadInfo.setUrl(url);
                    ownDownloadInfo.setDownloadId(downloadId);
                    ownDownloadInfo.setCatalogName(catalogName);
                    ownDownloadInfoList.add(ownDownloadInfo);
                } while (cursor.moveToNext());
            }
        }
        return ownDownloadInfoList;
    }

    /**
     * Returns the rows whose CourseName equals name, read through a session of its own.
     */
    private List<OwnDownloadInfo> getNameList(String name) {
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        return ownDownloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.CourseName.eq(name)).build().list();
    }


}

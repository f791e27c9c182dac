/*
 * Plays a recorded session with the Gensee VODPlayer and keeps a seek bar, time labels, a
 * play/pause icon, a speed label, a video/document pair of fragments and chat and question tabs in
 * step with it. initView builds the views and fragments and asks playInfoIniter for the recording;
 * its onVodObject callback stores vodId, loads the first chat and question pages and starts play
 * with this activity as listener. Most player callbacks become messages on mHandler, whose switch
 * updates the controls, while taps reach onViewClicked and seek-bar drags reach the tracking
 * methods. Shared flags (VIEDOPAUSEPALY, isStop, isFinished, isplayFinish, isTouch) decide what
 * the next play tap or position report does, and both the handler and the tap code write them.
 */
package com.talrivel.dasheng.live.rtlive.adapter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gensee.common.GenseeConfig;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.media.PlaySpeed;
import com.gensee.media.VODPlayer;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.live.DemoConfig;
import com.talrivel.dasheng.live.DocFragment;
import com.talrivel.dasheng.live.rtlive.AbsVodInfoIniter;
import com.talrivel.dasheng.live.rtlive.ScreenUtil;
import com.talrivel.dasheng.live.rtlive.VideoFragment;
import com.talrivel.dasheng.live.rtlive.fragment.ChatLodFragement;
import com.talrivel.dasheng.live.rtlive.fragment.QuestionLodFragement;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:录播界面
 */
public class ReplayLiveActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, VODPlayer.OnVodPlayListener {
    /**
     * True while the document fragment sits in video_layout and the video fragment in ptt_layout;
     * the change button flips it. Being static, its value is shared by every instance of this
     * activity and outlives any one of them.
     */
    public static boolean isLiveShow = false;
    View view;
    /**
     * Set by onVodObject before play starts; the replay branch of the play tap and getQaHistory
     * paging both pass it back to the player or site.
     */
    public String vodId;

    /**
     * Values of Message.what sent to mHandler. The handler has cases for INIT, STOP, POSITION,
     * SEEK, ERROR, PAUSE and RESUME; VIDEOSIZE, PAGE and AUDIOLEVEL messages are sent but fall
     * through the switch with no effect.
     */
    interface MSG {
        int MSG_ON_INIT = 1;
        int MSG_ON_STOP = 2;
        int MSG_ON_POSITION = 3;
        int MSG_ON_VIDEOSIZE = 4;
        int MSG_ON_PAGE = 5;
        int MSG_ON_SEEK = 6;
        int MSG_ON_AUDIOLEVEL = 7;
        int MSG_ON_ERROR = 8;
        int MSG_ON_PAUSE = 9;
        int MSG_ON_RESUME = 10;
    }


    private Dialog dialog;
    /**
     * Whether playback was running when the exit dialog opened; the dialog's cancel button reads
     * it to decide between resuming and staying paused.
     */
    private boolean resumeOnCancel;
    private ImageView closeImage, fullImage, changeImage, playOrpause;
    private FrameLayout videoLayout, pttLayout;
    private TextView titleText;
    private String courseName;
    private VODPlayer mGSOLPlayer;
    /**
     * 0 means the next play/pause tap pauses; 1 means it resumes or replays. It becomes 1 on a
     * pause report, at the end position and in release, and returns to 0 only on a resume report.
     */
    private int VIEDOPAUSEPALY = 0;

    private SeekBar seekBar;
    private TextView playDuration;
    private TextView videoDuration;
    private RelativeLayout controlLayout;
    private TextView variable_butten;
    private static final int DURITME = 2000;
    /**
     * True from the moment a seek-bar drag starts; while set, position reports are dropped so the
     * thumb is not pulled back under the finger. Only a seek report or a stop clears it, so
     * positions stay suppressed until the player answers the seek.
     */
    private boolean isTouch = false;

    /**
     * Mirrors whether the icon shows the stopped state; showDiaLog reads it to set resumeOnCancel.
     */
    private boolean isStop;
    private LinearLayout lin;

    /**
     * Height of videoLayout saved by setFullDoc and given back by setWrapDoc; it stays 0 until
     * setFullDoc has run once.
     */
    int height;
    private RelativeLayout chatLayout, answerLayout;
    private View chatLine, answerLine;
    private ChatLodFragement chatLodFragement;
    private QuestionLodFragement questionLodFragement;
    private boolean isMoreChat;


    /**
     * Built with no explicit Looper, so it runs on the thread that constructs the activity, the
     * main thread; every branch touches views, which is why player callbacks post here instead of
     * changing them directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG.MSG_ON_STOP:
                    // isFinished makes a later play tap with VIEDOPAUSEPALY at 1 call play again
                    // instead of resume, because a stopped player has nothing to resume.
                    isFinished = true;
                    isTouch = false;
                    playOrpause.setImageResource(R.drawable.playstop_btn);
                    isStop = true;
                    break;
                case MSG.MSG_ON_INIT:
                    isFinished = false;
                    // Milliseconds, already reduced by 1000 in onInit: a 60000 ms recording gives
                    // a max of 59000 and the label getTime(59), "00:00:59".
                    final int duration1 = msg.getData().getInt("DURATION");
                    Log.e("xxxxxxx3", "" + duration1);
                    seekBar.setMax(duration1);
                    Log.i("xuad", "==================" + duration1);
                    videoDuration.setText(getTime(duration1 / 1000));
                    //播放
                    playOrpause.setImageResource(R.drawable.player_btn);
                    isStop = false;
                    break;
                case MSG.MSG_ON_POSITION:
                    if (isTouch) {
                        return;
                    }
                    // position updates fall through; seek updates apply even while touching
                case MSG.MSG_ON_SEEK:
                    // Reaching here means either a seek report or a position report taken while no
                    // drag was active, so the drag state can be cleared.
                    isTouch = false;
                    // The player passes an int position in milliseconds, boxed into obj by
                    // obtainMessage; the bar works in milliseconds and the label in whole seconds.
                    int position = (int) msg.obj;
                    seekBar.setProgress(position);
                    position = position / 1000;
                    playDuration.setText(getTime(position));
                    if (position == seekBar.getMax()) {
                        isFinished = true;
                        VIEDOPAUSEPALY = 1;
                        playOrpause.setImageResource(R.drawable.playstop_btn);
                        isStop = true;
                    }
                    break;
                case MSG.MSG_ON_ERROR:
                    // Codes 1 to 5 map to play, pause, resume, stop and seek failures; any other
                    // code shows nothing.
                    switch ((int) msg.obj) {
                        case 1:
                            Toast.makeText(getApplicationContext(), "播放失败", DURITME).show();
                            break;
                        case 2:
                            Toast.makeText(getApplicationContext(), "暂停失败", DURITME).show();
                            break;
                        case 3:
                            Toast.makeText(getApplicationContext(), "恢复失败", DURITME).show();
                            break;
                        case 4:
                            Toast.makeText(getApplicationContext(), "停止失败", DURITME).show();
                            break;
                        case 5:
                            Toast.makeText(getApplicationContext(), "进度变化失败", DURITME).show();
                            break;
                    }
                    break;
                case MSG.MSG_ON_PAUSE:
                    VIEDOPAUSEPALY = 1;
                    playOrpause.setImageResource(R.drawable.playstop_btn);
                    isStop = true;
                    break;
                case MSG.MSG_ON_RESUME:
                    VIEDOPAUSEPALY = 0;
                    playOrpause.setImageResource(R.drawable.player_btn);
                    isStop = false;
                    break;
            }
        }
    };
    /**
     * Bound to this activity and mHandler; getVodObject starts the lookup with the init parameters
     * and the overridden callbacks receive the recording id and the history pages. Its vodSite is
     * also used directly by getQaHistory for later question pages.
     */
    public AbsVodInfoIniter playInfoIniter = new AbsVodInfoIniter(this, mHandler) {
        @Override
        public void getVodObject(InitParam initParameter) {
            super.getVodObject(initParameter);
        }

        @Override
        public void onVodObject(String vodId) {
            // Stored before anything else because the play call below and later replays and
            // question paging all need it.
            ReplayLiveActivity.this.vodId = vodId;
            Log.i("lala", vodId + "--------");
            // Both fragments hold the same player; display() is called once the recording is known
            // and again after every container swap.
            videoFragment.display();
            docFragment.display();
            // Page 1 of chat and of questions; further question pages are requested only through
            // getQaHistory.
            vodSite.getChatHistory(vodId, 1);
            vodSite.getQaHistory(vodId, 1);
            // From here the player reports to the OnVodPlayListener methods of this activity,
            // starting with onInit.
            mGSOLPlayer.play(vodId, ReplayLiveActivity.this, "", false);
        }

        @Override
        public void onChatHistory(String subject, List<ChatMsg> list,
                                  int total, boolean isOver) {
            // Empty pages are skipped; non-empty ones are appended to chatList in arrival order.
            if (list.size() > 0) {
                chatList.addAll(list);
                Log.i("xuxu", list.toString());
            }
        }

        @Override
        public void onQaHistory(String subject, List<QAMsg> list, int total, boolean more) {
            // Each non-empty page is passed to the question list; whether more pages follow is
            // kept even for an empty page, and getQaHistory asks for one only then.
            if (list.size() > 0) {
                questionLodFragement.setChatlistData(list);
            }
            isMoreQuestoin = more;
        }
    };


    /**
     * Taken once when the activity is constructed and used for the initial fragment adds and the
     * chat/question tab switches.
     */
    private FragmentManager manager = getSupportFragmentManager();
    private boolean isplayFinish;
    /**
     * Set when the player reports a stop and cleared when it reports init, so it says whether a
     * new play call is needed instead of resume.
     */
    private boolean isFinished = false;
    private List<ChatMsg> chatList = new ArrayList<>();
    private List<QAMsg> qQList = new ArrayList<>();

    /**
     * Current speed; switchSpeed steps it through a fixed cycle and the label shows the matching
     * factor.
     */
    private PlaySpeed ps = PlaySpeed.SPEED_NORMAL;

    /**
     * 隐藏播放控制栏
     */
    private Runnable mHideBottomCallback = new Runnable() {

        @Override
        public void run() {
            // Posted 5000 ms after a tap on video_layout shows the controls; the next tap and
            // onDestroy remove it so it neither stacks nor runs after the activity is gone.
            controlLayout.setVisibility(View.INVISIBLE);
        }
    };

    private int speedItem = 0;

    /**
     * Seconds to HH:MM:SS. For 3725: 3725/3600 = 1 hour, 3725%3600 = 125, 125/60 = 2 minutes,
     * 125%60 = 5 seconds, giving "01:02:05". Hours are not capped, so 360000 seconds gives
     * "100:00:00", since %02d only pads and never cuts.
     */
    private String getTime(int time) {
        return String.format("%02d", time / 3600) + ":" + String.format("%02d", time % 3600 / 60) + ":" + String.format("%02d", time % 3600 % 60);
    }

    /**
     * Order matters: views are looked up before setScreenOrientation, which sizes controlLayout
     * and videoLayout and sets fullImage's background.
     */
    @Override
    public void initView() {
        courseName = getIntent().getStringExtra("course");
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(courseName);
        closeImage = (ImageView) findViewById(R.id.close);
        fullImage = (ImageView) findViewById(R.id.full);
        changeImage = (ImageView) findViewById(R.id.change);
        videoLayout = (FrameLayout) findViewById(R.id.video_layout);

        pttLayout = (FrameLayout) findViewById(R.id.frag_live_window);
        playOrpause = (ImageView) findViewById(R.id.playOrpause);
        seekBar = (SeekBar) findViewById(R.id.skbProgress);
        playDuration = (TextView) findViewById(R.id.playDuration);
        videoDuration = (TextView) findViewById(R.id.videoDuration);
        controlLayout = (RelativeLayout) findViewById(R.id.control_layout);
        variable_butten = (TextView) findViewById(R.id.variable_butten);
        lin = (LinearLayout) findViewById(R.id.lin);


        chatLine = findViewById(R.id.chat_line);
        chatLine.setVisibility(View.VISIBLE);
        answerLine = findViewById(R.id.answer_line);
        answerLine.setVisibility(View.GONE);
        chatLayout = (RelativeLayout) findViewById(R.id.chat_layout);
        answerLayout = (RelativeLayout) findViewById(R.id.answer_layout);

        setScreenOrientation(0);

        // The lookup starts before mGSOLPlayer and both display fragments are assigned just below;
        // onVodObject uses all three, so it relies on them existing by the time the callback runs.
        playInfoIniter.getVodObject(DemoConfig.getIns().getInitParam());
        mGSOLPlayer = new VODPlayer();
        videoFragment = new VideoFragment(mGSOLPlayer);
        docFragment = new DocFragment(mGSOLPlayer);
        // Video goes into video_layout and the document into ptt_layout, the state isLiveShow
        // false describes.
        manager.beginTransaction().add(R.id.video_layout, videoFragment).commit();
        manager.beginTransaction().add(R.id.ptt_layout, docFragment).commit();
        variable_butten.setText("1.0X");
        chatLodFragement = new ChatLodFragement(this);
        questionLodFragement = new QuestionLodFragement(this);
        // Both list fragments share fragment_layout, and the show/hide below leaves the chat tab
        // visible, matching the chat underline shown and the answer underline hidden above.
        manager.beginTransaction().add(R.id.fragment_layout, chatLodFragement).commit();
        manager.beginTransaction().add(R.id.fragment_layout, questionLodFragement).commit();
        //添加隐藏Frangment
        manager.beginTransaction().show(chatLodFragement).hide(questionLodFragement).commit();

        // Only the seek-bar listener is set here; taps on the other views are handled by
        // onViewClicked.
        addOnClick();

    }

    /**
     * 视频播放和画笔fragment
     */
    private VideoFragment videoFragment;
    private DocFragment docFragment;

    @Override
    public int getLayoutId() {
        // Besides naming the layout, this keeps the screen on during playback, asks Gensee to
        // deliver chat messages and registers the home-key receiver, so these run whenever the
        // layout id is requested.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GenseeConfig.isNeedChatMsg = true;

        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        return R.layout.activity_live_replay;
    }

    public void addOnClick() {
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Every branch runs inside one try block; any exception is logged by its message and the tap
     * is otherwise ignored.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.chat_layout://聊天广播
                    chatLine.setVisibility(View.VISIBLE);
                    answerLine.setVisibility(View.GONE);
                    manager.beginTransaction().hide(questionLodFragement).show(chatLodFragement).commit();
                    break;
                case R.id.answer_layout://问答
                    chatLine.setVisibility(View.GONE);
                    answerLine.setVisibility(View.VISIBLE);
                    manager.beginTransaction().hide(chatLodFragement).show(questionLodFragement).commit();
                    break;
                case R.id.close:
                    // Close in portrait pauses and asks whether to leave; in landscape it only
                    // returns to portrait.
                    if (screenOrientation == 0) {
                        mGSOLPlayer.pause();
                        playOrpause.setImageResource(R.drawable.playstop_btn);
                        showDiaLog();
                    } else if (screenOrientation == 1) {
                        setScreenOrientation(0);//竖屏
                    }
                    break;
                case R.id.full:
                    if (screenOrientation == 0) {
                        setScreenOrientation(1);//横屏
                    } else if (screenOrientation == 1) {
                        setScreenOrientation(0);//竖屏
                    }
                    break;
                case R.id.change:
                    // Both fragments are removed before being re-added because one fragment
                    // instance can't sit in two containers; executePendingTransactions after each
                    // step applies the removal or replace at once so the next replace sees it
                    // done.
                    getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager().beginTransaction().remove(docFragment).commit();
                    getSupportFragmentManager().beginTransaction().remove(videoFragment).commit();
                    if (isLiveShow) {
                        isLiveShow = false;
                        getSupportFragmentManager().executePendingTransactions();
                        getSupportFragmentManager().beginTransaction().replace(R.id.ptt_layout, docFragment).commitAllowingStateLoss();
                        getSupportFragmentManager().executePendingTransactions();
                        getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, videoFragment).commitAllowingStateLoss();
                        getSupportFragmentManager().executePendingTransactions();
                    } else {
                        // From the starting layout this puts the document into the large
                        // video_layout and the video into ptt_layout; the other branch puts them
                        // back.
                        isLiveShow = true;
                        getSupportFragmentManager().executePendingTransactions();
                        getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, docFragment).commitAllowingStateLoss();
                        getSupportFragmentManager().executePendingTransactions();
                        getSupportFragmentManager().beginTransaction().replace(R.id.ptt_layout, videoFragment).commitAllowingStateLoss();
                        getSupportFragmentManager().executePendingTransactions();
                    }
                    // Both fragments re-render after moving to their new containers.
                    videoFragment.display();
                    docFragment.display();
                    break;
                case R.id.video_layout:
                    if (controlLayout.getVisibility() == View.VISIBLE) {
                        controlLayout.setVisibility(View.INVISIBLE);
                        mHandler.removeCallbacks(mHideBottomCallback);
                    } else {
                        controlLayout.setVisibility(View.VISIBLE);
                        // Clearing the pending hide before posting a new one restarts the 5000 ms
                        // timer on each show instead of queuing several hides.
                        mHandler.removeCallbacks(mHideBottomCallback);
                        mHandler.postDelayed(mHideBottomCallback, 5000);
                    }
                    break;
                case R.id.playOrpause:
                    if (mGSOLPlayer == null) {
                        return;
                    }
                    // isplayFinish is set by onPosition when playback reaches the end; rewinding
                    // to 0 and forcing VIEDOPAUSEPALY to 1 makes this same tap take the
                    // resume/replay branch below.
                    if (isplayFinish) {
                        isplayFinish = false;
                        mGSOLPlayer.seekTo(0);
                        seekBar.setProgress(0);
                        VIEDOPAUSEPALY = 1;
                    }
                    // The icon and VIEDOPAUSEPALY are not changed here; they follow the player's
                    // pause and resume reports through mHandler.
                    if (VIEDOPAUSEPALY == 0) {
                        mGSOLPlayer.pause();
                    } else if (VIEDOPAUSEPALY == 1) {
                        if (isFinished) {
                            mGSOLPlayer.play(vodId, this, "", false);
                        } else {
                            mGSOLPlayer.resume();
                        }
                    }
                    break;
                case R.id.variable_butten:
                    switchSpeed();
                    break;
            }
        } catch (Exception e) {
            Log.i("lala", e.getMessage());
        }
    }

    /**
     * Cycles 1.0 to 1.5 to 2.0 to 3.0 to 4.0 and back to 1.0 on each tap, updating the label and
     * handing the new speed to the player.
     */
    private void switchSpeed() {
        switch (ps) {
            case SPEED_NORMAL:
                ps = PlaySpeed.SPEED_150;
                variable_butten.setText("1.5X");
                break;
            case SPEED_150:
                ps = PlaySpeed.SPEED_200;
                variable_butten.setText("2.0X");
                break;
            case SPEED_200:
                ps = PlaySpeed.SPEED_300;
                variable_butten.setText("3.0X");
                break;
            case SPEED_300:
                ps = PlaySpeed.SPEED_400;
                variable_butten.setText("4.0X");
                break;
            case SPEED_400:
                ps = PlaySpeed.SPEED_NORMAL;
                variable_butten.setText("1.0X");
                break;
        }
        mGSOLPlayer.setSpeed(ps, null);
        dialog.dismiss();
    }

    @Override
    public void onInit(int ret, boolean isVideoAvailable, int duration, List<DocInfo> docInfos) {


        // docInfos travel in obj, but the INIT case reads only the duration from the bundle.
        Message msg = new Message();
        msg.what = MSG.MSG_ON_INIT;
        msg.obj = docInfos;
        Bundle b = new Bundle();
        // One second is taken off the reported duration before it becomes the seek bar's max:
        // 60000 ms becomes 59000.
        b.putInt("DURATION", duration - 1000);
        msg.setData(b);
        mHandler.sendMessage(msg);

        Log.i("xuad", "===duration==============" + duration);
    }

    @Override
    public void onPlayStop() {
        Log.i("xuad", "onPlayStop--");
        // Handled as MSG_ON_STOP: marks the recording finished and shows the stopped icon.
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_STOP, 0));
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onLayoutSet(int layoutType, int countPerScreen) {
    }

    @Override
    public void onPosition(int position) {
        // Compares whole seconds, so with a max of 59000 a position of 59400 counts as the end (59
        // >= 59). Playback is parked at the max and paused, and isplayFinish makes the next play
        // tap start again from zero. The player calls this on its own thread, so the view and
        // the flags are changed on the UI thread.
        if (position / 1000 >= seekBar.getMax() / 1000) {
            runOnUiThread(() -> {
                mGSOLPlayer.seekTo(seekBar.getMax());
                mGSOLPlayer.pause();
                playOrpause.setImageResource(R.drawable.playstop_btn);
                isStop = true;
                isplayFinish = true;
            });
        }
        // Sent even after the end-of-play branch, so the bar and label still show the final
        // position unless a drag is active.
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_POSITION, position));
    }

    @Override
    public void onVideoSize(int width, int height, int angle) {
        Log.i("xuad", "onVideoSize--" + width);
        // MSG_ON_VIDEOSIZE has no case in mHandler, so after the log this has no effect; the page
        // and audio-level reports below behave the same.
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_VIDEOSIZE, 0));
    }

    @Override
    public void onPageSize(int docId, int docWidth, int docHeight) {
        Log.i("xuad", "onPageSize--" + docId);
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_PAGE, docId));
    }

    @Override
    public void onSeek(int position) {
        Log.i("xuad", "onSeek--" + position);
        // Unlike position reports, seek reports are applied even during a drag and clear isTouch.
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_SEEK, position));
    }

    @Override
    public void onAudioLevel(int level) {
        Log.i("xuad", "onAudioLevel--" + level);
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_AUDIOLEVEL, level));
    }

    @Override
    public void onError(int code) {
        Log.i("xuad", "onError--" + code);
        // The code is boxed into obj; mHandler shows a toast for codes 1 to 5.
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_ERROR, code));
    }


    @Override
    public void onPlayPause() {
        Log.i("xuad", "onPlayPause--");
        // The handler sets VIEDOPAUSEPALY to 1 and shows the stopped icon, so the next tap
        // resumes.
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_PAUSE, 0));
    }

    @Override
    public void onPlayResume() {
        Log.i("xuad", "onPlayResume--");
        // The handler sets VIEDOPAUSEPALY back to 0 and shows the playing icon; this is the only
        // path that returns it to 0.
        mHandler.sendMessage(mHandler.obtainMessage(MSG.MSG_ON_RESUME, 0));
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.i("xuad", "onStartTrackingTouch--");

        // From now on position reports are dropped until a seek or stop report clears the flag.
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.i("xuad", "onStopTrackingTouch--" + seekBar);
        // The playing icon is set right away; the actual state follows from the player's later
        // reports.
        playOrpause.setImageResource(R.drawable.player_btn);
        if (mGSOLPlayer != null) {
            // Progress is in milliseconds like the max. Released at 30000 with a max of 59000 it
            // seeks to 30000; released at the max it seeks to the max.
            if (seekBar.getProgress() < seekBar.getMax()) {
                int progress = seekBar.getProgress();
                mGSOLPlayer.seekTo(progress);
            } else if (seekBar.getProgress() >= seekBar.getMax()) {
                mGSOLPlayer.seekTo(seekBar.getMax());

            }
        }
    }


    @Override
    public void onBroadCastMsg(List<BroadCastMsg> list) {
    }

    @Override
    public void onRecordInfo(long playTime, long recorderStartTime,
                             long recorderEndTime) {
    }

    @Override
    public void onCaching(boolean isCaching) {

    }

    @Override
    public void onDocInfo(List<DocInfo> docInfos) {
    }

    @Override
    public void onChatCensor(String chatMsg, String context) {

    }

    /**
     * @param chatMsgs 聊天内容列表
     */
    @Override
    public void onChat(List<ChatMsg> chatMsgs) {
        Log.i("didi", "" + chatMsgs.size());
        // Live chat goes straight into the chat adapter's list, separate from chatList, on the UI
        // thread, as the player calls this on its own.
        runOnUiThread(() -> {
            // The adapter's own list grows by each live batch and the whole list is redrawn.
            chatLodFragement.lodChatAdapter.chatList.addAll(chatMsgs);
            chatLodFragement.lodChatAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    private void stopPlay() {
        Log.i("xuad", "stopPlay--");

        // Guards the case where the player was never created.
        if (mGSOLPlayer != null) {
            mGSOLPlayer.stop();
        }
    }

    /**
     * Stops, empties the bar by setting max 0 and sets VIEDOPAUSEPALY to 1, then releases the
     * player. The dialog's confirm button calls it before finish and onDestroy calls it again.
     */
    private void release() {
        stopPlay();
        seekBar.setMax(0);
        VIEDOPAUSEPALY = 1;

        if (mGSOLPlayer != null) {
            mGSOLPlayer.release();
        }
    }


    @Override
    public void onBackPressed() {
        // Same behaviour as the close button: portrait pauses and asks to leave, landscape returns
        // to portrait.
        if (screenOrientation == 0) {
            mGSOLPlayer.pause();
            playOrpause.setImageResource(R.drawable.playstop_btn);
            showDiaLog();
        } else if (screenOrientation == 1) {
            setScreenOrientation(0);//竖屏
        }
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending control-hide so it cannot touch views after destruction.
        mHandler.removeCallbacks(mHideBottomCallback);
        release();
    }

    public void showDiaLog() {
        // Read before the pause that close and back send is reported, which sets isStop.
        resumeOnCancel = !isStop;
        // The dialog and its listeners are built once and reused; the cancel listener reads
        // resumeOnCancel on each click, so a reused dialog still sees the value just set.
        if (dialog != null) {
            dialog.show();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show, null);
        //给dialog设置宽高等属性
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Two thirds of the display width, divided first: 1080 gives 360*2 = 720, 1000 gives 333*2
        // = 666.
        int width = wm.getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = width;
        view.setLayoutParams(params);
        dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(view);
        // Not cancelable, so only the confirm and cancel buttons close it.
        dialog.setCancelable(false);
        dialog.show();
        TextView dialogTextview = (TextView) view.findViewById(R.id.texttitles);
        dialogTextview.setText("是否退出观看 ?");
        LinearLayout dialog_linear_sure = (LinearLayout) view.findViewById(R.id.dialog_linear_sure);
        dialog_linear_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the player before finishing so playback stops at once.
                release();
                finish();
            }
        });
        LinearLayout dialog_linear_cancle = (LinearLayout) view.findViewById(R.id.dialog_linear_cancle);
        dialog_linear_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Close and back pause the player before opening this dialog; playback resumes
                // only if it was running when the dialog opened.
                if (!resumeOnCancel) {
                    playOrpause.setImageResource(R.drawable.playstop_btn);
                } else {
                    mGSOLPlayer.resume();
                    playOrpause.setImageResource(R.drawable.player_btn);
                    isStop = false;
                }

            }
        });
    }

    /**
     * 播放窗口屏幕方向
     **/
    private int screenOrientation;
    /**
     * Read from ScreenUtil on the first setPlayViewSize call and reused afterwards, so every later
     * portrait sizing uses the width measured then.
     */
    private int screenWidth;

    /**
     * Stores the mode first, since close, full and back read it to pick their branch, then sets
     * the full-screen icon, requests the orientation and resizes the play area.
     */
    public void setScreenOrientation(int screenType) {
        this.screenOrientation = screenType;
        switch (this.screenOrientation) {
            case 0://竖屏
                fullImage.setBackgroundResource(R.mipmap.full_srceen);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setPlayViewSize(0);
                break;
            case 1://横屏
                fullImage.setBackgroundResource(R.mipmap.small_srceen);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setPlayViewSize(1);
                break;
        }
    }

    @Override
    public void onBackPressedEvent() {
        showDiaLog();
    }

    private AudioManager audioManager; //音频管理器

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down returns true, including keys not listed, so none reach the default
        // handling from here. Back opens the exit dialog; volume keys change the music stream with
        // the system volume UI.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showDiaLog();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
        }
        return true;
    }

    /**
     * Listens for the system's close-dialogs broadcast, whose "reason" extra tells the home key
     * from the recent-apps key; only the home key pauses and shows the stopped icon.
     * TextUtils.equals gives false for a missing reason.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //表示按了home键,调用系统方法获取到了此事件,我们可以 后台的操作);
                    mGSOLPlayer.pause();
                    playOrpause.setImageResource(R.drawable.playstop_btn);
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示长安home键,调用系统方法获取到了此事件,我们可以 后台的操作
                }
            }
        }
    };

    /**
     * 设置屏幕比例
     **/
    public void setPlayViewSize(int i) {
        ViewGroup.LayoutParams controlLayoutParams = controlLayout.getLayoutParams();
        ViewGroup.LayoutParams videoLayoutParams = videoLayout.getLayoutParams();

        // The cached width is fetched only once, on the first call.
        if (screenWidth == 0)
            screenWidth = ScreenUtil.getInstance(this).getScreenWidth();

        switch (i) {
            case 0://竖屏
                full(false);
                controlLayoutParams.width = screenWidth;
                // Portrait keeps a 3:2 area: a 1080 px width gives a height of 720. Controls and
                // video get the same size so the controls cover the video.
                controlLayoutParams.height = controlLayoutParams.width * 2 / 3;
                videoLayoutParams.width = screenWidth;
                videoLayoutParams.height = controlLayoutParams.width * 2 / 3;
                break;
            case 1://横屏
                full(true);
                // Landscape lets both fill their parent, with full(true) hiding the status bar.
                controlLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                controlLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
        }
        controlLayout.setLayoutParams(controlLayoutParams);
        videoLayout.setLayoutParams(videoLayoutParams);
    }

    /**
     * Sets or clears FLAG_FULLSCREEN through the window attributes and toggles
     * FLAG_LAYOUT_NO_LIMITS so the layout may extend under the status bar area.
     */
    private void full(boolean enable) {
        if (enable) {
            //设置全屏参数
            WindowManager.LayoutParams lp = ReplayLiveActivity.this.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ReplayLiveActivity.this.getWindow().setAttributes(lp);
            //设置全屏后去除状态栏
            ReplayLiveActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            //设置非全屏参数
            WindowManager.LayoutParams attrs = ReplayLiveActivity.this.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ReplayLiveActivity.this.getWindow().setAttributes(attrs);
            //去除设置全屏后去除状态栏
            ReplayLiveActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 使画笔全屏
     **/
    public void setFullDoc() {
        // Saves the current height first so setWrapDoc can give it back, then collapses the video
        // area to 0. The cast needs videoLayout's parent to be a RelativeLayout.
        height = videoLayout.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        layoutParams.height = 0;
        videoLayout.setLayoutParams(layoutParams);
        // Logged before a layout pass, so this still prints the old height.
        Log.i("xuad", "videoLayout.getHeight()" + videoLayout.getHeight());
    }

    /**
     * 使画笔竖屏
     **/
    public void setWrapDoc() {
        // Shows lin, pins videoLayout to the top and restores the height saved by setFullDoc.
        lin.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.height = height;
        videoLayout.setLayoutParams(layoutParams);
    }

    /**
     * Starts false and is set from each question page's "more" flag, so paging stops once the last
     * page reports no more.
     */
    private boolean isMoreQuestoin;

    /**
     * 请求问答
     *
     * @param startPage
     */
    public void getQaHistory(int startPage) {
        // startPage is passed through unchanged with the vodId from onVodObject; no request is
        // made when no more pages were reported.
        if (isMoreQuestoin) {
            playInfoIniter.vodSite.getQaHistory(vodId, startPage);
        }
    }

    @Override
    public void exitLive() {
        // After the base class's handling, playback is paused and the stopped icon shown.
        super.exitLive();
        mGSOLPlayer.pause();
        playOrpause.setImageResource(R.drawable.playstop_btn);
    }

}

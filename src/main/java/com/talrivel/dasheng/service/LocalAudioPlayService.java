/*
 * Plays audio from a url in a service with IjkMediaPlayer and reports to subscribers through the
 * default EventBus. Callers drive it through AudioBinder. Play picks a player from a small pool
 * and prepares the source, the prepared listener starts playback and begins a once-per-second
 * progress post, and completion either replays the same url or posts a next-track code. Play,
 * pause and loop changes are posted as one shared Message whose what field carries the code. The
 * pool keeps ready players in one queue and used ones in a recycle queue, which are reset on an
 * executor thread and then returned.
 */
package com.talrivel.dasheng.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.talrivel.dasheng.entity.CourseAudioMessage;
import com.talrivel.dasheng.util.Constant;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LocalAudioPlayService extends Service implements MediaPlayer.OnBufferingUpdateListener, IjkMediaPlayer.OnNativeInvokeListener {
    /**
     * When true, completion prepares url again; listLoopCourse sets it, singleLoopCourse clears
     * it, and it starts as false.
     */
    private boolean isLoop;
    /**
     * The last url passed to playCourse, reused when playback loops on completion.
     */
    private String url;
    private CourseAudioMessage courseAudioMessage;
    /**
     * A single Message reused for every state post; only its what field changes.
     */
    private Message message;
    private IjkMediaPlayer player;
    /**
     * The player currently in use; it is null until the first playCourse.
     */
    private IjkMediaPlayer mMediaPlayer;
    /**
     * Message UPDATE_COURSE_PROGRESS drives the progress refresh once per second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Constant.UPDATE_COURSE_PROGRESS) {
                updateSeekBar();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // courseAudioMessage and message are created only here, so the service must be started as
        // well as bound before playback posts anything; START_STICKY asks the system to recreate
        // the service after it is killed.
        courseAudioMessage = new CourseAudioMessage();
        message = new Message();
        return START_STICKY;
    }

    /**
     * Records url first so the completion listener can replay it; the source is then set on
     * whichever player findAvailableMediaPlayer selects.
     */
    private void playCourse(String url) {
        this.url = url;
        // Pending handler messages with what 13 are dropped before switching players.
        if (handler.hasMessages(13)) {
            handler.removeMessages(13);
        }
        findAvailableMediaPlayer();
        mMediaPlayer.reset();
        // The source is set 500 ms later through a Handler on the calling thread's looper. A source
        // that can't be set is logged and not prepared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("zqlocal", "服务中开始播放:" + url);
                try {
                    mMediaPlayer.setDataSource(url);
                } catch (IOException e) {
                    Log.i("zqlocal", "服务中开始播放异常:" + e.getMessage());
                    e.printStackTrace();
                    return;
                }
                mMediaPlayer.prepareAsync();
            }
        }, 500);
    }

    private void pauseCourse() {
        mMediaPlayer.pause();
        // PAUSESTATE is posted after a pause and PLAYSTATE after a start.
        sendChangeAudioState(Constant.PAUSESTATE);
    }

    private void rePlayCourse() {
        mMediaPlayer.start();
        sendChangeAudioState(Constant.PLAYSTATE);
    }

    /**
     * The position goes to seekTo unchanged, in milliseconds for IjkMediaPlayer.
     */
    private void seekToPosition(int position) {
        mMediaPlayer.seekTo(position);
    }

    /**
     * 发送总时长和当前进度，并每秒刷新一次
     */
    private void updateSeekBar() {
        Log.i("zq", "updateSeekBar: -------更新进度条");
        // Duration and position are cast from long to int, and the same CourseAudioMessage object
        // is updated and posted each time.
        int duration = (int) mMediaPlayer.getDuration();
        int currentDuration = (int) mMediaPlayer.getCurrentPosition();
        courseAudioMessage.setAllDuration(duration);
        courseAudioMessage.setCurrentDuration(currentDuration);
        EventBus.getDefault().post(courseAudioMessage);
        // Schedules itself every 1000 ms until message UPDATE_COURSE_PROGRESS is removed.
        handler.sendEmptyMessageDelayed(Constant.UPDATE_COURSE_PROGRESS, 1000);
    }

    /**
     * Because message is shared, a subscriber that keeps it will later see whatever code was
     * posted last.
     */
    private void sendChangeAudioState(int state) {
        message.what = state;
        EventBus.getDefault().post(message);
    }

    private void listLoopCourse() {
        sendChangeAudioState(Constant.AUDIO_LOOP_YES);
        isLoop = true;
    }

    private void singleLoopCourse() {
        sendChangeAudioState(Constant.AUDIO_LOOP_NO);
        isLoop = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer.resetListeners();
        }
        handler.removeMessages(13);
        // The pooled players that are idle or waiting to be reset are released too, and the
        // resets not yet started are dropped.
        mExecutorService.shutdownNow();
        synchronized (mAvailableLocker) {
            for (IjkMediaPlayer pooled : mMediaPlayerQueue) pooled.release();
            for (IjkMediaPlayer pooled : mRecycleQueue) pooled.release();
        }
        Log.i("zq", "服务销毁并停止");
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * 媒体播放器的总数
     */
    private static final int MEDIA_PLAYER_NUM = 4;

    /**
     * Its threads only reset recycled players away from the calling thread, and up to
     * MEDIA_PLAYER_NUM resets can run at once.
     */
    private ExecutorService mExecutorService = Executors.newScheduledThreadPool(MEDIA_PLAYER_NUM);

    /**
     * Chooses the next player. A new one is built and queued when the two queues together hold
     * fewer than MEDIA_PLAYER_NUM players or no ready player is waiting; the player in use is not
     * counted. The current player moves to mRecycleQueue, a ready one is polled, and the recycled
     * one at the head of its queue is reset and queued on the executor. On the first call both
     * queues are empty, so a new player is made and taken. On the second call another is made, and
     * the first goes to recycle and then back to ready.
     */
    private void findAvailableMediaPlayer() {
        try {
            if (currentPlayerNumLegal() || mMediaPlayerQueue.isEmpty()) {
                IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // protocol_whitelist lists the protocols sources may be opened through, so both
                // file paths and network urls can be played.
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "crypto,file,http,https,tcp,tls,udp");
                mediaPlayer.setOnPreparedListener(mPreparedListener);
                mediaPlayer.setOnCompletionListener(mCompletionListener);
                mediaPlayer.setOnErrorListener(onerrorListener);
                mediaPlayer.setOnNativeInvokeListener(this);
                queueAvailableMediaPlayer(mediaPlayer);
            }
            if (mMediaPlayer != null) {
                synchronized (mAvailableLocker) {
                    mRecycleQueue.add(mMediaPlayer);
                }
            }
            synchronized (mAvailableLocker) {
                mMediaPlayer = mMediaPlayerQueue.poll();
            }
            if (mRecycleQueue.size() > 0)
                mExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        IjkMediaPlayer mediaPlayer;
                        synchronized (mAvailableLocker) {
                            mediaPlayer = mRecycleQueue.poll();
                        }
                        mediaPlayer.reset();
                        queueAvailableMediaPlayer(mediaPlayer);
                    }
                });
        } catch (Exception e) {
        }
    }

    /**
     * True while queued and recycling players together number fewer than 4; for example, 2 ready
     * plus 1 recycling is 3, so another may be made.
     */
    private boolean currentPlayerNumLegal() {
        synchronized (mAvailableLocker) {
            return MEDIA_PLAYER_NUM > (mMediaPlayerQueue.size() + mRecycleQueue.size());
        }
    }

    private void queueAvailableMediaPlayer(IjkMediaPlayer mediaPlayer) {
        synchronized (mAvailableLocker) {
            mMediaPlayerQueue.add(mediaPlayer);
        }
    }

    /**
     * Reset players ready to be taken by findAvailableMediaPlayer.
     */
    private Queue<IjkMediaPlayer> mMediaPlayerQueue = new ArrayDeque<>();
    /**
     * Players that were in use and wait for a reset on the executor before returning to
     * mMediaPlayerQueue.
     */
    private Queue<IjkMediaPlayer> mRecycleQueue = new ArrayDeque<>();
    /**
     * Lock for both queues, since resets run on executor threads while players are taken on the
     * caller's thread.
     */
    private final Object mAvailableLocker = new Object();

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public boolean onNativeInvoke(int what, Bundle args) {
        // Returns true for every native invoke event without looking at its arguments.
        return true;
    }

    private IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Playback starts as soon as the player is prepared. PLAYSTATE is posted and the
            // progress loop begins.
            mp.start();
            sendChangeAudioState(Constant.PLAYSTATE);
            updateSeekBar();
        }
    };
    private IMediaPlayer.OnErrorListener onerrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Logs what and extra and returns true to report the error as handled; no state is
            // posted to subscribers.
            Log.i("zqerror", "onError" + what + "----" + extra);
            return true;
        }
    };
    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // When isLoop is set, the same url is prepared again. Otherwise code
            // UPDATE_OFFLINE_COURSENAMENEXT is posted so a subscriber can move to the next track.
            if (isLoop) {
                playCourse(url);
            } else {
                //这里发送一个自动播放下一首的消息，音乐控制消息
                Log.i("zq", "播放完成,发送下一首的消息");
                sendChangeAudioState(Constant.UPDATE_OFFLINE_COURSENAMENEXT);
            }

        }
    };


    /**
     * Returned from onBind; each implemented call forwards to the service's matching private
     * method, and callSingleLoopCourse clears isLoop.
     */
    private class AudioBinder extends Binder implements ImplLocalAudioPlayService {

        @Override
        public void callPlayCourse(String url) {
            playCourse(url);
        }

        @Override
        public void callPauseCourse() {
            pauseCourse();
        }

        @Override
        public void callrePlayCourse() {
            rePlayCourse();
        }

        @Override
        public void callLastCourse() {

        }

        @Override
        public void callNextCourse() {

        }

        @Override
        public void callSeekToPosition(int position) {
            seekToPosition(position);
        }

        @Override
        public void callSeekToPositionPlay() {

        }

        @Override
        public void callSingleLoopCourse() {
            singleLoopCourse();
        }

        @Override
        public void callListLoopCourse() {
            listLoopCourse();
        }
    }
}

/*
 * A video and audio player view built on DWIjkMediaPlayer. It plays either an online source id,
 * authorised with an account id and key, or a local file path, and it draws frames onto a
 * TextureRenderView. Construction inflates the layout, adds the speed and quality menus, binds the
 * views and registers this object for all player, seek bar, click and touch events. A load goes
 * through setDataSource or setLocalDataSource, then prepare, then the asynchronous onPrepared
 * callback, which seeks to any saved resume position and calls start. Flags such as prepared,
 * retrying, isChangeQuality and continuePosition carry state between these callbacks, two
 * main-looper runnables drive the progress refresh and the controller auto-hide, and each state
 * change is reported to an optional OnPlayerListener.
 */
package com.peldetec.videomodule.player;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.PlayInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peldetec.videomodule.R;
import com.peldetec.videomodule.VideoSDKHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * @Description: 播放器视图
 */
public class PlayerView extends FrameLayout implements View.OnClickListener,
        TextureRenderView.Listener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener,
        SeekBar.OnSeekBarChangeListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener,
        View.OnTouchListener {

    /**
     * 更新间隔
     */
    private static final long UPDATE_INTERVAL = 1000L;
    /**
     * 控制面板可见时间间隔
     */
    private static final long VISIBILITY_INTERVAL = 5000L;
    /** Handler对象*/
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 默认播放速度
     */
    private float currentSpeed = 1.0f;
    /**
     * 默认视频质量
     */
    private int currentQuality = DWIjkMediaPlayer.NORMAL_DEFINITION;
    /**视图*/
    private TextureRenderView renderer;
    /**
     * Overlay holding the cover image and its play button; prepare hides it and completion shows
     * it again.
     */
    private FrameLayout coverLayout;
    /**
     * Bound in initView; audioCoverImage is the view the audio rotation animates, and
     * switchAudioImage passes the current position to the listener when clicked.
     */
    private ImageView coverImage, audioCoverImage, backImage, logoImage, switchAudioImage,
            playPauseImage, fullscreenImage, lockImage;
    /**
     * Spinner shown while buffering or switching quality and hidden when onInfo reports rendering
     * or buffer end.
     */
    private ProgressBar loadingView;
    /**
     * positionText and durationText use the mm:ss form from convertTimeString; speedText and
     * qualityText show the chosen menu item and are made visible only in full screen.
     */
    private TextView titleText, positionText, durationText, speedText, qualityText, errorText;
    /**
     * On a fresh load its max is set to the duration in milliseconds, so every progress value here
     * is a position in milliseconds.
     */
    private SeekBar seekBar;
    /**
     * Top and bottom panels are always shown or hidden together; playErrorLayout holds errorText
     * and the retry button.
     */
    private LinearLayout topController, bottomController, playErrorLayout;
    /**
     * 倍速菜单
     */
    private final PlayerMenuView<Float> speedMenu = new PlayerMenuView<>(getContext());
    /**
     * 视频质量菜单
     */
    private final PlayerMenuView<Integer> qualityMenu = new PlayerMenuView<>(getContext());
    /**
     * DW播放器对象
     */
    private DWIjkMediaPlayer player;

    /**控制逻辑*/
    /**
     * 播放器监听器
     */
    private OnPlayerListener listener;
    /**
     * 音频管理器
     */
    private final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    /**
     * 当前播放的视频资源id
     */
    private String currentSourceId = "";
    /**
     * 指定视频续播location
     */
    private long continuePosition = 0;
    /**
     * 是否显示返回按钮
     */
    private boolean backEnable = false;
    /**
     * 是否允许切换音频
     */
    private boolean audioEnable = true;
    /**视频是否正在重试*/
    private boolean retrying = false;
    /**
     * 当前视频流是否准备好可播放
     */
    private boolean prepared = false;
    /**
     * 当前视频是否正在切换清晰度
     */
    private boolean isChangeQuality = false;
    /**
     * 是否全屏
     */
    private boolean isFullScreen = false;
    /**
     * 控制面板是否可见
     */
    private boolean controllerIsVisible = false;
    /**
     * 控制面板是否被锁定
     */
    private boolean isLock = false;
    /**
     * 亮度、音量及滑动进度视图
     */
    private LinearLayout brightnessLayout, volumeLayout;
    /**
     * Popup bars for drag gestures: brightness shows the 0 to 1 value times 100, and volume gets
     * maxVolume as its max on each touch-down.
     */
    private ProgressBar brightness, volume;
    /**
     * Shows target time over total duration while a horizontal seek drag is in progress.
     */
    private TextView slideSeek;
    /**
     * Turns the raw touch stream from onTouch into single taps, which handle menus and the panel,
     * and double taps, which toggle play and pause.
     */
    private GestureDetector gestureDetector;

    /**
     * 用户是否正在拖动进度条，拖动时不自动更新进度
     */
    private boolean seekFromUser = false;
    /**
     * 是否由用户主动触发了暂停
     */
    private boolean pauseFromUser = false;
    /**
     * 是否允许快进
     */
    private boolean fastForwardEnable = true;

    /**播放器旋转动画**/
    private boolean isAnimationEnd = true;
    /**
     * Rotation of audioCoverImage built in initAnim; startAnim runs it only for audio playback.
     */
    private ObjectAnimator animation;
    /**标识音频播放类型*/
    private boolean audioType = false;

    /**是否本地播放*/
    private boolean localPlay = false;
    /**本地播放路径*/
    private String localPath = null;
    /**是否验证通过*/
    private boolean checkIsPass = true;
    //是否处于活动状态 (播放或缓冲)
    private boolean isActive = false;

    /**
     * Set through setAccountInfo; setDataSource refuses online loads unless both this and apiKey
     * are non-empty.
     */
    private String accountId = "";
    private String apiKey = "";
    //进度跟进更新
    private final Runnable updateRunnable = () -> updatePosition();
    //控制面板可见状态轮询
    private final Runnable visibilityRunnable = () -> hideController(true);
    // 滑动手势控制
    private boolean canMove = false;
    /**
     * Kind of the current drag, fixed on the first move past the dead zone and set back to
     * MOTION_NONE on ACTION_UP.
     */
    private int motionType = MOTION_NONE;
    /**
     * Captured on touch-down; a vertical drag starting in the left half of this width adjusts
     * brightness, and one starting in the right half adjusts volume.
     */
    private int viewWidth = 0;
    /**
     * Touch anchor, moved to the latest point after each applied step so that the next step is
     * measured from there.
     */
    private float startX = 0, startY = 0;
    /**
     * Seek change in milliseconds accumulated over one drag and applied on ACTION_UP.
     */
    private int seekOffset = 0;
    /**
     * Snapshots taken at touch-down; the seek preview and the final seek use these, not live
     * player values.
     */
    private long duration = 0;
    private long currentPosition = 0;
    /**
     * 当前亮度
     */
    private float currentBrightness = 0;
    /**
     * 当前音量
     */
    private int currentVolume = 0;

    /**
     * Values stored in motionType.
     */
    private static final int MOTION_NONE = -1;
    private static final int MOTION_SEEK = 0;
    private static final int MOTION_VOLUME = 1;
    private static final int MOTION_BRIGHTNESS = 2;


    /**
     * 最大音量
     */
    private final int maxVolume;

    /**
     * Field initializers run right after super(context), so the menus and audioManager already
     * have a valid context here; maxVolume is read from the music stream before create() builds
     * the views.
     */
    public PlayerView(Context context) {
        super(context);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        create();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        create();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        create();
    }

    /**
     * 窗口准备视图
     */
    private void create() {
        // Clickable and focusable so the view receives the full touch stream that onTouch forwards
        // to the gesture detector.
        setClickable(true);
        setFocusable(true);
        setBackgroundColor(Color.parseColor("#000000"));

        // 播放器布局
        LayoutInflater.from(getContext()).inflate(R.layout.player_view_layout, this, true);
        // The menus are added after inflation, so they are later FrameLayout children and draw
        // above the layout. initView must run before initPlayer because initAnim, called from
        // initPlayer, targets audioCoverImage.
        addSpeedMenu();
        addQualityMenu();
        initView();
        initPlayer();
    }

    /**
     * 初始化自定义视图元素
     */
    private void initView() {
        renderer = findViewById(R.id.player_renderer);
        coverLayout = findViewById(R.id.player_cover_layout);
        coverImage = findViewById(R.id.player_cover);
        audioCoverImage = findViewById(R.id.player_audio_cover);
        loadingView = findViewById(R.id.player_loading);
        backImage = findViewById(R.id.player_back);
        logoImage = findViewById(R.id.player_logo);
        titleText = findViewById(R.id.player_title);
        switchAudioImage = findViewById(R.id.player_switch_audio);
        playPauseImage = findViewById(R.id.player_play_pause);
        positionText = findViewById(R.id.player_position);
        seekBar = findViewById(R.id.player_seekbar);
        durationText = findViewById(R.id.player_duration);
        speedText = findViewById(R.id.player_speed);
        qualityText = findViewById(R.id.player_quality);
        fullscreenImage = findViewById(R.id.player_fullscreen);
        lockImage = findViewById(R.id.player_lock);
        topController = findViewById(R.id.player_top_control);
        bottomController = findViewById(R.id.player_bottom_control);
        playErrorLayout = findViewById(R.id.player_error_layout);
        errorText = findViewById(R.id.player_error_info);

        /**亮度、音量控制*/
        brightnessLayout = findViewById(R.id.player_brightness_layout);
        volumeLayout = findViewById(R.id.player_volume_layout);
        brightness = findViewById(R.id.player_brightness);
        volume = findViewById(R.id.player_volume);
        slideSeek = findViewById(R.id.player_slide_seek);

        // 视频加载视图配色
        loadingView.getIndeterminateDrawable().setColorFilter(Color.parseColor("#3e83e5"), PorterDuff.Mode.SRC_IN);
        // Kept local because onClick tells these buttons apart by view id alone.
        ImageView coverPlayView = findViewById(R.id.player_cover_play);
        TextView errorTryView = findViewById(R.id.player_error_try);

        coverPlayView.setOnClickListener(this);
        errorTryView.setOnClickListener(this);
        backImage.setOnClickListener(this);
        playPauseImage.setOnClickListener(this);
        switchAudioImage.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        speedText.setOnClickListener(this);
        qualityText.setOnClickListener(this);
        fullscreenImage.setOnClickListener(this);
        lockImage.setOnClickListener(this);

        // The renderer reports surface creation to onRenderCreated, which hands the surface to the
        // player.
        renderer.setListener(this);
        //单击、双击手势
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // A tap first closes an open speed or quality menu and stops there; only when no menu
            // is open does it toggle the panel, and showing the panel schedules auto-hide.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 用户触发点击时如果倍速菜单或画质菜单在显示, 则隐藏菜单
                if (speedMenu.isShowing()) {
                    speedMenu.hide();
                    return super.onSingleTapConfirmed(e);
                }
                if (qualityMenu.isShowing()) {
                    qualityMenu.hide();
                    return super.onSingleTapConfirmed(e);
                }

                if (controllerIsVisible) {
                    hideController(true);
                } else {
                    showController(true);
                }

                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap is ignored while the controls are locked.
                if (!isLock) {
                    playOrPause();
                }
                return super.onDoubleTap(e);
            }
        });
        // Every touch goes through onTouch, which adds drag gestures in full screen before passing
        // the event to the detector.
        setOnTouchListener(this);

        // 初始隐藏了返回按钮
        if (backEnable) {
            backImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 增加视频倍速选择菜单
     */
    private void addSpeedMenu() {
        // Entries run from fastest to slowest, with 1.0X preselected to match the initial
        // currentSpeed.
        addView(speedMenu);
        List<PlayerMenuView.Menu<Float>> menuData = new ArrayList<>();
        menuData.add(new PlayerMenuView.Menu<>(false, "2.0X", 2f));
        menuData.add(new PlayerMenuView.Menu<>(false, "1.5X", 1.5f));
        menuData.add(new PlayerMenuView.Menu<>(false, "1.25X", 1.25f));
        menuData.add(new PlayerMenuView.Menu<>(true, "1.0X", 1f));
        menuData.add(new PlayerMenuView.Menu<>(false, "0.75X", 0.75f));
        menuData.add(new PlayerMenuView.Menu<>(false, "0.5X", 0.5f));
        speedMenu.setMenuData(menuData);
        speedMenu.setOnMenuSelectedListener((text, value) -> {
            // At normal speed the label returns to the generic caption instead of showing 1.0X;
            // any choice is applied to the player at once and stored in currentSpeed for later
            // loads.
            if (value == 1.0f) {
                speedText.setText("倍速");
            } else {
                speedText.setText(text);
            }
            setSpeed(value);
        });
    }

    /**
     * 增加视频清晰度选择菜单
     */
    private void addQualityMenu() {
        // Entries are filled in later by setQualityData once a stream has been prepared.
        addView(qualityMenu);
        qualityMenu.setOnMenuSelectedListener((text, value) -> {
            qualityText.setText(text);
            currentQuality = value;
            // The position is saved first so that onPrepared can seek back to it after the stream
            // reloads in the new definition; for example, a switch at 95000 ms resumes at 95000.
            continuePosition = player.getCurrentPosition();
            changeDataSource(currentQuality);
        });
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {

        // One animator and one player are created per view, and every later load reuses this
        // player after reset.
        initAnim();
        player = new DWIjkMediaPlayer();
        player.setAutoPlay(true);
        // Video is the default mode, and the mode callback does nothing.
        player.setDefaultPlayMode(MediaMode.VIDEO, mediaMode -> {
        });
        // This view handles all player callbacks; SDK-level errors arrive through the DreamWin
        // listener at onPlayError.
        player.setOnVideoSizeChangedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);
        player.setOnCompletionListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setOnErrorListener(this);
        // 对加密视频，需要设置DRM服务端口号
        player.setDRMServerPort(VideoSDKHelper.getInstance().getDRMServerPort());
    }

    /**
     * Dispatches by view id. Back leaves full screen when active and otherwise goes to the
     * listener; speed is refused with a toast when fast-forward is off; quality shows a toast when
     * no definitions were loaded.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.player_cover_play) {//等于封面播放按钮
            onCoverPlay();

        } else if (viewId == R.id.player_back) {//等于返回
            if (isFullScreen) {//全屏，则退出全屏；否则退出
                showController(true);
                setPortrait();
            } else {
                onBack();
            }

        } else if (viewId == R.id.player_switch_audio) {//音频切换
            showController(true);
            onSwitchAudio(player.getCurrentPosition());

        } else if (viewId == R.id.player_play_pause) {//等于播放或暂停
            showController(true);
            playOrPause();

        } else if (viewId == R.id.player_speed) {//等于倍速
            if (!fastForwardEnable) {
                Toast.makeText(getContext(), "倍速功能已禁用", Toast.LENGTH_SHORT).show();
                return;
            }
            hideController(true);
            speedMenu.show();

        } else if (viewId == R.id.player_quality) {
            List<PlayerMenuView.Menu<Integer>> menuList = qualityMenu.getMenuData();
            if (!menuList.isEmpty()) {
                hideController(true);
                qualityMenu.show();
            } else {
                Toast.makeText(getContext(), "暂无其他清晰度", Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.player_fullscreen) {//判断是否全屏，设置方向
            showController(true);
            if (isFullScreen) {
                setPortrait();
            } else {
                setLandScape();
            }

        } else if (viewId == R.id.player_lock) {//锁上或解锁
            if (isLock) {
                unlockController();
            } else {
                lockController();
            }

        } else if (viewId == R.id.player_error_try) {//重试播放
            // Setting retrying keeps the resume position saved by the first failure if the retry
            // fails too; the retry reloads the local path when one is set and otherwise the last
            // online id.
            retrying = true;
            if (localPath != null) {
                setLocalDataSource(localPath, audioType);
            } else {
                setDataSource(currentSourceId);
            }

        }
    }

    /**
     * 重写重绘制回调
     *
     * @param surface 重绘表面
     */
    @Override
    public void onRenderCreated(Surface surface) {
        // The player renders into this surface once the texture becomes available.
        player.setSurface(surface);
    }

    /**
     * Size changes and destruction need no action here; release() frees the renderer.
     */
    @Override
    public void onRenderChanged(int width, int height) {
    }

    @Override
    public void onRenderDestroyed() {
    }

    /**
     * 响应视频尺寸控制器变化
     *
     * @param mp
     * @param width
     * @param height
     * @param sar_num
     * @param sar_den
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // 根据输入视频宽高设置播放视图大小
        renderer.setVideoSize(width, height);
    }

    /**
     * 拖拽进度条
     *
     * @param seekBar  进度条
     * @param progress 移动距离
     * @param fromUser 是否为来自用户事件
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label and thumb here; the actual seek waits for
        // onStopTrackingTouch.
        if (fromUser) {
            updatePositionUI(progress);
        }
    }

    /**
     * 开始跟着进度条变化
     *
     * @param seekBar 进度条
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While the flag is set, updatePosition leaves the thumb alone; the panel is shown without
        // auto-hide so it stays up during the drag.
        seekFromUser = true;
        showController(false);
    }

    /**
     * 停止跟着进度条变化
     *
     * @param seekBar 进度条
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekFromUser = false;
        // Progress is a millisecond position, so it is passed straight to seekTo.
        seekTo(seekBar.getProgress());
        showController(true);
    }

    /**
     * 视频播放准备好以后的回调处理
     *
     * @param mp 媒体播放器
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        // A quality switch keeps the existing duration, labels and menu, so only a fresh load
        // notifies the listener and rebuilds them.
        if (!isChangeQuality) {
            // 首次播放视频（不是清晰度变换），初始化UI和进度条
            onPrepared();
            seekBar.setMax((int) player.getDuration());
            durationText.setText(convertTimeString(player.getDuration()));
            setQualityData(player.getDefinitions(), player.getPlayInfo());

            // 首次准备视频，显示控制器
            showController(true);
        }
        // These resets must come before start(), which plays only when prepared is true and
        // pauseFromUser is false.
        isChangeQuality = false;
        pauseFromUser = false;
        prepared = true;
        retrying = false;

        // A saved resume position from the caller, a quality switch or an error is used once; zero
        // means play from the start.
        if (continuePosition > 0) {
            seekTo(continuePosition);
            continuePosition = 0;
        }
        // The stored speed is applied on each prepare, so a chosen speed carries over to reloads
        // and quality switches.
        player.setSpeed(currentSpeed);
        start();
    }

    /**
     * The first group of codes hides the spinner and the second shows it; returning false leaves
     * the info unhandled.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // 开始渲染或缓冲结束
        if (what == 3
                || what == 10002
                || what == 10005
                || what == 702) {
            // 隐藏缓冲图标
            loadingView.setVisibility(View.INVISIBLE);

        } else if (what == 701) {
            // 开始缓冲，显示加载图标
            loadingView.setVisibility(View.VISIBLE);

        }
        return false;
    }

    /**
     * 更新缓冲进度
     *
     * @param mp       媒体播放器
     * @param progress 缓冲百分比
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int progress) {
        // The buffer percent is scaled to milliseconds to match the seek bar; a duration of 200000
        // and progress of 25 give a secondary progress of 50000.
        seekBar.setSecondaryProgress((int) (player.getDuration() * progress / 100));
    }

    /**
     * 视频流播放完成的回调
     *
     * @param mp
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Completion clears the active and prepared flags, drops keep-screen-on, stops the
        // progress loop and shows the cover, whose play button goes to the listener.
        onCompletion();
        stopAnim();
        isActive = false;
        retrying = false;
        prepared = false;
        setKeepScreenOn(false);
        // 播放过程更新计时也停止掉
        stopUpdatePosition();
        //隐藏播放控制器，显示播放封面
        hideController(true);
        coverViewVisible(VISIBLE);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        onError("errorCode:" + what);
        stopAnim();
        isActive = false;
        prepared = false;
        isChangeQuality = false;
        // The position is saved only when this is not a retry, so a failed retry still resumes
        // where playback first stopped.
        if (!retrying) {
            continuePosition = player.getCurrentPosition();
        }
        setKeepScreenOn(false);
        stopUpdatePosition();
        hideController(true);
        errorViewVisible(VISIBLE, "播放异常：" + what);
        // Returns true to mark the error as handled.
        return true;
    }

    /**
     * 播放过程发生的错误回调处理
     *
     * @param e
     */
    @Override
    public void onPlayError(final HuodeException e) {
        // The flags are reset at once on the callback thread, while every view change is posted to
        // the main-looper handler.
        isActive = false;
        prepared = false;
        isChangeQuality = false;
        if (!retrying) {
            continuePosition = player.getCurrentPosition();
        }

        stopUpdatePosition();
        handler.post(() -> {
            stopAnim();
            setKeepScreenOn(false);
            onError("errorCode:" + e.getIntErrorCode());
            hideController(true);
            // Known SDK codes get specific messages, and any other code falls back to a generic
            // message that carries the code.
            switch (e.getIntErrorCode()) {
                case 104:
                    //授权验证失败
                    errorViewVisible(VISIBLE, "授权验证失败：" + e.getIntErrorCode());
                    break;
                case 108:
                    //账号信息不匹配
                    errorViewVisible(VISIBLE, "账号信息不匹配：" + e.getIntErrorCode());
                    break;
                case 103:
                    //未找到音频资源
                    errorViewVisible(VISIBLE, "没有找到音频资源");
                    break;
                case 102:
                    //当前模式无法播放音频
                    errorViewVisible(VISIBLE, "当前模式无法播放音频");
                    break;
                default:
                    errorViewVisible(VISIBLE, "播放异常：" + e.getIntErrorCode());
                    break;
            }
        });
    }

    /**
     * 设置接入方账户开启授权校验
     *
     * @param accountId 接入方账号id
     * @param apiKey    接入方账号密钥
     */
    public void setAccountInfo(String accountId, String apiKey) {
        // Values are stored as given, including null or empty ones; setDataSource checks them
        // before use.
        if (!TextUtils.equals(accountId, this.accountId)) {
            this.accountId = accountId;
        }
        if (!TextUtils.equals(apiKey, this.apiKey)) {
            this.apiKey = apiKey;
        }
    }

    /**
     * 设置视频播放id
     *
     * @param newSourceId
     */
    public void setDataSource(String newSourceId) {
        // Without both account values the load is refused, and only the listener is told; the
        // player and views stay as they were.
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(apiKey)) {
            onError("账户信息错误");
            return;
        }
        isActive = true;
        currentSourceId = newSourceId;
        // Clearing localPath makes the retry button reload this online id instead of an earlier
        // local file.
        localPath = null;
        // 清除上一个视频的播放信息
        player.clearMediaData();
        // 播放器进入空闲状态
        reset();
        // 开启视频授权设置
        player.setVideoPlayInfo(newSourceId, accountId, apiKey, null, getContext());
        // 重置DRM服务
        VideoSDKHelper.getInstance().getDRMServer().reset();
        // The old media data is cleared and the player reset before the new source info is set, so
        // it starts from idle; prepare then begins the asynchronous load.
        prepare();
    }

    /**
     * 设置本地播放
     *
     * @param path
     */
    public void setLocalDataSource(String path, boolean audioType) {
        // The host context must be an Activity, because setOfflineVideoPath receives it cast to
        // one. For local files the watermark and quality label are hidden, and the audio cover is
        // shown when audioType is true.
        this.audioType = audioType;
        // 设置播放模式
        localPlay = true;
        localPath = path;
        logoImage.setVisibility(View.INVISIBLE);
        qualityText.setVisibility(View.GONE);
        if (audioType) {
            audioCoverImage.setVisibility(VISIBLE);
        }
        player.clearMediaData();
        reset();
        // If setting the path throws, the error is reported and prepare() is not run.
        try {
            player.setOfflineVideoPath(path, (Activity) getContext());
            // 重置DRM服务为本地播放
            VideoSDKHelper.getInstance().getDRMServer().resetLocalPlay();
        } catch (IOException e) {
            e.printStackTrace();
            onError(e.getMessage());
            errorViewVisible(VISIBLE, "播放异常：" + e.getMessage());
            return;
        }
        prepare();
    }

    /**
     * 设置视频标题
     *
     * @param newTitle 视频标题
     */
    public void setTitle(String newTitle) {
        titleText.setText(newTitle);
    }

    /**
     * 设置视频封面
     *
     * @param coverURL 封面链接
     */
    public void setCover(String coverURL) {
        // The same URL goes into both the video cover and the audio cover, with the course
        // placeholder shown while loading and on failure.
        Glide.with(getContext()).load(coverURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_course_img)
                .error(R.drawable.default_course_img)
                .into(coverImage);

        Glide.with(getContext()).load(coverURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_course_img)
                .error(R.drawable.default_course_img)
                .into(audioCoverImage);
    }

    /**
     * 设置水印
     *
     * @param logoURL 水印链接
     */
    public void setLogo(String logoURL) {
        // The watermark becomes visible before its image has loaded.
        logoImage.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(logoURL).into(logoImage);
    }

    /**
     * 播放或者暂停
     */
    private void playOrPause() {
        // The user-pause flag is set before pausing and cleared before starting, because start()
        // will not play while it is set.
        if (player.isPlaying()) {
            pauseFromUser = true;
            pause();
        } else {
            pauseFromUser = false;
            start();
        }
    }

    /**
     * 播放到指定位置
     *
     * @param newPosition 播放位置时间戳
     */
    public void seekTo(long newPosition) {
        // Position in milliseconds, the same unit as the seek bar and getDuration.
        player.seekTo(newPosition);
    }

    /**
     * 用于外部要求进入全屏或退出全屏控制
     *
     * @param requireFullscreen
     */
    public void requireFullscreen(boolean requireFullscreen) {
        if (requireFullscreen) {
            setLandScape();
        } else {
            setPortrait();
        }
    }

    /**
     * 重置播放器
     */
    public void reset() {
        // Every load path calls this before setting a new source.
        player.reset();
    }


    /**
     * 返回当前是否正在播放中
     *
     * @return
     */
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * 设置是否允许后退操作
     *
     * @param enable 是否允许
     */
    public void setBackEnable(boolean enable) {
        // The flag is read again when leaving full screen, where the back button is hidden unless
        // enabled.
        backEnable = enable;
        if (backImage != null) {
            if (enable) {
                backImage.setVisibility(VISIBLE);
            } else {
                backImage.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置是否允许切换音频操作
     *
     * @param enable 是否允许
     */
    public void setAudioEnable(boolean enable) {
        // When disabled, the audio switch also stays hidden after leaving full screen.
        audioEnable = enable;
        if (switchAudioImage != null) {
            if (enable) {
                switchAudioImage.setVisibility(VISIBLE);
            } else {
                switchAudioImage.setVisibility(GONE);
            }
        }
    }

    /**
     * 获取顶部控制面板对象
     *
     * @return 控制面板对象
     */
    public View getTopController() {
        return topController;
    }

    /**
     * 外部用于退出处理
     */
    public boolean canBack() {
        // 先判断倍速或者画质菜单是否在显示，如果在则退出该菜单显示
        if (speedMenu.isShowing()) {
            // Each call undoes at most one layer, in the order menus, lock, full screen; the host
            // should leave only when this returns true.
            speedMenu.hide();
            return false;
        } else if (qualityMenu.isShowing()) {
            qualityMenu.hide();
            return false;
        }

        // 如果控制器是锁屏状态，点击后退只显示控制器，让用户马上可以点击到解锁按钮
        if (isLock) {
            showController(true);
            return false;
        }

        // 再判断是否全屏模式，如果是则退出全屏
        if (isFullScreen) {
            setPortrait();
            return false;
        }

        // 如果播放菜单，锁屏控制器，全屏模式都退出了，最后判断播放器是否可以退出界面了
        return true;
    }

    /**
     * 播放器释放资源
     */
    public void release() {
        //释放DRM服务的链接
        VideoSDKHelper.getInstance().getDRMServer().disconnectCurrentStream();
        //关闭音频动画
        stopAnim();

        // The DRM stream is dropped and the animation ended before the player is released; the
        // progress and auto-hide runnables are then removed so neither runs afterwards.
        player.release();
        renderer.release();
        stopUpdatePosition();
        removeCallbacks(visibilityRunnable);
    }

    /**
     * 设置是否验证通过
     *
     * @param checkIsPass
     */
    public void setCheckIsPass(boolean checkIsPass) {
        this.checkIsPass = checkIsPass;
    }

    /**
     * 如果验证成功，则可以继续进行视频播放
     */
    public void start() {
        // A failed check reports onCheckFailed and stops. Otherwise playback starts only once
        // prepared and not paused by the user, so a call before onPrepared, or after a user pause,
        // does nothing.
        if (!checkIsPass) {
            onCheckFailed();
            return;
        }
        if (!pauseFromUser && prepared) {
            onStart();
            setKeepScreenOn(true);
            player.start();
            isActive = true;
            playPauseImage.setImageResource(R.drawable.videoplayer_bottom_pause);
            startAnim();
            // Starts the once-per-second progress loop.
            updatePosition();
        }
    }

    /**
     * 暂停视频播放
     */
    public void pause() {
        // The listener is told and keep-screen-on is cleared even when nothing is playing; the
        // icon, animation and progress loop change only if the player was playing.
        onPause();
        setKeepScreenOn(false);
        if (player.isPlaying()) {
            player.pause();
            isActive = false;
            playPauseImage.setImageResource(R.drawable.videoplayer_bottom_play);
            pauseAnim();
            stopUpdatePosition();
        }
    }

    /**
     * 设置视频续播位置
     *
     * @param newLocation 位置
     */
    public void setContinuePosition(int newLocation) {
        // Read and reset to zero by the next onPrepared.
        continuePosition = newLocation;
    }

    /**
     * 获取当前播放位置
     *
     * @return
     */
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * 获取当前播放视频时长
     *
     * @return
     */
    public long getDuration() {
        return player.getDuration();
    }

    /**
     * 获取播放器当前是否是全屏模式
     *
     * @return
     */
    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * 设置是否允许快进
     *
     * @param enable 是否允许
     */
    public void setFastForward(boolean enable) {
        // The speed menu and horizontal drag seeking also read fastForwardEnable, so disabling it
        // blocks them as well.
        fastForwardEnable = enable;
        seekBar.setEnabled(enable);
    }

    /**
     * 是否是活动状态(播放或缓冲)
     *
     * @return
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * 通知播放器开始启动
     */
    private void prepare() {
        // 配置播放器精确seek参数
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        // Preparation is asynchronous, and onPrepared or an error callback follows; the
        // accurate-seek option set just before lets resume seeks land on the exact time given.
        player.prepareAsync();
        //隐藏封面
        coverViewVisible(INVISIBLE);
        // 停止播放异常显示
        errorViewVisible(INVISIBLE, "");
    }

    /**
     * 设置播放速度
     *
     * @param newSpeed 速度倍数
     */
    private void setSpeed(float newSpeed) {
        player.setSpeed(newSpeed);
        currentSpeed = newSpeed;
    }

    /**
     * 设置播放视频清晰度
     *
     * @param definitionMap 清晰度数据
     * @param playInfo      视频播放信息
     */
    private void setQualityData(Map<String, Integer> definitionMap, PlayInfo playInfo) {
        // Nothing changes when either argument is null, so the previous menu stays. The stream's
        // default definition becomes currentQuality, and its entry is preselected and shown on the
        // label.
        if (definitionMap != null && playInfo != null) {
            currentQuality = playInfo.getDefaultDefinition();
            List<PlayerMenuView.Menu<Integer>> menuItems = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : definitionMap.entrySet()) {
                if (currentQuality == entry.getValue()) {
                    qualityText.setText(entry.getKey());
                    menuItems.add(new PlayerMenuView.Menu<>(true, entry.getKey(), entry.getValue()));
                } else {
                    menuItems.add(new PlayerMenuView.Menu<>(false, entry.getKey(), entry.getValue()));
                }
            }
            qualityMenu.setMenuData(menuItems);
        }
    }

    /**
     * 变换清晰度
     *
     * @param quality 质量
     */
    private void changeDataSource(int quality) {
        // isChangeQuality tells onPrepared to skip first-load setup; on an IOException both flags
        // are undone and only the listener is told.
        isActive = true;
        isChangeQuality = true;
        // pause runs before reset so the listener, the icon and the progress loop reflect the
        // stop.
        pause();
        reset();
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        player.setDefaultDefinition(quality);
        loadingView.setVisibility(View.VISIBLE);
        try {
            player.setDefinition(getContext(), quality);
        } catch (IOException e) {
            e.printStackTrace();
            onError(e.getMessage());
            isActive = false;
            isChangeQuality = false;
        }
    }

    /**
     * 切换封面显示
     *
     * @param visible 是否显示
     */
    private void coverViewVisible(int visible) {
        coverLayout.setVisibility(visible);
    }

    /**
     * 切换播放异常提示
     *
     * @param visible 是否显示
     */
    private void errorViewVisible(int visible, String errorInfo) {
        // The text is replaced even when hiding, which is how prepare clears the old message.
        playErrorLayout.setVisibility(visible);
        errorText.setText(errorInfo);
    }

    /**
     * 更新进度条和当前播放位置显示
     */
    private void updatePosition() {
        // 如果准备中或者非播放状态，则不启动更新
        if (!player.isPlaying()) {
            return;
        }
        // 用户未拖动进度条时更新显示，并延时再次更新
        if (!seekFromUser) {
            // While the user is dragging, the thumb is left alone, but the loop still reposts
            // every UPDATE_INTERVAL; it ends on the first run that finds the player not playing.
            updatePositionUI((int) player.getCurrentPosition());
        }
        postDelayed(updateRunnable, UPDATE_INTERVAL);
    }

    /**
     * 取消进度轮询显示
     */
    private void stopUpdatePosition() {
        // Removing the pending runnable ends the loop, because each run schedules the next one.
        removeCallbacks(updateRunnable);
    }

    /**
     * 更新当前播放位置和进度显示
     *
     * @param progress 进度显示
     */
    private void updatePositionUI(int progress) {
        // Takes milliseconds; 125000 shows 02:05 and places the thumb at 125000 against the
        // duration max.
        positionText.setText(convertTimeString(progress));
        seekBar.setProgress(progress);
    }

    /**
     * 锁定控制器
     */
    private void lockController() {
        isLock = true;
        lockImage.setImageResource(R.drawable.lock);
        // Passing false keeps the lock icon visible so the user can still unlock.
        hideController(false);
    }

    /**
     * 解锁控制器
     */
    private void unlockController() {
        isLock = false;
        lockImage.setImageResource(R.drawable.unlock);
        showController(true);
    }

    /**
     * 显示控制面板
     *
     * @param enableAutoHide 是否开启自动隐藏
     */
    private void showController(boolean enableAutoHide) {
        // While locked, only the flag and the lock icon change; the lock icon appears only in full
        // screen. Any pending auto-hide is dropped and, when requested, scheduled again
        // VISIBILITY_INTERVAL later.
        controllerIsVisible = true;
        if (!isLock) {
            topController.setVisibility(View.VISIBLE);
            bottomController.setVisibility(View.VISIBLE);
        }
        if (isFullScreen) {
            lockImage.setVisibility(View.VISIBLE);
        }
        removeCallbacks(visibilityRunnable);
        if (enableAutoHide) {
            postDelayed(visibilityRunnable, VISIBILITY_INTERVAL);
        }
    }

    /**
     * 隐藏控制器显示
     *
     * @param hideLockImage 是否隐藏锁定屏幕状态控制
     */
    private void hideController(boolean hideLockImage) {
        // After hiding, visibilityRunnable is scheduled again, and it calls this method; with true
        // it also hides the lock icon five seconds after a lock.
        controllerIsVisible = false;
        topController.setVisibility(View.INVISIBLE);
        bottomController.setVisibility(View.INVISIBLE);
        if (hideLockImage) {
            lockImage.setVisibility(View.INVISIBLE);
        }
        removeCallbacks(visibilityRunnable);
        postDelayed(visibilityRunnable, VISIBILITY_INTERVAL);
    }

    /**
     * 横屏切换回竖屏
     */
    private void setPortrait() {
        // Does nothing unless in full screen. It restores the portrait controls (back only when
        // enabled, the audio switch when allowed, speed, quality and lock hidden), then clears the
        // window flag and requests portrait.
        if (!isFullScreen) return;
        // 退出横屏时进行的UI控制逻辑
        if (!backEnable) {
            backImage.setVisibility(View.GONE);
        }
        if (audioEnable) {
            switchAudioImage.setVisibility(View.VISIBLE);
        }
        speedText.setVisibility(View.GONE);
        qualityText.setVisibility(View.GONE);
        lockImage.setVisibility(View.INVISIBLE);
        fullscreenImage.setImageResource(R.drawable.videoplayer_full_screen);

        // 自定义退出全屏或进入全屏
        Activity activity = (Activity) getContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        isFullScreen = false;
        onScreenChanged(isFullScreen);
    }

    /**
     * 竖屏切换成横屏
     */
    private void setLandScape() {
        // Does nothing if already in full screen. It shows back, speed, lock and, for online play,
        // quality, and hides the audio switch.
        if (isFullScreen) return;
        //若选择放大显示全屏时，布局调整
        backImage.setVisibility(View.VISIBLE);
        switchAudioImage.setVisibility(View.GONE);
        speedText.setVisibility(View.VISIBLE);
        //如果本地播放，不显示设置清晰度的控件
        if (!localPlay) {
            qualityText.setVisibility(View.VISIBLE);
        }
        lockImage.setVisibility(View.VISIBLE);
        fullscreenImage.setImageResource(R.drawable.videoplayer_full_screen_out);

        // 设置窗口全屏
        Activity activity = ((Activity) getContext());
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //视频宽大于高时切换为横屏
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        // Rotation is requested only for video wider than it is tall; if both sizes are still
        // zero, the orientation stays but the window still goes full screen and the flag is set.
        if (videoWidth > videoHeight) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        isFullScreen = true;
        onScreenChanged(isFullScreen);
    }

    /**
     * Returns a value from 0 to 1: the window override when one is set, otherwise the system
     * setting on its 0 to 255 scale (128 gives about 0.50), and 0 when the setting is missing.
     */
    private float getCurrentBrightness() {
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        float currentLightNess = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
        if (currentLightNess == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            currentLightNess = brightness / 255f;
        }
        return currentLightNess;
    }

    /**
     * Sets only this window's brightness and leaves the system setting untouched.
     */
    private void setBrightness(float brightness) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = brightness;
        window.setAttributes(layoutParams);
    }

    private int getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private void setVolume(int volume) {
        // Flags of 0 show no system volume UI; the view's own bar displays the change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * 将毫秒时间转成分秒格式
     *
     * @param inputValue 毫秒
     * @return 分秒格式时间
     */
    private String convertTimeString(long inputValue) {
        // Truncates to whole seconds, then splits into minutes and seconds, padding each below 10.
        // For example, 125000 ms gives 02:05, and 3725000 ms gives 62:05 because minutes are never
        // folded into hours.
        int timeValue = (int) (inputValue / 1000);
        int minute = timeValue / 60;
        int second = timeValue - minute * 60;
        String minuteString, secondString;
        if (minute < 10) {
            minuteString = "0" + minute + ":";
        } else {
            minuteString = "" + minute + ":";
        }
        if (second < 10) {
            secondString = "0" + second;
        } else {
            secondString = "" + second;
        }
        return minuteString + secondString;
    }

    //播放器动画初始化
    private void initAnim() {
        animation = ObjectAnimator.ofFloat(audioCoverImage, "rotation", 0F, 360F);//设置执行旋转的view
        animation.setDuration(36000);//设置动画每次执行的时间，执行时间短转的快
        animation.setInterpolator(new LinearInterpolator());//设置插值器，这里为线性
        animation.setRepeatCount(ObjectAnimator.INFINITE);//重复次数：无限
        animation.setRepeatMode(ObjectAnimator.RESTART);//重复模式：重新开始
    }

    //播放动画暂停
    private void pauseAnim() {
        animation.pause();
    }

    //播放动画开启或继续
    private void startAnim() {
        // Runs only for audio playback that is actually playing. The first run starts the
        // animation, and later runs resume it from where pauseAnim left it until stopAnim marks it
        // ended.
        if (player != null && player.isPlaying() && audioType) {
            if (isAnimationEnd) {
                isAnimationEnd = false;
                animation.start();
            } else {
                animation.resume();
            }
        }
    }

    //播放动画结束
    private void stopAnim() {
        // The flag makes the next startAnim start the rotation from the beginning instead of
        // resuming it.
        isAnimationEnd = true;
        animation.end();
    }

    /**
     * 设置播放监听器
     *
     * @param listener 播放监听器
     */
    public void setOnPlayerListener(OnPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 封面播放回调
     */
    private void onCoverPlay() {
        // Each callback helper skips the call when no listener is set, so the listener is
        // optional.
        if (listener != null) {
            listener.onCoverPlay();
        }
    }

    /**
     * 准备好播放回调
     */
    private void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    /**
     * 开始播放回调
     */
    private void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * 暂停播放回调
     */
    private void onPause() {
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * 退出按钮回调
     */
    private void onBack() {
        if (listener != null) {
            listener.onBack();
        }
    }

    /**
     * 音频切换按钮回调
     */
    private void onSwitchAudio(long currentPosition) {
        if (listener != null) {
            listener.onSwitchAudio(currentPosition);
        }
    }

    /**
     * 横竖屏切换回调
     *
     * @param isFull 是否全屏
     */
    private void onScreenChanged(boolean isFull) {
        if (listener != null) {
            listener.onScreenChanged(isFull);
        }
    }

    /**
     * 播放器播放完成回调
     */
    private void onCompletion() {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    /**
     * 播放异常回调
     *
     * @param error 异常信息
     */
    private void onError(String error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * 验证未通过回调
     * */
    private void onCheckFailed() {
        if (listener != null) {
            listener.onCheckFailed();
        }
    }

    /**
     * 播放器监听器
     */
    public interface OnPlayerListener {
        /**
         * 封面播放回调
         */
        default void onCoverPlay() {
        }

        ;

        /**
         * 准备好播放回调
         */
        void onPrepared();

        /**
         * 开始播放回调
         */
        void onStart();

        /**
         * 暂停播放回调
         */
        void onPause();

        /**
         * 退出按钮回调
         */
        default void onBack() {
        }

        ;

        /**
         * 音频切换按钮回调
         */
        default void onSwitchAudio(long currentPosition) {
        }

        ;

        /**
         * 横竖屏切换回调
         *
         * @param isFullscreen true:全屏状态
         */
        void onScreenChanged(boolean isFullscreen);

        /**
         * 播放完成回调
         */
        void onCompletion();

        /**
         * 验证未通过回调
         * */
        default void onCheckFailed() {
        }

        ;

        /**
         * 播放异常回调
         *
         * @param error 异常信息
         */
        void onError(String error);
    }

    /**
     * Outside full screen, or while locked, only taps and double taps apply. In unlocked full
     * screen a drag is classified once and then steps seek, volume or brightness, and every event
     * still reaches the detector, whose result is returned.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isFullScreen) {
            return gestureDetector.onTouchEvent(event);
        }

        //  控制器锁定时，不处理该事件
        if (isLock) {
            return gestureDetector.onTouchEvent(event);
        }

        switch (event.getAction()) {
            // 起始触摸点
            case MotionEvent.ACTION_DOWN:
                // Touch-down snapshots width, position, duration, volume and brightness; later
                // steps change these copies and apply them.
                viewWidth = getWidth();
                startX = event.getX();
                startY = event.getY();
                seekOffset = 0;
                currentPosition = player.getCurrentPosition();
                duration = player.getDuration();
                currentVolume = getCurrentVolume();
                currentBrightness = getCurrentBrightness();
                // Cleared so the 50-pixel dead zone applies again to each new touch.
                canMove = false;
                volume.setMax(maxVolume);
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                float offsetX = currentX - startX;
                float offsetY = currentY - startY;

                // 移动距离较小时，不允许移动位置
                if (Math.abs(offsetX) < 50 && Math.abs(offsetY) < 50 && !canMove) {
                    break;
                }

                // Once a move leaves the 50-pixel box, the drag stays active even if the finger
                // returns inside it.
                canMove = true;

                // 滑动模式还未设置时，设置模式
                if (motionType == MOTION_NONE) {
                    // The dominant axis on that first move picks the kind: mostly horizontal means
                    // seek, and mostly vertical means brightness on the left half or volume on the
                    // right. For example, with width 1920 a start x of 600 is below 960, so
                    // brightness.
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        motionType = MOTION_SEEK;
                    } else {
                        // 左半边调节亮度，右半边调节音量
                        float threshold = viewWidth / 2f;
                        if (startX < threshold) {
                            motionType = MOTION_BRIGHTNESS;
                        } else {
                            motionType = MOTION_VOLUME;
                        }
                    }
                }

                switch (motionType) {
                    // X方向滑动，执行seek逻辑
                    case MOTION_SEEK:
                        // 不允许快进或移动距离过短，不做反应
                        if (!fastForwardEnable) {
                            break;
                        }
                        // Each step needs 15 pixels from the last anchor and moves the preview one
                        // second forward or back, however long the step; from 60000 ms, three
                        // rightward steps preview 63000.
                        if (Math.abs(offsetX) < 15) {
                            break;
                        }

                        startX = event.getX();
                        if (offsetX > 0) {
                            seekOffset = seekOffset + 1000;
                        } else {
                            seekOffset = seekOffset - 1000;
                        }
                        // Going below zero pins the preview at 0, and going past the end pins it
                        // at duration; the snapshot itself moves and the offset is cleared, so
                        // later steps continue from that edge.
                        if (currentPosition + seekOffset < 0) {
                            seekOffset = 0;
                            currentPosition = 0;
                        }
                        if (currentPosition + seekOffset > duration) {
                            seekOffset = 0;
                            currentPosition = duration;
                        }
                        slideSeek.setVisibility(View.VISIBLE);
                        slideSeek.setText(String.format("%s/%s", convertTimeString(currentPosition + seekOffset), convertTimeString(duration)));
                        break;

                    case MOTION_VOLUME:
                        // 移动距离过短，不做反应
                        if (Math.abs(offsetY) < 20) {
                            break;
                        }

                        // Every 20 pixels of vertical travel changes volume by one unit; screen y
                        // grows downward, so dragging down lowers it. The value is clamped to 0 to
                        // maxVolume and applied at once.
                        startY = event.getY();
                        if (offsetY > 0) {
                            currentVolume--;
                        } else {
                            currentVolume++;
                        }
                        if (currentVolume < 0) {
                            currentVolume = 0;
                        }
                        if (currentVolume > maxVolume) {
                            currentVolume = maxVolume;
                        }
                        setVolume(currentVolume);
                        volumeLayout.setVisibility(View.VISIBLE);
                        volume.setProgress(currentVolume);
                        break;

                    case MOTION_BRIGHTNESS:
                        // 移动距离过短，不做反应
                        if (Math.abs(offsetY) < 10) {
                            break;
                        }

                        // Every 10 pixels changes brightness by 0.01, brightening on upward drags,
                        // clamped to 0 to 1; the bar shows the value times 100, so 0.37 shows 37.
                        startY = event.getY();
                        if (offsetY > 0) {
                            currentBrightness = currentBrightness - 0.01f;
                        } else {
                            currentBrightness = currentBrightness + 0.01f;
                        }
                        if (currentBrightness > 1.0) {
                            currentBrightness = 1;
                        }
                        if (currentBrightness < 0.0) {
                            currentBrightness = 0;
                        }
                        // 调用方法设置亮度生效
                        setBrightness(currentBrightness);

                        brightnessLayout.setVisibility(View.VISIBLE);
                        brightness.setProgress((int) (currentBrightness * 100));
                        break;

                    case MOTION_NONE:
                        break;
                }
                break;

            // Release hides the popup for the active kind; a seek drag is applied only here, as
            // snapshot plus offset, and only while fast-forward is enabled.
            case MotionEvent.ACTION_UP:
                switch (motionType) {
                    case MOTION_VOLUME:
                        volumeLayout.setVisibility(View.INVISIBLE);
                        break;

                    case MOTION_BRIGHTNESS:
                        brightnessLayout.setVisibility(View.INVISIBLE);
                        break;

                    case MOTION_SEEK:
                        slideSeek.setVisibility(View.INVISIBLE);
                        if (fastForwardEnable) {
                            seekTo(seekOffset + currentPosition);
                        }
                        break;
                }

                // 初始化滑动模式
                motionType = MOTION_NONE;
                break;

            default:
                break;
        }

        // The detector's result decides whether the event counts as consumed.
        return gestureDetector.onTouchEvent(event);
    }
}

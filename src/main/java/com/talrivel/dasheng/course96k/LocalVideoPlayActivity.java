/*
 * Plays a course video in a PlayerView set up from intent extras. On leaving, it returns the
 * playback position in seconds to the caller through the activity result. initView reads the
 * extras, configures the player, then starts a one-second repeating timer that onDestroy cancels.
 * A source is set on the player only when the isLiveBack extra is true, either in initData or when
 * the cover's play is tapped. The hardware back key and the player's own back callback both build
 * the same result.
 */
package com.talrivel.dasheng.course96k;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.peldetec.videomodule.VideoSDKHelper;
import com.peldetec.videomodule.player.PlayerView;

public class LocalVideoPlayActivity extends BaseActivity {
    PlayerView playerView;
    private int timeLength;
    private String courseId;
    private int userId;
    private String videoCode;
    private String courseName;
    private boolean isLiveBack;

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        videoCode = getIntent().getStringExtra(Constant.DOWNLOAD_VIDEOCODE);
        courseName=getIntent().getStringExtra(Constant.COURSE_NAME);
        // A missing extra means false, and then neither initData nor onCoverPlay sets a data
        // source.
        isLiveBack=getIntent().getBooleanExtra("isLiveBack",false);
        // Runs after the extras are read because setTitle uses courseName.
        initPlayer();
        handler=new Handler();
        // The runnable posts itself again on each tick, so it keeps running until onDestroy
        // removes it.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void setAdapter() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key other than back keeps the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the player reports it cannot go back, the method returns without setting a
            // result or finishing.
            if (!playerView.canBack()) {
                return false;
            }
        }
        Intent intent=new Intent();
        // The position is divided by 1000 and truncated, so 93500 becomes 93. It goes under the
        // key time with RESULT_OK.
        intent.putExtra("time",(int) (playerView.getCurrentPosition()/1000));
        setResult(RESULT_OK,intent);
        finish();
        return false;// 返回true会拦截事件
    }

    @Override
    protected void initData() {
        if (isLiveBack){
            playerView.setDataSource(videoCode);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Adds one on each tick, giving roughly the seconds elapsed since initView.
            timeLength+=1;
            handler.postDelayed(this, 1000);
        }
    };
    private Handler handler;

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Without this, the self-posting runnable would keep the destroyed activity
            // referenced.
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_play;
    }

    private void initPlayer() {
        playerView.setAccountInfo(VideoSDKHelper.getInstance().getAccountId(), VideoSDKHelper.getInstance().getApikey());
        playerView.setBackEnable(true);
        playerView.setAudioEnable(false);
        playerView.setTitle(courseName);
        playerView.setOnPlayerListener(new PlayerView.OnPlayerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onPrepared() {

            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onError(String error) {
                Toast.makeText(LocalVideoPlayActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onScreenChanged(boolean fullScreen) {

            }

            @Override
            public void onCoverPlay() {
                if (isLiveBack){
                    // Uses the same isLiveBack guard as initData.
                    playerView.setDataSource(videoCode);
                }
            }

            @Override
            public void onBack() {
                // Same result as the back-key path in onKeyDown, but without the canBack check.
                Intent intent=new Intent();
                intent.putExtra("time",(int) (playerView.getCurrentPosition()/1000));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void showDataSuccess(Object tag) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void applyResult() {

    }
}

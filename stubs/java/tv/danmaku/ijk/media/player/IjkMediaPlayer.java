// Stand-in for ijkplayer (its native player can't be had here); plays through android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import java.io.IOException;

/**
 * Like ijkplayer, calls in a state the player can't take (or after release) are ignored and the
 * getters answer 0 instead of throwing. ffmpeg options have no meaning here.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private final MediaPlayer mp = new MediaPlayer();

    /**
     * Does nothing here; in ijkplayer this call ends native profiling.
     */
    public static void native_profileEnd() {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setDataSource(String path) throws IOException {
        mp.setDataSource(path);
    }

    public void setAudioStreamType(int type) {
        mp.setAudioStreamType(type);
    }

    public void setSurface(Surface surface) {
        safe(() -> mp.setSurface(surface));
    }

    public void prepareAsync() {
        safe(mp::prepareAsync);
    }

    @Override
    public void start() {
        safe(mp::start);
    }

    public void pause() {
        safe(mp::pause);
    }

    public void seekTo(long ms) {
        safe(() -> mp.seekTo((int) ms));
    }

    public void reset() {
        safe(mp::reset);
    }

    public void release() {
        mp.release();
    }

    public boolean isPlaying() {
        try {
            return mp.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public long getDuration() {
        try {
            return mp.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getCurrentPosition() {
        try {
            return mp.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getVideoWidth() {
        try {
            return mp.getVideoWidth();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getVideoHeight() {
        try {
            return mp.getVideoHeight();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void setSpeed(float speed) {
        // Below API 23 the speed is dropped here, while ijkplayer applies it on any version
        // through its native layer.
        if (Build.VERSION.SDK_INT >= 23) safe(() -> mp.setPlaybackParams(new PlaybackParams().setSpeed(speed)));
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mp.setOnPreparedListener(l == null ? null : m -> l.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mp.setOnCompletionListener(l == null ? null : m -> l.onCompletion(this));
    }

    public void setOnErrorListener(OnErrorListener l) {
        mp.setOnErrorListener(l == null ? null : (m, what, extra) -> l.onError(this, what, extra));
    }

    public void setOnInfoListener(OnInfoListener l) {
        mp.setOnInfoListener(l == null ? null : (m, what, extra) -> l.onInfo(this, what, extra));
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        mp.setOnBufferingUpdateListener(l == null ? null : (m, percent) -> l.onBufferingUpdate(this, percent));
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        // The sample aspect ratio is always reported as 1/1 here; ijkplayer passes the stream's
        // own numerator and denominator.
        mp.setOnVideoSizeChangedListener(l == null ? null : (m, w, h) -> l.onVideoSizeChanged(this, w, h, 1, 1));
    }

    /** No native layer calls back here. */
    public void setOnNativeInvokeListener(OnNativeInvokeListener l) {
    }

    public void resetListeners() {
        setOnPreparedListener(null);
        setOnCompletionListener(null);
        setOnErrorListener(null);
        setOnInfoListener(null);
        setOnBufferingUpdateListener(null);
        setOnVideoSizeChangedListener(null);
    }

    private static void safe(Runnable call) {
        try {
            call.run();
        } catch (IllegalStateException ignored) {
        }
    }
}

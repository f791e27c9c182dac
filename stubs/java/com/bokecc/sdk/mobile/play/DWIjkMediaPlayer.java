// Stand-in for the CC (bokecc) VOD SDK (the real SDK is proprietary and can't be had here).
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The CC player. CC's service, which turns a video id into its address, can't be reached here: an
 * id that is itself an address (has "://") plays as it is, any other id fails with
 * onPlayError(-1). There is one definition and no DRM; offline files play directly.
 */
public class DWIjkMediaPlayer extends IjkMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;

    public interface OnPlayModeListener {
        void onPlayMode(MediaMode mode);
    }

    private OnDreamWinErrorListener errorListener;
    private String videoId, source;
    private int definition = NORMAL_DEFINITION;
    private boolean autoPlay;

    /** With auto play on, playback starts when prepared, before the prepared listener is told. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        super.setOnPreparedListener(p -> {
            if (autoPlay) start();
            if (l != null) l.onPrepared(p);
        });
    }

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener l) {
        if (l != null) l.onPlayMode(mode);
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener l) {
        errorListener = l;
    }

    public void setDRMServerPort(int port) {
    }

    public void setVideoPlayInfo(String videoId, String accountId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
    }

    public void setOfflineVideoPath(String path, Context context) throws IOException {
        source = path;
        setDataSource(path);
    }

    public void clearMediaData() {
        videoId = null;
        source = null;
    }

    @Override
    public void prepareAsync() {
        if (videoId != null) {
            String id = videoId;
            videoId = null;
            try {
                if (!id.contains("://")) throw new IOException("CC video service unavailable: " + id);
                setDataSource(id);
                source = id;
            } catch (IOException e) {
                HuodeException he = new HuodeException(-1, e.getMessage());
                if (errorListener != null) new Handler(Looper.getMainLooper()).post(() -> errorListener.onPlayError(he));
                return;
            }
        }
        super.prepareAsync();
    }

    /** No definition list without CC's service. */
    public Map<String, Integer> getDefinitions() {
        return null;
    }

    public PlayInfo getPlayInfo() {
        return new PlayInfo(definition);
    }

    public void setDefaultDefinition(int definition) {
        this.definition = definition;
    }

    /** Loads the current source again (it has only one definition). */
    public void setDefinition(Context context, int definition) throws IOException {
        if (source == null) throw new IOException("no source");
        this.definition = definition;
        setDataSource(source);
        super.prepareAsync();
    }
}

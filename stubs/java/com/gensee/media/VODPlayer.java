// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replay player. No recording can be fetched here, so a play reports an empty recording (no
 * video, no documents, duration 0) at position 0; pause, resume, seek and stop are reported back.
 */
public class VODPlayer {
    public interface OnVodPlayListener {
        void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfos);

        void onPlayStop();

        void onPlayPause();

        void onPlayResume();

        void onVideoStart();

        void onPosition(int position);

        void onSeek(int position);

        void onCaching(boolean caching);

        void onError(int code);

        void onLayoutSet(int layoutType, int countPerScreen);

        void onVideoSize(int width, int height, int angle);

        void onPageSize(int docId, int width, int height);

        void onAudioLevel(int level);

        void onBroadCastMsg(List<BroadCastMsg> msgs);

        void onRecordInfo(long playTime, long startTime, long endTime);

        void onDocInfo(List<DocInfo> docInfos);

        void onChatCensor(String chatId, String context);

        void onChat(List<ChatMsg> msgs);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;

    /**
     * The view is ignored in this stub, so nothing is ever drawn in it, whereas the Gensee player
     * renders the replay video into the view given here.
     */
    public void setGSVideoView(GSVideoView view) {
    }

    /**
     * Ignored here too, whereas the Gensee player shows the replay's documents on this board.
     */
    public void setGSDocViewGx(GSDocViewGx view) {
    }

    public void play(String vodId, OnVodPlayListener l, String password, boolean decode) {
        listener = l;
        main.post(() -> {
            l.onInit(0, false, 0, new ArrayList<DocInfo>());
            l.onPosition(0);
        });
    }

    public void pause() {
        if (listener != null) main.post(listener::onPlayPause);
    }

    public void resume() {
        if (listener != null) main.post(listener::onPlayResume);
    }

    public void stop() {
        if (listener != null) main.post(listener::onPlayStop);
    }

    public void seekTo(int position) {
        OnVodPlayListener l = listener;
        if (l != null) main.post(() -> l.onSeek(position));
    }

    public void setSpeed(PlaySpeed speed, OnTaskRet task) {
        if (task != null) main.post(() -> task.onTaskRet(true, 0, null));
    }

    public void release() {
        listener = null;
    }
}

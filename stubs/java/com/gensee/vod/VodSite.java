// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;

import java.util.ArrayList;
import java.util.List;

/** Looks up a recording. The recording id is the number given; its chat and Q&A history are empty. */
public class VodSite {
    public interface OnVodListener {
        void onVodObject(String vodId);

        void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean more);

        void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodListener listener;

    public VodSite(Context context) {
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public void getVodObject(InitParam p) {
        main.post(() -> listener.onVodObject(p.getNumber()));
    }

    public void getChatHistory(String vodId, int page) {
        main.post(() -> listener.onChatHistory(vodId, new ArrayList<ChatMsg>(), page, false));
    }

    public void getQaHistory(String vodId, int page) {
        main.post(() -> listener.onQaHistory(vodId, new ArrayList<QAMsg>(), page, false));
    }
}

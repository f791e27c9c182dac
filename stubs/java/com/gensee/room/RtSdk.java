// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.room;

import android.os.Handler;
import android.os.Looper;

import com.gensee.callback.IAsCallBack;
import com.gensee.callback.IChatCallBack;
import com.gensee.callback.ILodCallBack;
import com.gensee.callback.IQACallback;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.entity.ChatMsg;
import com.gensee.qa.QaQuestion;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.LocalVideoViewEx;

import java.util.UUID;

/**
 * Live room. There is no Gensee server: init and join succeed, the room holds only the local user,
 * tasks report success, and a question asked comes back through the Q&A callback. Public chat is
 * not echoed, as the sender lists its own message itself. No video, slides or screen share arrive.
 */
public class RtSdk {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IRoomCallBack room;
    private IQACallback qa;
    private UserInfo self;

    public boolean initWithParam(String url, String rtParam, IRoomCallBack callback) {
        room = callback;
        int i = rtParam == null ? -1 : rtParam.indexOf("nickname=");
        self = new UserInfo(1, i < 0 ? "" : rtParam.substring(i + 9));
        main.post(() -> room.onInit(true));
        return true;
    }

    public void join(OnTaskRet task) {
        done(task);
        main.post(() -> {
            room.onRoomJoin(0, self, false);
            room.onJoin(true);
        });
    }

    public void release(OnTaskRet task) {
        done(task);
    }

    public void setVideoCallBack(IVideoCallBack callback) {
    }

    public void setLodCallBack(ILodCallBack callback) {
    }

    public void setAsCallBack(IAsCallBack callback) {
    }

    public void setChatCallback(IChatCallBack callback) {
    }

    public void setQACallback(IQACallback callback) {
        qa = callback;
    }

    public void setChatMode(int mode) {
    }

    public void setLocalVideoView(LocalVideoViewEx view) {
    }

    public void setGSDocViewGx(GSDocViewGx view) {
    }

    public void chatWithPublic(ChatMsg msg, OnTaskRet task) {
        done(task);
    }

    public void qaAddQuestion(String content, OnTaskRet task) {
        done(task);
        QaQuestion q = new QaQuestion(UUID.randomUUID().toString(), content, self == null ? "" : self.getName(),
                System.currentTimeMillis() / 1000);
        if (qa != null) main.post(() -> qa.onQaQuestion(q, 0));
    }

    public void roomHandup(String data, OnTaskRet task) {
        done(task);
    }

    public void roomHanddown(boolean all, OnTaskRet task) {
        done(task);
    }

    public void roomRollcallAck(OnTaskRet task) {
        done(task);
    }

    public void audioOpenSpeaker(OnTaskRet task) {
        done(task);
    }

    public void audioCloseSpeaker(OnTaskRet task) {
        done(task);
    }

    public void displayVideo(long userId, OnTaskRet task) {
        done(task);
    }

    public void unDisplayVideo(long userId, OnTaskRet task) {
        done(task);
    }

    public void videoOpenCamera(OnTaskRet task) {
        done(task);
    }

    public void videoCloseCamera(OnTaskRet task) {
        done(task);
    }

    public void videoActive(long userId, boolean active, OnTaskRet task) {
        done(task);
    }

    private void done(OnTaskRet task) {
        if (task != null) main.post(() -> task.onTaskRet(true, 0, null));
    }
}

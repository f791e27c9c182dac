// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.callback;

import android.content.Context;

import com.gensee.entity.LiveInfo;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;

public interface IRoomCallBack {
    void onInit(boolean result);

    void onRoomJoin(int result, UserInfo self, boolean isCompere);

    void onRoomLeave(int reason);

    void onJoin(boolean result);

    void onLessonTimerStart(long duration);

    void onLessonTimerPaused(boolean paused);

    void onRoomUserJoin(UserInfo user);

    void onRoomUserLeave(UserInfo user);

    void onRoomUserUpdate(UserInfo user);

    void onRoomData(String data, long userId);

    void onRoomBroadcastMsg(String msg);

    void onRoomPublish(State state);

    void onRoomReconnecting();

    void onRoomRecord(State state);

    void onRoomPhoneServiceStatus(boolean open);

    void onRoomPhoneCallingStatus(String phone, int status, int type);

    void onNetworkReport(byte level);

    void onNetworkBandwidth(int send, int recv);

    void onRoomLock(boolean locked);

    void onFreeMode(boolean free);

    void onChatMode(int mode);

    void onLiveInfo(LiveInfo info);

    void onRoomHanddown(long userId);

    void onRoomHandup(long userId, String data);

    void onRoomWebLayoutChange(int layout);

    void onLottery(byte type, String name);

    void OnUpgradeNotify(String url);

    Context onGetContext();

    void onSettingSet(String key, int value);

    void onSettingSet(String key, String value);

    int onSettingQuery(String key, int def);

    String onSettingQuery(String key);

    void onRoomRollcall(int type);

    void onRoomRollcallAck(long userId);
}

// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.callback;

import com.gensee.routine.UserInfo;

public interface IVideoCallBack {
    void onVideoActived(UserInfo user, boolean actived);

    void onVideoCameraAvailiable(boolean available);

    void onVideoCameraClosed();

    void onVideoCameraOpened();

    void onVideoDataRender(long userId, int width, int height, int frameFormat, float displayRatio, byte[] data);

    void onVideoJoin(UserInfo user);

    void onVideoJoinConfirm(boolean confirm);

    void onVideoLeave(long userId);

    void onVideoUndisplay(long userId);

    void onVideoDisplay(UserInfo user);
}

// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.callback;

public interface IAsCallBack {
    void onAsBegin(long userId);

    void onAsData(byte[] data, int width, int height);

    void onAsEnd();

    void onAsJoinConfirm(boolean confirm);
}

// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.callback;

import com.gensee.routine.LiveodItem;

public interface ILodCallBack {
    void onLodAdd(LiveodItem item);

    void onLodFailed(String item);

    void onLodPause(LiveodItem item);

    void onLodPlaying(LiveodItem item);

    void onLodRemove(String item);

    void onLodSkip(LiveodItem item);

    void onLodStart(LiveodItem item);

    void onLodStop(LiveodItem item);
}

// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean result, int code, String desc);
}

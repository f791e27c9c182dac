// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.common;

public class GenseeConfig {
    /** Whether a VOD replay hands its chat to OnVodPlayListener.onChat. */
    public static boolean isNeedChatMsg;
}

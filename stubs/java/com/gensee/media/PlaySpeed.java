// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.media;

public enum PlaySpeed {
    SPEED_NORMAL, SPEED_150, SPEED_200, SPEED_300, SPEED_400
}

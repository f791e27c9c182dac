// Stand-in for the CC (bokecc) VOD SDK (the real SDK is proprietary and can't be had here).
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO, AUDIO
}

// Stand-in for the CC (bokecc) VOD SDK (the real SDK is proprietary and can't be had here).
package com.bokecc.sdk.mobile.drm;

/** Local decrypting proxy of CC videos. Nothing here is encrypted, so it has nothing to serve. */
public class DRMServer {
    public void start() {
    }

    public int getPort() {
        return 0;
    }

    public void reset() {
    }

    public void resetLocalPlay() {
    }

    public void disconnectCurrentStream() {
    }
}

// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.player;

import com.gensee.view.GSDocViewGx;

/** Live player; its document board gets nothing without a Gensee room. */
public class Player {
    public void setGSDocViewGx(GSDocViewGx view) {
    }
}

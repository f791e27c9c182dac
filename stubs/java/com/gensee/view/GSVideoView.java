// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Remote video surface. */
public class GSVideoView extends SurfaceView {
    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Frames come only from a Gensee room, which this stand-in never has. */
    public void onReceiveFrame(byte[] data, int width, int height) {
    }
}

// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Local camera preview surface. */
public class LocalVideoViewEx extends SurfaceView {
    public LocalVideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Camera rotation; no camera is captured here. */
    public void setOrientation(int orientation) {
    }
}

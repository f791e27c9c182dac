// Stand-in for the CC (bokecc) classroom SDK (the real SDK is proprietary and can't be had here).
package com.bokecc.sskt.base.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Classroom video surface; no classroom stream reaches it here. */
public class CCSurfaceRenderer extends SurfaceView {
    public CCSurfaceRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;

/** Document board. No slides arrive here; taps still reach the listener. */
public class GSDocViewGx extends View implements IGSDocView {
    private int showMode;
    private OnDocViewEventListener listener;
    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return listener != null && listener.onSingleClicked(GSDocViewGx.this);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return listener != null && listener.onDoubleClicked(GSDocViewGx.this);
        }
    });

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnDocViewClickedListener(OnDocViewEventListener listener) {
        this.listener = listener;
    }

    /** Forbids zoom and drag; this board has neither. */
    public void setTouchforbidden(boolean forbidden) {
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public int getShowMode() {
        return showMode;
    }

    @Override
    public void showFillView() {
        showMode = 1;
    }

    @Override
    public void showAdaptView() {
        showMode = 0;
    }
}

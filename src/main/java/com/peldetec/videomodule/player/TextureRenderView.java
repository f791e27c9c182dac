/*
 * A TextureView that listens to its own texture. When the texture appears it wraps it in a Surface
 * for the Listener, it forwards size changes, and on destruction it notifies the listener before
 * releasing that Surface. setVideoSize stores the video dimensions and asks for a new layout, so
 * onMeasure can shrink one side to keep the aspect ratio.
 */
package com.peldetec.videomodule.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * 视频渲染视图：把 SurfaceTexture 的生命周期转给 Listener，并按视频宽高比测量自身
 */
public class TextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {
    private Listener listener;
    private Surface surface;
    private int videoWidth, videoHeight;

    public TextureRenderView(Context context) {
        this(context, null);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setVideoSize(int width, int height) {
        // Zero, negative or unchanged sizes are ignored, so layout is requested only on a real
        // change.
        if (width > 0 && height > 0 && (width != videoWidth || height != videoHeight)) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    // 在可用区域内保持视频宽高比
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before a size is known both values are 0, and the measure specs alone decide.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying avoids division. A 1920x1080 video in a 1080x1080 area gives
            // 1920*1080 > 1080*1080, so height becomes 1080*1080/1920 = 607.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Drops a Surface left from an earlier texture before wrapping the new one.
        release();
        surface = new Surface(surfaceTexture);
        if (listener != null) {
            listener.onRenderCreated(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (listener != null) {
            listener.onRenderChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (listener != null) {
            listener.onRenderDestroyed();
        }
        release();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public interface Listener {
        void onRenderCreated(Surface surface);

        void onRenderChanged(int width, int height);

        void onRenderDestroyed();
    }
}

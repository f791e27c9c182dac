// Stand-in for com.gelitenight.waveview (not served): two sine waves filling a circle or square up to
// the water level, with an optional border. The ratio setters are the animatable properties
// ("waveShiftRatio", "waterLevelRatio", "amplitudeRatio") for ObjectAnimator; nothing is drawn
// inside until setShowWave(true).
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public enum ShapeType { CIRCLE, SQUARE }

    private ShapeType shapeType = ShapeType.CIRCLE;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int behindColor = 0x28FFFFFF, frontColor = 0x3CFFFFFF;
    private float waterLevelRatio = 0.5f, amplitudeRatio = 0.05f, waveShiftRatio;
    private boolean showWave;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setBorder(int width, int color) {
        border.setStrokeWidth(width);
        border.setColor(color);
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindColor = behindWaveColor;
        frontColor = frontWaveColor;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = ratio;
        invalidate();
    }

    public void setAmplitudeRatio(float ratio) {
        amplitudeRatio = ratio;
        invalidate();
    }

    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Unless the height is exact, this stub makes the view square from its width, capped by an
        // AT_MOST height: width 300 with at most 200 gives 300 by 200, and an unspecified height
        // gives 300 by 300. The library's view keeps View's default measuring.
        int w = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) super.onMeasure(widthSpec, heightSpec);
        else setMeasuredDimension(w, MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(w, MeasureSpec.getSize(heightSpec)) : w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), b = border.getStrokeWidth();
        float size = Math.min(w, h), left = (w - size) / 2, top = (h - size) / 2;
        canvas.save();
        path.reset();
        if (shapeType == ShapeType.CIRCLE) path.addCircle(w / 2, h / 2, size / 2 - b, Path.Direction.CW);
        else path.addRect(left + b, top + b, left + size - b, top + size - b, Path.Direction.CW);
        canvas.clipPath(path);
        if (showWave) {
            drawWave(canvas, left, top, size, behindColor, waveShiftRatio + 0.25f);
            drawWave(canvas, left, top, size, frontColor, waveShiftRatio);
        }
        canvas.restore();
        // This stub draws the border even when showWave is false, unlike the library, which draws
        // the border and the wave only while the wave is shown.
        if (b > 0) {
            if (shapeType == ShapeType.CIRCLE) canvas.drawCircle(w / 2, h / 2, (size - b) / 2, border);
            else canvas.drawRect(left + b / 2, top + b / 2, left + size - b / 2, top + size - b / 2, border);
        }
    }

    private void drawWave(Canvas canvas, float left, float top, float size, int color, float shift) {
        float level = top + size * (1 - waterLevelRatio), amp = size * amplitudeRatio;
        path.reset();
        path.moveTo(left, top + size);
        for (float x = 0; x < size + 4; x += 4) {
            if (x > size) x = size;
            path.lineTo(left + x, level + amp * (float) Math.sin(2 * Math.PI * (x / size + shift)));
        }
        path.lineTo(left + size, top + size);
        path.close();
        fill.setColor(color);
        canvas.drawPath(path, fill);
    }
}

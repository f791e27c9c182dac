/*
 * A custom View that measures itself to a default square. On each draw it fits a circle inside its
 * bounds and paints two arcs with one reused Paint: first a full background ring, then a
 * foreground arc sized from progress. setProgress clamps the value and requests a redraw.
 */
package com.talrivel.dasheng.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * 报告页的正确率圆环：灰色底环上按 progress(0-100) 画出相应比例的彩色弧，从正上方顺时针
 */
public class CompletedView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float stroke;
    private int progress;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 8dp converted to pixels; e.g. at density 3 it is 24px.
        stroke = 8 * getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(stroke);
    }

    public void setProgress(int progress) {
        // Clamping keeps the sweep between 0 and 360 degrees; e.g. 150 becomes 100 and -5 becomes
        // 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 120dp square unless the layout fixes the size.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 120dp default only when the spec allows it: an EXACTLY spec wins,
        // and an AT_MOST spec caps it.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Taking the full stroke width off half the shorter side keeps the stroked ring inside the
        // view; e.g. a 360px square at density 3 gives r = 180 - 24 = 156.
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        ring.setColor(getResources().getColor(R.color.col_f6f6f6));
        canvas.drawArc(oval, 0, 360, false, ring);
        ring.setColor(getResources().getColor(R.color.col_3e83e5));
        // A start angle of -90 puts the arc's start at 12 o'clock; at 3.6 degrees per point, 75
        // becomes a 270 degree sweep.
        canvas.drawArc(oval, -90, progress * 3.6f, false, ring);
    }
}

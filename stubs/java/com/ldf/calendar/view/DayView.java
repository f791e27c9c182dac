// Stand-in for SuperCalendar (not served): base of custom day cells. The layout is inflated into this
// view; drawDay stores the day (field `day`), calls refreshContent() (subclasses update their views from
// `day`, then call super), and draws the cell at its row/column of the 7x6 page, sized by the page.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

public abstract class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;
    private int cellW, cellH;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The month page (Calendar) sets the cell size from its own size before it draws. */
    void setCellSize(int width, int height) {
        cellW = width;
        cellH = height;
    }

    @Override
    public void refreshContent() {
        measure(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY));
        layout(0, 0, cellW, cellH);
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        int save = canvas.save();
        canvas.translate(day.getPosCol() * cellW, day.getPosRow() * cellH);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}

// Stand-in for SuperCalendar (not served): one month page, 6 weeks from Sunday, drawn by the day
// renderer. A tap on a day of this month selects it; a day of the neighbour months also reports the
// month offset.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

public class Calendar extends View {
    private static String selected = new CalendarDate().toString();
    private final IDayRenderer renderer;
    private final OnSelectDateListener listener;
    private final Day[] days = new Day[42];
    private final GestureDetector detector;
    private CalendarDate seed;

    public Calendar(Context context, OnSelectDateListener listener, IDayRenderer renderer) {
        super(context);
        this.listener = listener;
        this.renderer = renderer;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int col = Math.min(6, (int) (e.getX() * 7 / getWidth())), row = Math.min(5, (int) (e.getY() * 6 / getHeight()));
                Day d = days[row * 7 + col];
                if (d == null) return false;
                if (d.getState() == State.PAST_MONTH || d.getState() == State.NEXT_MONTH) {
                    listener.onSelectOtherMonth(d.getState() == State.PAST_MONTH ? -1 : 1);
                }
                selected = d.getDate().toString();
                listener.onSelectDate(d.getDate());
                invalidate();
                return true;
            }
        });
    }

    public CalendarDate getSeedDate() {
        return seed;
    }

    public void showDate(CalendarDate seed) {
        this.seed = seed;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seed.getYear(), seed.getMonth() - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            int m = c.get(java.util.Calendar.MONTH) + 1, y = c.get(java.util.Calendar.YEAR);
            int cmp = (y * 12 + m) - (seed.getYear() * 12 + seed.getMonth());
            days[i] = new Day(cmp < 0 ? State.PAST_MONTH : cmp > 0 ? State.NEXT_MONTH : State.CURRENT_MONTH,
                    new CalendarDate(y, m, c.get(java.util.Calendar.DAY_OF_MONTH)), i / 7, i % 7);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer instanceof DayView) ((DayView) renderer).setCellSize(getWidth() / 7, getHeight() / 6);
        for (Day d : days) {
            if (d == null) continue;
            if (d.getState() == State.CURRENT_MONTH || d.getState() == State.SELECT) {
                d.setState(d.getDate().toString().equals(selected) ? State.SELECT : State.CURRENT_MONTH);
            }
            renderer.drawDay(canvas, d);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}

// Stand-in for com.haibin:calendarview (not served): a month grid (weekday row + 6 weeks from Sunday).
// A tap on a day of the shown month selects it; a horizontal fling turns the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, since it has no range; the library calls it
         * when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String WEEK = "日一二三四五六";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private final java.util.Calendar month = java.util.Calendar.getInstance();
    private Calendar selected;
    private OnCalendarSelectListener listener;

    /**
     * XML attributes only go to View here, so colours, sizes and week start are fixed, while the
     * library reads its own custom attributes from attrs.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        selected = new Calendar(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1,
                java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int row = (int) (e.getY() * 7 / getHeight()) - 1, col = Math.min(6, (int) (e.getX() * 7 / getWidth()));
                int day = row * 7 + col - firstOffset() + 1;
                if (row < 0 || day < 1 || day > month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) return false;
                select(new Calendar(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, day), true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                month.add(java.util.Calendar.MONTH, vx < 0 ? 1 : -1);
                invalidate();
                return true;
            }
        });
    }

    /** Reports the selected day at once: HistoryLiveActivity loads its first day through this call. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null) listener.onCalendarSelect(selected, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        this.month.set(year, month - 1, 1);
        select(new Calendar(year, month, day), false);
    }

    private void select(Calendar c, boolean isClick) {
        selected = c;
        invalidate();
        if (listener != null) listener.onCalendarSelect(c, isClick);
    }

    private int firstOffset() {
        return month.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(w, resolveSize((int) (7 * 40 * getResources().getDisplayMetrics().density), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 7f, dy = -(paint.ascent() + paint.descent()) / 2;
        int y = month.get(java.util.Calendar.YEAR), m = month.get(java.util.Calendar.MONTH) + 1;
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), off = firstOffset();
        for (int i = 0; i < 7; i++) {
            paint.setColor(Color.GRAY);
            canvas.drawText(WEEK.substring(i, i + 1), cw * (i + 0.5f), ch / 2 + dy, paint);
        }
        for (int d = 1; d <= days; d++) {
            int cell = off + d - 1;
            float cx = cw * (cell % 7 + 0.5f), cy = ch * (cell / 7 + 1.5f);
            boolean sel = selected.getYear() == y && selected.getMonth() == m && selected.getDay() == d;
            if (sel) {
                paint.setColor(0xFF0084F0);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, paint);
            }
            paint.setColor(sel ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy + dy, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}

// Stand-in for noman.weekcalendar (not served): one week (Monday first) as weekday names over dates,
// opening on the current week with today selected. A tap selects a day and reports it; a horizontal
// fling moves a week.
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import noman.weekcalendar.listener.OnDateClickListener;
import noman.weekcalendar.listener.OnWeekChangeListener;

public class WeekCalendar extends View {
    private static final String NAMES = "一二三四五六日";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private DateTime weekStart = new DateTime().withTimeAtStartOfDay().withDayOfWeek(DateTimeConstants.MONDAY);
    private DateTime selected = new DateTime().withTimeAtStartOfDay();
    private OnDateClickListener dateClickListener;
    private OnWeekChangeListener weekChangeListener;

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selected = weekStart.plusDays(Math.min(6, (int) (e.getX() * 7 / getWidth())));
                invalidate();
                if (dateClickListener != null) dateClickListener.onDateClick(selected);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                boolean forward = vx < 0;
                weekStart = weekStart.plusWeeks(forward ? 1 : -1);
                invalidate();
                if (weekChangeListener != null) weekChangeListener.onWeekChange(weekStart, forward);
                return true;
            }
        });
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        dateClickListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), resolveSize((int) (72 * getResources().getDisplayMetrics().density), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 2f, dy = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < 7; i++) {
            DateTime d = weekStart.plusDays(i);
            float cx = cw * (i + 0.5f);
            paint.setColor(Color.GRAY);
            canvas.drawText(NAMES.substring(i, i + 1), cx, ch / 2 + dy, paint);
            boolean sel = d.equals(selected);
            if (sel) {
                paint.setColor(0xFF0084F0);
                canvas.drawCircle(cx, ch * 1.5f, Math.min(cw, ch) * 0.4f, paint);
            }
            paint.setColor(sel ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(d.getDayOfMonth()), cx, ch * 1.5f + dy, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}

/*
 * Draws one calendar cell: the day number in a color chosen by state, plus a mark when the day's
 * date string is a key in the calendar library's mark data.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.view.DayView;
import com.talrivel.dasheng.R;

/**
 * 签到日历的格子：日期(day_date)，签过到的日子显示标记(day_mark)。
 * 签到日期来自日历的标记数据，键为 CalendarDate.toString()。
 */
public class CheckInCustomDayView extends DayView {
    private final TextView dateText;

    public CheckInCustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateText = findViewById(R.id.day_date);
    }

    @Override
    public void refreshContent() {
        State state = day.getState();
        dateText.setText(String.valueOf(day.getDate().getDay()));
        // SELECT is checked first; CURRENT_MONTH gets the dark color, and any other state gets the
        // light gray.
        dateText.setTextColor(getResources().getColor(state == State.SELECT ? R.color.main_color
                : state == State.CURRENT_MONTH ? R.color.col_222222 : R.color.col_bfbfbf));
        // INVISIBLE rather than GONE keeps the mark's space, so marked and unmarked cells keep the
        // same layout.
        findViewById(R.id.day_mark).setVisibility(Utils.loadMarkData().containsKey(day.getDate().toString()) ? VISIBLE : INVISIBLE);
        super.refreshContent();
    }

    @Override
    public IDayRenderer copy() {
        // Builds a new cell from the same context and layout resource instead of sharing this
        // instance.
        return new CheckInCustomDayView(context, layoutResource);
    }
}

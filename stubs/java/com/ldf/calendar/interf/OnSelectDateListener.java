// Stand-in for SuperCalendar (not served): a tapped day; offset -1/1 for a day of the previous/next month.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}

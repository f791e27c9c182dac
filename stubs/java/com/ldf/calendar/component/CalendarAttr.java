// Stand-in for SuperCalendar (not served). Only month pages are drawn.
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendayType { WEEK, MONTH }
}

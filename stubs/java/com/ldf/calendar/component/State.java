// Stand-in for SuperCalendar (not served): what a day cell shows.
package com.ldf.calendar.component;

public enum State { CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT }

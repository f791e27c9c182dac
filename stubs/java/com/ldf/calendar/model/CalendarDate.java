// Stand-in for SuperCalendar (com.ldf.calendar, not served): a plain date; month is 1-12.
// toString() ("2019-3-5") is the key format of the mark data (Utils.loadMarkData()).
package com.ldf.calendar.model;

import java.io.Serializable;

public class CalendarDate implements Serializable {
    private final int year, month, day;

    public CalendarDate() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}

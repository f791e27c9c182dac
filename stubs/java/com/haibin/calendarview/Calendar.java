// Stand-in for com.haibin:calendarview (not served): a day; month is 1-12.
package com.haibin.calendarview;

import java.io.Serializable;

public class Calendar implements Serializable {
    /**
     * Holds only year, month and day; the library's Calendar holds more.
     */
    private final int year, month, day;

    Calendar(int year, int month, int day) {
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
}

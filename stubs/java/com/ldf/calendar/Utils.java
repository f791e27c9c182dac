// Stand-in for SuperCalendar (not served): the marked days (key CalendarDate.toString()) the day views read.
package com.ldf.calendar;

import java.util.HashMap;

public class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data;
    }
}

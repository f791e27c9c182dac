/*
 * Time helpers: the current time in milliseconds and as a request timestamp string, duration
 * formatting, and reformatting of server date strings. The two date methods return an empty string
 * on parse failure or null input.
 */
package com.talrivel.dasheng.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    // 请求参数 timestamps
    public static String getCurrentTimeString() {
        return String.valueOf(getCurrentTimeInLong());
    }

    // 毫秒 -> mm:ss，满一小时 HH:mm:ss
    public static String formateDuration(long millis) {
        // Negative input counts as zero. 3725000 ms is 3725 s and shows as 01:02:05, while 125000
        // ms gives 02:05.
        long s = Math.max(millis, 0) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // "yyyy-MM-dd HH:mm:ss" 两个时间 -> "MM月dd日 HH:mm-HH:mm"
    public static String getTimeType(String start, String end) {
        try {
            // Locale.US keeps number parsing and printing independent of the device locale.
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.US);
            // start is parsed twice, once for the date and once for its time of day; end
            // contributes only hour and minute, so its day is never shown.
            return new SimpleDateFormat("MM月dd日 ", Locale.US).format(in.parse(start)) + hm.format(in.parse(start))
                    + "-" + hm.format(in.parse(end));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    // 签到日期 -> 日历标记 "yyyy-M-d"
    public static String getDataCheckInTime(String signDate) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(signDate));
            // Calendar months count from 0, hence the +1. Month and day are not zero-padded, so
            // the second day of a month gives 2 rather than 02.
            return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}

/*
 * Checks whether a timestamp string falls inside an inclusive range.
 */
package com.talrivel.dasheng.util;

/**
 * 应用通用判断
 */
public class AppUtils {

    /**
     * 时间是否在[beginTime, endTime]内。三者同为 yyyy-MM-dd HH:mm:ss 格式，按字符串比较
     */
    public static boolean isInDate(String date, String beginTime, String endTime) {
        if (date == null || beginTime == null || endTime == null) {
            return false;
        }
        // String order equals time order only because every field is zero-padded and ordered from
        // year down to second.
        return date.compareTo(beginTime) >= 0 && date.compareTo(endTime) <= 0;
    }
}

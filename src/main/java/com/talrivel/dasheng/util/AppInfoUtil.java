/*
 * Static helpers about the running app: the package manager resolves the app's own launcher
 * activity class name, and the current clock time is formatted in the fixed GMT+8 zone, either as
 * a full Chinese date string with the weekday or as hour:minute:second only. The methods share no
 * state, and each call builds a fresh Intent or Calendar, so any call order works.
 */
package com.talrivel.dasheng.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * APP基本数据获取接口
 *
 */

public class AppInfoUtil {
    /**
     * 获取启动javaActivity
     *
     * @param context 上下文参数
     * @return 返回启动类名
     */
    public static String getLauncherClassName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // MATCH_DEFAULT_ONLY only matches activities that also declare CATEGORY_DEFAULT, so the
        // retry below with flags 0 still finds a launcher activity that declares only MAIN and
        // LAUNCHER.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            resolveInfo = packageManager.resolveActivity(intent, 0);
        }
        return resolveInfo.activityInfo.name;
    }


    /**
     * 获取当前时间
     *
     * @return 年月日、星期及时分秒
     */
    public static String getTimeDay() {
        Calendar cal = Calendar.getInstance();
        // Setting the zone after getInstance makes every field read below be computed in GMT+8,
        // whatever zone the device uses.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String year = String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January reads as 0 and is shown as "1".
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String day_month = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the chain maps 1 to 天 and 2 to 7
        // to 一 through 六, so 星期天 comes out for Sunday.
        String day = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(day)) {
            day = "天";
        } else if ("2".equals(day)) {
            day = "一";
        } else if ("3".equals(day)) {
            day = "二";
        } else if ("4".equals(day)) {
            day = "三";
        } else if ("5".equals(day)) {
            day = "四";
        } else if ("6".equals(day)) {
            day = "五";
        } else if ("7".equals(day)) {
            day = "六";
        }
        // The values are not zero-padded, so 09:05:03 comes out as "9:5:3".
        String time = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(cal.get(Calendar.MINUTE));
        String second = String.valueOf(cal.get(Calendar.SECOND));
        return year + "年" + month + "月" + day_month + "日 " + "星期" + day + " " + time + ":" + minute + ":" + second;
    }

    /**
     * 获取小时：分钟：秒
     *
     * @return 时:分:秒
     */
    public static String getTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // The same unpadded form as getTimeDay, e.g. 14:07:30 gives "14:7:30".
        String time = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(cal.get(Calendar.MINUTE));
        String second = String.valueOf(cal.get(Calendar.SECOND));
        return time + ":" + minute + ":" + second;
    }
}

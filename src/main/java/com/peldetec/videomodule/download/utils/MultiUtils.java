/*
 * Static helpers for the download screens: status bar colouring, classifying the current
 * connection, formatting milliseconds as a clock string and measuring download speed. getNetSpeed
 * keeps its baseline in the two static fields, so each result is the rate since the previous call
 * from anywhere in the process. getTotalRxBytes supplies the kilobyte totals and calMbSpeed
 * converts large rates to megabytes.
 */
package com.peldetec.videomodule.download.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MultiUtils {
    /**
     * Kilobyte total and millisecond time from the previous getNetSpeed call; both start at 0, so
     * the first call divides the whole received total by the current epoch time.
     */
    private static long lastTotalRxBytes ;
    private static long lastTime ;

    //设置状态栏颜色和状态栏字体颜色，只支持23和以上
    public static void setStatusBarColor(Activity activity, int statusColor,boolean isBlack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added so
            // setStatusBarColor can take effect; the layout flags let content extend under the
            // status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏字体颜色
            int visibility  = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (isBlack) {
                //黑色字体
                visibility = visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(visibility);
            window.getDecorView().setSystemUiVisibility(visibility);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }

    }


    /**
     * 返回网络连接类型
     * 0: 无网络, 1: WiFi (或其他情况), 2: 仅移动数据, 3: WiFi和移动数据
     */
    public static int getNetWorkStatus(Context context) {
        // Before Lollipop, the WiFi and mobile NetworkInfo are queried by type and combined
        // directly into codes 0 to 3.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifiNetworkInfo.isConnected()) {
                if(mobileNetworkInfo.isConnected()) {
                    return 3;
                }else{
                    return 1;
                }
            } else {
                if(mobileNetworkInfo.isConnected()) {
                    return 2;
                }else{
                    return 0;
                }
            }

        }else{
            ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = connect.getAllNetworks();

            // Bit sum: mobile (TYPE_MOBILE, 0) not connected adds 1, mobile connected adds 2, WiFi
            // (TYPE_WIFI, 1) adds 4. WiFi plus connected mobile gives 6, which returns 3.
            int type = 0;
            for(int i = 0; i < networks.length; ++i) {
                NetworkInfo networkInfo = connect.getNetworkInfo(networks[i]);
                if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !networkInfo.isConnected()) {
                    type += 1;
                }

                if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                    type += 2;
                }

                if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    type += 4;
                }
            }

            // Sums are mapped to codes: 2 is mobile only, 4 is WiFi only, 6 is both, and 1 or 3
            // means a mobile network exists but is not connected.
            if(type == 2) {
                return 2;
            }else if(type == 4){
                return 1;
            }else if(type == 6){
                return 3;
                //1和3都是移动数据不可用
            }else if (type == 3 || type == 1){
                return 1;
            }else if (type == 0){
                Log.i("dwdemo","wifi断开 移动数据断开");
                return 0;
            }
        }
        // Reached for any sum that matches no branch; for example, WiFi plus a disconnected mobile
        // network sums to 5 and ends here with 1.
        return 1;

    }

    /**
     * Produces HH:MM:SS, dropping leftover milliseconds, with hours not wrapped at 24; for example
     * 3,725,000 ms gives 3725 s, hence 1 h, 2 min, 5 s, giving "01:02:05".
     */
    public static String millsecondsToStr(int milliSecond)
    {
        String timeStr;
        int hour;
        int minute;
        int second;
        int totalSeconds = milliSecond / 1000;
        hour = totalSeconds / 3600;
        minute = (totalSeconds - hour * 3600) / 60;
        second = totalSeconds - hour * 3600 - minute * 60;
        if (hour < 10)
        {
            timeStr = "0" + hour + ":";
        }
        else {
            timeStr = hour + ":";
        }

        if (minute < 10)
        {
            timeStr += "0" + minute + ":";
        }
        else
        {
            timeStr += minute + ":";
        }

        if (second < 10)
        {
            timeStr += "0" + second;
        }
        else
        {
            timeStr += second;
        }

        return timeStr;
    }


    /**
     * 获取自上次查询以来，下载的速度
     */
    public static String getNetSpeed(int uid) {
        // The total is in kilobytes, so the speed computed below comes out in KB/s.
        long totalRxBytes = getTotalRxBytes(uid);
        long nowTime = System.currentTimeMillis();
        long speed = 0;
        // A second call in the same millisecond returns early without moving the baseline,
        // avoiding a division by zero.
        if (nowTime - lastTime == 0){
            return "0KB/s";
        }

        //获取速度： kb/s
        speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (nowTime - lastTime));
        //更新两个保存的 网速值
        lastTime = nowTime;
        lastTotalRxBytes = totalRxBytes;

        // Only rates strictly above 1024 are shown in MB; for example 2048 KB over 2000 ms gives
        // exactly 1024 and prints "1024KB/s", while 1536 gives 1.5 and prints "1.5MB/s".
        if (speed > 1024) {
            return calMbSpeed(2,speed,1024) + "MB/s";
        } else {
            return speed + "KB/s";
        }


    }


    /**
     * 获取总的接收字节数，包含Mobile和WiFi等
     */
    public static long getTotalRxBytes(int uid) {
        // The uid only decides whether 0 is returned; the value itself is the device-wide received
        // total, divided by 1024 with integer truncation.
        return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 :
                (TrafficStats.getTotalRxBytes()/1024);//转为KB
    }



    /**
     * Divides through BigDecimal built from decimal strings, rounding HALF_UP to scale places;
     * with scale 2, 1100/1024 = 1.0742 becomes 1.07. An mb of 0 makes divide throw
     * ArithmeticException.
     */
    public static float calMbSpeed(int scale, long kb, long mb) {
        BigDecimal mBigKb = new BigDecimal(String.valueOf(kb));
        BigDecimal mBigMb = new BigDecimal(String.valueOf(mb));
        return mBigKb.divide(mBigMb, scale, RoundingMode.HALF_UP).floatValue();
    }
}

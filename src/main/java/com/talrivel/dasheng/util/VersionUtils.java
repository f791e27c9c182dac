/*
 * Reads the installed app's versionName and turns a version string into an int that orders
 * versions numerically.
 */
package com.talrivel.dasheng.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the result is an empty string, which getVersionNum
            // turns into 0.
            return "";
        }
    }

    /**
     * 版本名转成可比较的数：主.次.修订 各占三位，如 1.2.3 → 1002003，缺的段按 0
     */
    public static int getVersionNum(String versionName) {
        int num = 0;
        String[] parts = versionName == null ? new String[0] : versionName.split("\\.");
        for (int i = 0; i < 3; i++) {
            // Non-digits are stripped from each segment, so "2.10.5-beta" yields 2, 10 and 5,
            // which gives 2010005.
            String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
            num = num * 1000 + (digits.isEmpty() ? 0 : Integer.parseInt(digits));
        }
        return num;
    }
}

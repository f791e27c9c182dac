/*
 * Storage figures for the download page: free bytes on external storage, a folder's size through
 * FileUtil, and a one-decimal human-readable size.
 */
package com.talrivel.dasheng.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 下载页的存储空间统计
 */
public class StorageUtils {

    // 外部存储可用字节数，未挂载时为 0
    public static long checkStorage() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Counts the bytes available to the app on the external storage volume.
        return statFs.getAvailableBytes();
    }

    public static long getFolderSize(File file) {
        return FileUtil.getFolderSize(file);
    }

    /**
     * Picks the largest unit the size reaches, so 1536 gives "1.5 KB" and 1023 gives "1023 B".
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    public static String convertFileSize(long size) {
        long kb = 1024, mb = kb * 1024, gb = mb * 1024;
        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            return String.format("%.1f MB", (float) size / mb);
        } else if (size >= kb) {
            return String.format("%.1f KB", (float) size / kb);
        }
        return size + " B";
    }
}

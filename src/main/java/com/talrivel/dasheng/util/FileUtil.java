/*
 * Measures and clears cache folders. getFolderSize sums file lengths recursively, FormetFileSize
 * renders a byte count with two decimals in B, K, M or G, and deleteFolderFile removes a tree
 * depth-first.
 */
package com.talrivel.dasheng.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存目录的大小统计与清理
 */
public class FileUtil {

    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unreadable path, so that case returns the
        // entry's own length, which is 0 if it does not exist.
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            // Units step by 1024, so 1536 bytes gives "1.50K".
            return df.format((double) size / 1024) + "K";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "M";
        }
        return df.format((double) size / 1073741824) + "G";
    }

    /**
     * 删除目录下的文件与子目录，deleteThisPath 为 true 时连同该目录本身
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are deleted before their parent because a directory must be empty to be
                // removed; nested entries are removed whatever the flag says.
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        // A plain-file path is deleted even when deleteThisPath is false; only a directory root
        // can be kept.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }
}

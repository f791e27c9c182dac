/*
 * Keeps one static box of download records, opened by init, and reports whether a record with a
 * given title exists; before init, every lookup returns false.
 */
package com.peldetec.videomodule.download.utils;

import android.content.Context;

import com.peldetec.videomodule.download.db.DownloadInfo;
import com.peldetec.videomodule.download.db.DownloadInfo_;
import com.peldetec.videomodule.download.db.MyObjectBox;

import io.objectbox.Box;
import io.objectbox.query.Query;

// 视频下载记录的 ObjectBox 存储
public class DataSet {
    private static Box<DownloadInfo> downloadInfoBox;

    // 在 Application 中打开一次
    public static void init(Context context) {
        // Using the application context keeps the store from holding the caller's activity.
        downloadInfoBox = MyObjectBox.builder().androidContext(context.getApplicationContext()).build().boxFor(DownloadInfo.class);
    }

    // 是否已有同名(title)的下载记录；存储未打开时没有记录
    public static boolean hasDownloadInfo(String title) {
        if (downloadInfoBox == null) {
            return false;
        }
        // Matches the title exactly; the finally block closes the query even if count throws.
        Query<DownloadInfo> query = downloadInfoBox.query().equal(DownloadInfo_.title, title).build();
        try {
            return query.count() > 0;
        } finally {
            query.close();
        }
    }
}

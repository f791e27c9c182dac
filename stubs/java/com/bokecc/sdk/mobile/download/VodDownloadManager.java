// Stand-in for the CC (bokecc) VOD SDK (the real SDK is proprietary and can't be had here).
package com.bokecc.sdk.mobile.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the download list in memory. CC's service can't be reached, so a download copies the video
 * id when it is itself an address (has "://") into downloadPath + title + format, one at a time on
 * a worker thread; any other id ends in ERROR.
 */
public class VodDownloadManager {
    public static final int WAIT = 100, DOWNLOADING = 200, FINISH = 400, ERROR = 500;
    private static final VodDownloadManager INSTANCE = new VodDownloadManager();
    private final List<DownloadConfig> list = new ArrayList<>();
    private String downloadPath;

    public static VodDownloadManager getInstance() {
        return INSTANCE;
    }

    /** Folder the files go to, ending with a separator. */
    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public synchronized List<DownloadConfig> getDownloadList() {
        return new ArrayList<>(list);
    }

    public synchronized int getDownloadingCount() {
        return count(DOWNLOADING);
    }

    public synchronized int getPauseAndWaitCount() {
        return count(WAIT);
    }

    public synchronized boolean isExistDownloadInfo(String title) {
        for (DownloadConfig c : list) if (c.title.equals(title)) return true;
        return false;
    }

    public synchronized void insertDownload(DownloadConfig config) {
        list.add(config);
        new Thread(() -> download(config)).start();
    }

    private int count(int status) {
        int n = 0;
        for (DownloadConfig c : list) if (c.status == status) n++;
        return n;
    }

    // the class lock keeps downloads one at a time
    private static synchronized void download(DownloadConfig c) {
        String dir = INSTANCE.downloadPath;
        if (dir == null || c.videoId == null || !c.videoId.contains("://")) {
            c.status = ERROR;
            return;
        }
        c.status = DOWNLOADING;
        File file = new File(dir + c.title + c.getFormat());
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(c.videoId).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            c.status = FINISH;
        } catch (Exception e) {
            file.delete();
            c.status = ERROR;
        }
    }
}

/*
 * Declares download operations: start one from a book's id, titles, url and flags, pause or resume
 * it by book id and url, save state, delete listed entries and refresh the local database.
 */
package com.talrivel.dasheng.service;

import java.util.List;

public interface ImplDownloadService {
    void gotoDownload(String mBookId, boolean isVideo, boolean isFree, int chapterId, int liveId, int courseType, String mBookTitle, String mVedioTitle, String mVedioUrl, String mVedioThum, int duration);

    void callPauseDownload(String mBookId, String mVedioUrl, boolean isVideo);

    void callGoOnDownload(String mBookId, String mVedioUrl, boolean isVideo);

    void callSaveDownload();

    void calldeleteDownloadInfo(List<String> deleteList);

    void callUpdateLocalDb(boolean isVideo,String mBookId);
}

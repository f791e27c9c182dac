/*
 * One row in the downloading list, for an adapter that keys rows on getItemType: every instance
 * reports DownloadingReAdapter.TYPE_DOWNLOADING_DATA. It is mutable and Serializable, so its
 * status, progress and size can be updated in place and the whole object passed on.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.adapter.DownloadingReAdapter;

import java.io.Serializable;

// 正在下载列表中的一条下载(列表类型 1)，属于某个 DownloadingEntity
public class SubDownloadingEntity implements MultiItemEntity, Serializable {
    private String downloadId;
    private String url;
    private String type;
    private String courseId;
    private String courseTitle;
    private int courseNum;
    private String imageUrl;
    private String catalogName;
    private int catalogIndex;
    private int parentCatalogIndex;
    private boolean catalog;
    private boolean video;
    private int status; // 2 等待 3 下载中 5 失败 6/8 暂停
    /**
     * Example: 2500 is a quarter done and 10000 is complete.
     */
    private int progress; // 万分比
    /**
     * Size is a long so files over 2 GB fit; this class does not fix the unit.
     */
    private long size;

    /**
     * Fixed type code, independent of every field, so each instance of this class shows as a
     * download row.
     */
    @Override
    public int getItemType() { return DownloadingReAdapter.TYPE_DOWNLOADING_DATA; }

    public String getDownloadId() { return downloadId; }
    public void setDownloadId(String downloadId) { this.downloadId = downloadId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * Several fields, such as type, courseId and the catalog indexes, have setters but no getters,
     * so they are written but cannot be read back through this class.
     */
    public void setType(String type) { this.type = type; }
    public void setCourseId(String courseId) { this.courseId = courseId; }
    public void setCourseTitle(String courseTitle) { this.courseTitle = courseTitle; }
    public void setCourseNum(int courseNum) { this.courseNum = courseNum; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getCatalogName() { return catalogName; }
    public void setCatalogName(String catalogName) { this.catalogName = catalogName; }
    public void setCatalogIndex(int catalogIndex) { this.catalogIndex = catalogIndex; }
    public void setParentCatalogIndex(int parentCatalogIndex) { this.parentCatalogIndex = parentCatalogIndex; }
    public void setCatalog(boolean catalog) { this.catalog = catalog; }
    public boolean isVideo() { return video; }
    public void setVideo(boolean video) { this.video = video; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}

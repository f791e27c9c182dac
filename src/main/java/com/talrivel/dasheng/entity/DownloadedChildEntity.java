/*
 * One downloaded lesson row in a multi-type list. getItemType returns the adapter's child
 * constant, so the adapter can tell it from chapter rows. Fields mix stored download data (id,
 * url, names, cover, course data, status) with list positions and UI flags for edit mode,
 * selection and playback. All of these can be changed through setters. courseId, courseTitle, type
 * and courseNum have setters but no getters here.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.adapter.DownloadNewAdapter;

import java.io.Serializable;

// 已下载目录中的一节(列表类型 1)
public class DownloadedChildEntity implements MultiItemEntity, Serializable {
    /**
     * Kept as a string; set through setDownloadId, never generated here.
     */
    private String downloadId;
    private String url;
    private String catalogName;
    private String parentName; // 所属章名
    private String imageUrl;
    /**
     * courseId, courseTitle, type and courseNum are write-only in this class.
     */
    private String courseId;
    private String courseTitle;
    private String type;
    private int courseNum;
    /**
     * Plain int status with no range check on set.
     */
    private int status;
    /**
     * Catalog position of this lesson; parentCatalogIndex holds its chapter's catalog position.
     */
    private int catalogIndex;
    private int parentCatalogIndex;
    /**
     * Positions are plain stored ints; nothing here recomputes them when rows are added or
     * removed.
     */
    private int parentIndex; // 在列表中的位置
    private int childIndex; // 在所属章中的位置
    /**
     * Stored flags only; no method derives catalog or video from type or url.
     */
    private boolean catalog;
    private boolean video;
    private boolean showDel; // 编辑模式
    private boolean del; // 编辑模式下选中
    private boolean click; // 正在播放

    /**
     * Pairs with DownloadedParentEntity's TYPE_DOWNLOADED_PARENT. DownloadingNewEntity inherits
     * this, so it also reports the child type.
     */
    @Override
    public int getItemType() { return DownloadNewAdapter.TYPE_DOWNLOADED_CHILD; }

    public String getDownloadId() { return downloadId; }
    public void setDownloadId(String downloadId) { this.downloadId = downloadId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getCatalogName() { return catalogName; }
    public void setCatalogName(String catalogName) { this.catalogName = catalogName; }
    public String getParentName() { return parentName; }
    public void setParentName(String parentName) { this.parentName = parentName; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setCourseId(String courseId) { this.courseId = courseId; }
    public void setCourseTitle(String courseTitle) { this.courseTitle = courseTitle; }
    public void setType(String type) { this.type = type; }
    public void setCourseNum(int courseNum) { this.courseNum = courseNum; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getCatalogIndex() { return catalogIndex; }
    public void setCatalogIndex(int catalogIndex) { this.catalogIndex = catalogIndex; }
    public int getParentCatalogIndex() { return parentCatalogIndex; }
    public void setParentCatalogIndex(int parentCatalogIndex) { this.parentCatalogIndex = parentCatalogIndex; }
    public int getParentIndex() { return parentIndex; }
    public void setParentIndex(int parentIndex) { this.parentIndex = parentIndex; }
    public int getChildIndex() { return childIndex; }
    public void setChildIndex(int childIndex) { this.childIndex = childIndex; }
    public boolean isCatalog() { return catalog; }
    public void setCatalog(boolean catalog) { this.catalog = catalog; }
    public boolean isVideo() { return video; }
    public void setVideo(boolean video) { this.video = video; }
    public boolean isShowDel() { return showDel; }
    public void setShowDel(boolean showDel) { this.showDel = showDel; }
    public boolean isDel() { return del; }
    public void setDel(boolean del) { this.del = del; }
    public boolean isClick() { return click; }
    public void setClick(boolean click) { this.click = click; }
}

/*
 * One chapter row in the expandable downloaded list. AbstractExpandableItem holds its
 * DownloadedChildEntity sub-rows, getLevel puts it at level 0, and getItemType returns the
 * adapter's parent constant. It carries the same download fields and UI flags as the child row,
 * without parentName and childIndex. courseId, courseTitle, type, courseNum, status and
 * catalogIndex have setters but no getters here.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.adapter.DownloadNewAdapter;

import java.io.Serializable;

// 已下载目录中的一章(列表类型 0)，子项为其下已下载的节
public class DownloadedParentEntity extends AbstractExpandableItem<DownloadedChildEntity> implements MultiItemEntity, Serializable {
    private String downloadId; // 只有子项、没有章记录时为 null
    private String url;
    private String catalogName;
    private String imageUrl;
    /**
     * These course fields are write-only in this class.
     */
    private String courseId;
    private String courseTitle;
    private String type;
    private int courseNum;
    /**
     * status and catalogIndex can be set but have no getters here.
     */
    private int status;
    private int catalogIndex;
    private int parentCatalogIndex;
    /**
     * Stored as a plain int; nothing here updates it when the list changes.
     */
    private int parentIndex; // 在列表中的位置
    /**
     * Stored flags only, not derived from type or url.
     */
    private boolean catalog;
    private boolean video;
    private boolean showDel; // 编辑模式
    private boolean del; // 编辑模式下选中
    private boolean click; // 正在播放

    /**
     * Pairs with the child row's TYPE_DOWNLOADED_CHILD so the adapter can tell chapter rows from
     * lesson rows.
     */
    @Override
    public int getItemType() { return DownloadNewAdapter.TYPE_DOWNLOADED_PARENT; }

    /**
     * Level 0 is the top of the expandable hierarchy, and the child rows sit under it.
     */
    @Override
    public int getLevel() { return 0; }

    public String getDownloadId() { return downloadId; }
    public void setDownloadId(String downloadId) { this.downloadId = downloadId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getCatalogName() { return catalogName; }
    public void setCatalogName(String catalogName) { this.catalogName = catalogName; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setCourseId(String courseId) { this.courseId = courseId; }
    public void setCourseTitle(String courseTitle) { this.courseTitle = courseTitle; }
    public void setType(String type) { this.type = type; }
    public void setCourseNum(int courseNum) { this.courseNum = courseNum; }
    public void setStatus(int status) { this.status = status; }
    public void setCatalogIndex(int catalogIndex) { this.catalogIndex = catalogIndex; }
    public int getParentCatalogIndex() { return parentCatalogIndex; }
    public void setParentCatalogIndex(int parentCatalogIndex) { this.parentCatalogIndex = parentCatalogIndex; }
    public int getParentIndex() { return parentIndex; }
    public void setParentIndex(int parentIndex) { this.parentIndex = parentIndex; }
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

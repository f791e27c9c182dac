/*
 * One downloaded item, stored as a row of OWN_DOWNLOAD_INFO, holding the download link, owning
 * user, course and catalog placement, three flags and transfer figures. OwnDownloadInfoDao maps
 * each field to a column in declaration order, binds it into statements and reads it back from
 * cursors. Adding, removing or reordering a field therefore means changing the DAO's Properties,
 * createTable, bindValues and readEntity together.
 */
package com.talrivel.dasheng.course96k.download.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

// 本地下载记录(greenDAO 表 OWN_DOWNLOAD_INFO)；downloadId 为 SDK 下载 id，status 3 下载中 4 完成 8 暂停
@Entity
public class OwnDownloadInfo {
    @Id(autoincrement = true)
    private Long id;
    private String downloadId;
    private String url;
    private String type;
    /**
     * Primitive ints, longs and booleans can't be null, so their columns are declared NOT NULL,
     * and an unset field is stored as 0 or false.
     */
    private int userId;
    private String courseId;
    private String courseName;
    private String courseTitle;
    private int courseIndex;
    private int courseNum;
    private int courseDoneNum;
    private String imageUrl;
    /**
     * Catalog name and index sit alongside the parent's name and index, so one row records both
     * levels of its place.
     */
    private String catalogName;
    private int catalogIndex;
    private String parentName;
    private int parentCatalogIndex;
    /**
     * These booleans have getIsX and setIsX accessors, which the DAO calls; they are stored as 1
     * or 0.
     */
    private boolean isCatalog;
    private boolean isVideo;
    private boolean isCheck;
    private int status;
    private int progress;
    /**
     * Size and speed are longs, bound and read with bindLong and getLong.
     */
    private long size;
    private long speed;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getDownloadId() { return downloadId; }
    public void setDownloadId(String downloadId) { this.downloadId = downloadId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getCourseId() { return courseId; }
    public void setCourseId(String courseId) { this.courseId = courseId; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public String getCourseTitle() { return courseTitle; }
    public void setCourseTitle(String courseTitle) { this.courseTitle = courseTitle; }
    public int getCourseIndex() { return courseIndex; }
    public void setCourseIndex(int courseIndex) { this.courseIndex = courseIndex; }
    public int getCourseNum() { return courseNum; }
    public void setCourseNum(int courseNum) { this.courseNum = courseNum; }
    public int getCourseDoneNum() { return courseDoneNum; }
    public void setCourseDoneNum(int courseDoneNum) { this.courseDoneNum = courseDoneNum; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getCatalogName() { return catalogName; }
    public void setCatalogName(String catalogName) { this.catalogName = catalogName; }
    public int getCatalogIndex() { return catalogIndex; }
    public void setCatalogIndex(int catalogIndex) { this.catalogIndex = catalogIndex; }
    public String getParentName() { return parentName; }
    public void setParentName(String parentName) { this.parentName = parentName; }
    public int getParentCatalogIndex() { return parentCatalogIndex; }
    public void setParentCatalogIndex(int parentCatalogIndex) { this.parentCatalogIndex = parentCatalogIndex; }
    public boolean getIsCatalog() { return isCatalog; }
    public void setIsCatalog(boolean isCatalog) { this.isCatalog = isCatalog; }
    public boolean getIsVideo() { return isVideo; }
    public void setIsVideo(boolean isVideo) { this.isVideo = isVideo; }
    public boolean getIsCheck() { return isCheck; }
    public void setIsCheck(boolean isCheck) { this.isCheck = isCheck; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getSpeed() { return speed; }
    public void setSpeed(long speed) { this.speed = speed; }
}

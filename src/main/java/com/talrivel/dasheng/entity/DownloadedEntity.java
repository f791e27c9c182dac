/*
 * One course's downloads grouped for the downloaded list: cover url, name, id, list position, a
 * count and the OwnDownloadInfo records. Every field except the count is fixed at construction.
 */
package com.talrivel.dasheng.entity;

import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

// 已下载列表中的一门课程及其下载记录
public class DownloadedEntity implements Serializable {
    private String imgUrl;
    private String courseName;
    private String courseId;
    private int courseIndex;
    /**
     * Stored separately from the list; nothing here ties it to ownDownloadInfoList's size.
     */
    private int hasDownloadNum;
    /**
     * Held as a LinkedList but returned typed as List.
     */
    private LinkedList<OwnDownloadInfo> ownDownloadInfoList;

    /**
     * Stores the given references as they are, with no null checks or copying.
     */
    public DownloadedEntity(String imgUrl, String courseName, String courseId, int courseIndex, int hasDownloadNum,
                            LinkedList<OwnDownloadInfo> ownDownloadInfoList) {
        this.imgUrl = imgUrl;
        this.courseName = courseName;
        this.courseId = courseId;
        this.courseIndex = courseIndex;
        this.hasDownloadNum = hasDownloadNum;
        this.ownDownloadInfoList = ownDownloadInfoList;
    }

    public String getImgUrl() { return imgUrl; }
    public String getCourseName() { return courseName; }
    public String getCourseId() { return courseId; }
    public int getCourseIndex() { return courseIndex; }
    public int getHasDownloadNum() { return hasDownloadNum; }
    public void setHasDownloadNum(int hasDownloadNum) { this.hasDownloadNum = hasDownloadNum; }
    /**
     * Returns the stored list object itself, so callers that change it change this entity too.
     */
    public List<OwnDownloadInfo> getOwnDownloadInfoList() { return ownDownloadInfoList; }
}

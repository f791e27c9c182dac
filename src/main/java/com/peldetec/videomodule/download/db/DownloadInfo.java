/*
 * Holds one stored video download record for the object database, which creates it through the
 * no-argument constructor. Other code gets read-only getters plus setId.
 */
package com.peldetec.videomodule.download.db;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

// 视频下载记录(ObjectBox)；字段与 DownloadInfo_ / DownloadInfoCursor 一致
@Entity
public class DownloadInfo {
    /**
     * This is the primary key; a value of 0 makes the database treat the object as new and assign
     * an id when it is put.
     */
    @Id
    private long id;
    private String videoId;
    private String title;
    private String format;
    private int downloadMode;
    private String videoCover;
    private long start;
    private long end;
    private int status;
    /**
     * The model marks the int and long fields not null, but this Date and the String fields may be
     * null.
     */
    private Date createTime;
    private int definition;
    private int firstSubtitleStatus;
    private int secondSubtitleStatus;
    private int subtitleNum;
    private String logoPath;
    private int subtitleModel;
    private String marqueeData;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getVideoId() { return videoId; }
    public String getTitle() { return title; }
    public String getFormat() { return format; }
    public int getDownloadMode() { return downloadMode; }
    public String getVideoCover() { return videoCover; }
    public long getStart() { return start; }
    public long getEnd() { return end; }
    public int getStatus() { return status; }
    public Date getCreateTime() { return createTime; }
    public int getDefinition() { return definition; }
    public int getFirstSubtitleStatus() { return firstSubtitleStatus; }
    public int getSecondSubtitleStatus() { return secondSubtitleStatus; }
    public int getSubtitleNum() { return subtitleNum; }
    public String getLogoPath() { return logoPath; }
    public int getSubtitleModel() { return subtitleModel; }
    public String getMarqueeData() { return marqueeData; }
}

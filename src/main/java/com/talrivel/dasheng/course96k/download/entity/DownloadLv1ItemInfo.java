/*
 * Child row of the downloaded list that holds id, name, type, url and status under a
 * DownloadLv0ItemInfo chapter.
 */
package com.talrivel.dasheng.course96k.download.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 已下载列表的节(二级)
public class DownloadLv1ItemInfo implements MultiItemEntity {
    /**
     * It has no child list of its own, since it does not extend AbstractExpandableItem.
     */
    private String id;
    private String name;
    private String type;
    private String url;
    private int status;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public void setStatus(int status) { this.status = status; }

    @Override
    public int getItemType() { return 1; }
}

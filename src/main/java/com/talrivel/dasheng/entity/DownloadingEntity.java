/*
 * Course title row for the downloading list. It is a top-level expandable item whose children are
 * SubDownloadingEntity rows, and it holds only the course name.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.adapter.DownloadingReAdapter;

import java.io.Serializable;

// 正在下载列表中的课程标题(列表类型 0)，子项为该课程的下载
public class DownloadingEntity extends AbstractExpandableItem<SubDownloadingEntity> implements MultiItemEntity, Serializable {
    private String courseName;

    @Override
    public int getItemType() { return DownloadingReAdapter.TYPE_COURSE_TITLE; }

    /**
     * Fixed at level 0, so it is always a top row.
     */
    @Override
    public int getLevel() { return 0; }

    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
}

/*
 * Sectioned row for the downloading list. The header constructor makes a course-name title row,
 * and the other wraps one DownloadingNewEntity.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

// 正在下载列表的一行：课程名(标题)或一条下载
public class DownloadingSection extends SectionEntity<DownloadingNewEntity> {
    public DownloadingSection(boolean isHeader, String header) { super(isHeader, header); }

    public DownloadingSection(DownloadingNewEntity entity) { super(entity); }
}

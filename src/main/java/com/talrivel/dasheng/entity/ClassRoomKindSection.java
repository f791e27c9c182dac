/*
 * One row of the category filter: the header constructor makes a group title, and the bean
 * constructor makes a selectable category, both through the library's SectionEntity.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

// 直播课堂分类筛选的一行：分组标题或分类
public class ClassRoomKindSection extends SectionEntity<ClassRoomKindEntity.EntityBean> {
    public ClassRoomKindSection(boolean isHeader, String header) { super(isHeader, header); }

    public ClassRoomKindSection(ClassRoomKindEntity.EntityBean kind) { super(kind); }
}

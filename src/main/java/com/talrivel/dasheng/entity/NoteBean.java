/*
 * A page of course notes, each just the note text and its creation time string; the paging itself
 * comes from the Page base, typed by ListBean.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 课程笔记列表
public class NoteBean extends BaseBean<NoteBean.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private String note;
            private String createTime;

            public String getNote() { return note; }
            public String getCreateTime() { return createTime; }
        }
    }
}

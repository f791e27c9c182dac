package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 课程笔记列表
public class NoteBean extends BaseBean<NoteBean.EntityBean> {
    public static class EntityBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private String note;
            private String createTime;

            public String getNote() { return note; }
            public String getCreateTime() { return createTime; }
        }
    }
}

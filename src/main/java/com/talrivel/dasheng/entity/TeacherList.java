/*
 * Holds a page of teachers reduced to an id and a name. ListBean has a constructor, unlike most
 * beans here, so entries can also be built in code.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 讲师筛选列表
public class TeacherList extends BaseBean<TeacherList.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private String teacherName;

            public ListBean(int id, String teacherName) {
                this.id = id;
                this.teacherName = teacherName;
            }

            public int getId() { return id; }
            public String getTeacherName() { return teacherName; }
        }
    }
}

/*
 * Entity maps keys to category lists: key "0" holds the top-level categories, and each other key
 * is a parent id holding its children. Because ids are strings, a child list is found with
 * get(parent.getId()).
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

// 直播课堂分类：键 "0" 为一级分类，其余键为父分类 id
public class ClassRoomKindEntity extends BaseBean<Map<String, List<ClassRoomKindEntity.EntityBean>>> {
    public static class EntityBean implements Serializable {
        private String id;
        private String subjectName;

        /**
         * Lets entries be built in code as well as parsed.
         */
        public EntityBean(String id, String subjectName) {
            this.id = id;
            this.subjectName = subjectName;
        }

        public String getId() { return id; }
        public String getSubjectName() { return subjectName; }
    }
}

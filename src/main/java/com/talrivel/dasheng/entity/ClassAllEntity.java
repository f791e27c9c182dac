/*
 * Wraps one page of classes through the shared Page list. studentCount and topicCount arrive as
 * strings, so they can be shown as given but need parsing for arithmetic. full is an int flag
 * where 1 marks a full class.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 班级列表
public class ClassAllEntity extends BaseBean<ClassAllEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private String name;
            private String summary;
            private String studentCount;
            private String topicCount;
            private int full; // 1 满班
            private ImageMapBean imageMap;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getSummary() { return summary; }
            public String getStudentCount() { return studentCount; }
            public String getTopicCount() { return topicCount; }
            public int getFull() { return full; }
            public ImageMapBean getImageMap() { return imageMap; }
        }
    }
}

/*
 * Holds the topic categories for a class, each a display name paired with a string value.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 班级的话题分类
public class TopicTypeEntity extends BaseBean<List<TopicTypeEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private String name;
        private String value;

        public String getName() { return name; }
        public String getValue() { return value; }
    }
}

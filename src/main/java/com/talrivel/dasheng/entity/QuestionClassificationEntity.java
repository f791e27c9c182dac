/*
 * Payload is a single object, not a list, holding a category id and its type name. No method
 * writes either field.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 讲师的问题分类
public class QuestionClassificationEntity extends BaseBean<QuestionClassificationEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private int id;
        private String typeName;

        public int getId() { return id; }
        public String getTypeName() { return typeName; }
    }
}

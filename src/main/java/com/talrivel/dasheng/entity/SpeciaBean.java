/*
 * Payload is a list of subjects, each an id and a name, with no nesting or paging.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 专业列表
public class SpeciaBean extends BaseBean<List<SpeciaBean.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private String subjectName;

        public int getId() { return id; }
        public String getSubjectName() { return subjectName; }
    }
}

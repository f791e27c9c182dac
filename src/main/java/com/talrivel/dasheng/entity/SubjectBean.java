/*
 * Payload is a list of child subjects, each just an id and a name, shaped like SpeciaBean's
 * entries but a separate type.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 子专业列表
public class SubjectBean extends BaseBean<List<SubjectBean.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private String subjectName;

        public int getId() { return id; }
        public String getSubjectName() { return subjectName; }
    }
}

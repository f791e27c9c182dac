/*
 * Wraps the sub-subjects of the chosen major as a plain list; each item carries only subjectName.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 所选专业下的子科目
public class AllChildSubjectEntity extends BaseBean<List<AllChildSubjectEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private String subjectName;

        public String getSubjectName() { return subjectName; }
    }
}

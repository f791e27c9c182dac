/*
 * Wraps the list of all majors as a plain list in entity; each item is just an int id and a
 * subject name.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 全部专业
public class AllSubjectEntity extends BaseBean<List<AllSubjectEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private String subjectName;

        public int getId() { return id; }
        public String getSubjectName() { return subjectName; }
    }
}

/*
 * Wraps the list of majors with their sub-subjects nested one level down. Majors and children
 * share the same id and subjectName shape, so both levels arrive in this single response without a
 * second request.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 专业分类及其子科目
public class ClassifyBean extends BaseBean<List<ClassifyBean.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private String subjectName;
        private List<ChildSubjectListBean> childSubjectList;

        public int getId() { return id; }
        public String getSubjectName() { return subjectName; }
        public List<ChildSubjectListBean> getChildSubjectList() { return childSubjectList; }

        public static class ChildSubjectListBean implements Serializable {
            private int id;
            private String subjectName;

            public int getId() { return id; }
            public String getSubjectName() { return subjectName; }
        }
    }
}

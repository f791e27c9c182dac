/*
 * Holds a list of subjects, each with an id, a name and its labels. Each label carries its own id,
 * the id of a subject and a label name. The list is the type argument given to BaseBean.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 专业及其标签列表(选课筛选)
public class TabulatedBean extends BaseBean<List<TabulatedBean.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private String subjectName;
        private List<LabelListBean> labelList;

        public int getId() { return id; }
        public String getSubjectName() { return subjectName; }
        public List<LabelListBean> getLabelList() { return labelList; }

        public static class LabelListBean implements Serializable {
            private int id;
            private int subjectId;
            private String labelName;

            public int getId() { return id; }
            public int getSubjectId() { return subjectId; }
            public String getLabelName() { return labelName; }
        }
    }
}

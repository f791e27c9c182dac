/*
 * Two-level subject directory. The payload is a list of top subjects, each with a name, an icon
 * and child subjects. Children carry a name and an icon but no further children. All fields are
 * read-only.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 专业目录及子科目(带图标)
public class DirectoryBean extends BaseBean<List<DirectoryBean.EntityBean>> {
    public static class EntityBean implements Serializable {
        private String subjectName;
        private ImageMapBean imageMap;
        private List<ChildSubjectListBean> childSubjectList;

        public String getSubjectName() { return subjectName; }
        public ImageMapBean getImageMap() { return imageMap; }
        public List<ChildSubjectListBean> getChildSubjectList() { return childSubjectList; }

        /**
         * Leaf level: it has no child list, so the tree never goes deeper than two levels.
         */
        public static class ChildSubjectListBean implements Serializable {
            private String subjectName;
            private ImageMapBean imageMap;

            public String getSubjectName() { return subjectName; }
            public ImageMapBean getImageMap() { return imageMap; }
        }
    }
}

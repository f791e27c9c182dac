/*
 * Home page block with two lists: subjects with id, name and image, and articles. Each article
 * wraps its id and title in a nested dataTypeMap, a different class from StudyNewEntity's
 * DataTypeMapBean despite the same name.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 首页专业分类与资讯标题
public class StudyNewMajorEntity extends BaseBean<StudyNewMajorEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private List<SubjectListBean> subjectList;
        private List<ArticleListBean> articleList;

        public List<SubjectListBean> getSubjectList() { return subjectList; }
        public List<ArticleListBean> getArticleList() { return articleList; }

        public static class SubjectListBean implements Serializable {
            private int id;
            private String subjectName;
            private ImageMapBean imageMap;

            public int getId() { return id; }
            public String getSubjectName() { return subjectName; }
            public ImageMapBean getImageMap() { return imageMap; }
        }

        public static class ArticleListBean implements Serializable {
            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() { return dataTypeMap; }

            // 资讯
            public static class DataTypeMapBean implements Serializable {
                private int id;
                private String title;

                public int getId() { return id; }
                public String getTitle() { return title; }
            }
        }
    }
}

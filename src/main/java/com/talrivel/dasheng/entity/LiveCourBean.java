/*
 * Models the home category payload: a list of child subjects, each with its selected courses, and
 * a list of famous open courses. The image, url and label types are declared at the outer level so
 * both course kinds and teachers can share them. FamousOpenCourseBean reuses the teacher type
 * nested under SelectCourseListBean rather than declaring its own. Every class exposes getters
 * only, so nothing in this file changes a value once the object exists.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 首页分类：子专业课程与名师公开课
public class LiveCourBean extends BaseBean<LiveCourBean.EntityBean> {
    public static class EntityBean implements Serializable {
        private List<ChildSubjectCourseBean> childSubjectCourse;
        private List<FamousOpenCourseBean> famousOpenCourse;

        public List<ChildSubjectCourseBean> getChildSubjectCourse() { return childSubjectCourse; }
        public List<FamousOpenCourseBean> getFamousOpenCourse() { return famousOpenCourse; }

        /**
         * One child subject and the courses listed under it; selectCourseList is null, not empty,
         * if the payload never set it.
         */
        public static class ChildSubjectCourseBean implements Serializable {
            private int id;
            private String subjectName;
            private ImageMapBean imageMap;
            private List<SelectCourseListBean> selectCourseList;

            public int getId() { return id; }
            public String getSubjectName() { return subjectName; }
            public ImageMapBean getImageMap() { return imageMap; }
            public List<SelectCourseListBean> getSelectCourseList() { return selectCourseList; }

            /**
             * Holds orPrice and realPrice as doubles with no derived discount, so a caller that
             * wants one must subtract, e.g. 199.0 - 99.0 = 100.0.
             */
            public static class SelectCourseListBean implements Serializable {
                private int id;
                private String courseName;
                private String courseTypeKey;
                private int nodeNum;
                private int status;
                private double orPrice;
                private double realPrice;
                private ImageMapBean imageMap;
                private SysSubjectLabelBean sysSubjectLabel;
                /**
                 * Each teacher entry carries only a name and an image.
                 */
                private List<TeacherListBeanX> teacherList;

                public int getId() { return id; }
                public String getCourseName() { return courseName; }
                public String getCourseTypeKey() { return courseTypeKey; }
                public int getNodeNum() { return nodeNum; }
                public int getStatus() { return status; }
                public double getOrPrice() { return orPrice; }
                public double getRealPrice() { return realPrice; }
                public ImageMapBean getImageMap() { return imageMap; }
                public SysSubjectLabelBean getSysSubjectLabel() { return sysSubjectLabel; }
                public List<TeacherListBeanX> getTeacherList() { return teacherList; }

                /**
                 * It is reached by its full nested path from FamousOpenCourseBean, so moving or
                 * renaming it breaks both course kinds.
                 */
                public static class TeacherListBeanX implements Serializable {
                    private String teacherName;
                    private ImageMapBean imageMap;

                    public String getTeacherName() { return teacherName; }
                    public ImageMapBean getImageMap() { return imageMap; }
                }
            }
        }

        /**
         * Mirrors SelectCourseListBean but has addAgreement and no nodeNum, so the two course
         * kinds can't be handled as one type.
         */
        public static class FamousOpenCourseBean implements Serializable {
            private int id;
            private String courseName;
            private String courseTypeKey;
            private int status;
            private int addAgreement;
            private double orPrice;
            private double realPrice;
            private ImageMapBean imageMap;
            private SysSubjectLabelBean sysSubjectLabel;
            private List<ChildSubjectCourseBean.SelectCourseListBean.TeacherListBeanX> teacherList;

            public int getId() { return id; }
            public String getCourseName() { return courseName; }
            public String getCourseTypeKey() { return courseTypeKey; }
            public int getStatus() { return status; }
            public int getAddAgreement() { return addAgreement; }
            public double getOrPrice() { return orPrice; }
            public double getRealPrice() { return realPrice; }
            public ImageMapBean getImageMap() { return imageMap; }
            public SysSubjectLabelBean getSysSubjectLabel() { return sysSubjectLabel; }
            public List<ChildSubjectCourseBean.SelectCourseListBean.TeacherListBeanX> getTeacherList() { return teacherList; }
        }
    }

    // 图片：专业图标用 url，课程/讲师用 mobileUrlMap、pcUrlMap
    public static class ImageMapBean implements Serializable {
        private String url;
        private UrlMapBean mobileUrlMap;
        private UrlMapBean pcUrlMap;

        public String getUrl() { return url; }
        public UrlMapBean getMobileUrlMap() { return mobileUrlMap; }
        public UrlMapBean getPcUrlMap() { return pcUrlMap; }
    }

    /**
     * Two sizes of one image; large and small are read separately, and either may be null.
     */
    public static class UrlMapBean implements Serializable {
        private String small;
        private String large;

        public String getSmall() { return small; }
        public String getLarge() { return large; }
    }

    /**
     * Only the label name is carried.
     */
    public static class SysSubjectLabelBean implements Serializable {
        private String labelName;

        public String getLabelName() { return labelName; }
    }
}

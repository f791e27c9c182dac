/*
 * Recommended courses in two lists of the same item type, one tailored and one default, plus an
 * isCustom flag. Unlike the other beans here, isCustom and courseMapList have setters, so a caller
 * can change the flag or swap the tailored list after the data arrives; groomCourseList stays
 * read-only.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 推荐课程：courseMapList 为按偏好定制的推荐，groomCourseList 为默认推荐
public class RecommendEntity extends BaseBean<RecommendEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private boolean isCustom;
        private List<CourseMapListBean> courseMapList;
        private List<CourseMapListBean> groomCourseList;

        /**
         * The getter is named isIsCustom: the usual is prefix added to the field name isCustom.
         */
        public boolean isIsCustom() { return isCustom; }
        public void setIsCustom(boolean isCustom) { this.isCustom = isCustom; }
        public List<CourseMapListBean> getCourseMapList() { return courseMapList; }
        public void setCourseMapList(List<CourseMapListBean> courseMapList) { this.courseMapList = courseMapList; }
        public List<CourseMapListBean> getGroomCourseList() { return groomCourseList; }

        public static class CourseMapListBean implements Serializable {
            private int id;
            private String courseName;
            private String courseTypeKey;
            private double realPrice;
            /**
             * initBuyNum and courseProfile.buyCount are separate counts; nothing here combines
             * them.
             */
            private int initBuyNum;
            private CourseProfileBean courseProfile;
            private ImageMapBean imageMap;
            private List<TeacherListBean> teacherList;

            public int getId() { return id; }
            public String getCourseName() { return courseName; }
            public String getCourseTypeKey() { return courseTypeKey; }
            public double getRealPrice() { return realPrice; }
            public int getInitBuyNum() { return initBuyNum; }
            public CourseProfileBean getCourseProfile() { return courseProfile; }
            public ImageMapBean getImageMap() { return imageMap; }
            public List<TeacherListBean> getTeacherList() { return teacherList; }

            public static class CourseProfileBean implements Serializable {
                private int buyCount;

                public int getBuyCount() { return buyCount; }
            }

            /**
             * Empty subclass of TeacherBean that gives the teacher type a local name.
             */
            public static class TeacherListBean extends TeacherBean {
            }
        }
    }
}

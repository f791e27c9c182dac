/*
 * Models a page of the user's courses: each row pairs order data, such as the order number, study
 * progress and validity hint, with the course it bought. The course carries its id, status, name,
 * type key, price, buy count, image and teachers. courseTypeKey appears both on the row and on the
 * course, and the shown code doesn't check that they match.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 我的课程(分页)
public class MyCourseEntity extends BaseBean<MyCourseEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private String courseTypeKey;
            private String orderNo;
            /**
             * studySpeed and validHint are strings, so progress must be parsed before any
             * arithmetic.
             */
            private String studySpeed; // 学习进度
            private String validHint; // 剩余有效期提示
            private CourseBean course;

            public String getCourseTypeKey() { return courseTypeKey; }
            public String getOrderNo() { return orderNo; }
            public String getStudySpeed() { return studySpeed; }
            public String getValidHint() { return validHint; }
            public CourseBean getCourse() { return course; }

            public static class CourseBean implements Serializable {
                private int id;
                private int status;
                private String courseName;
                private String courseTypeKey;
                private double realPrice;
                private CourseProfileBean courseProfile;
                private ImageMapBean imageMap;
                private List<TeacherBean> teacherList;

                public int getId() { return id; }
                public int getStatus() { return status; }
                public String getCourseName() { return courseName; }
                public String getCourseTypeKey() { return courseTypeKey; }
                public double getRealPrice() { return realPrice; }
                public CourseProfileBean getCourseProfile() { return courseProfile; }
                public ImageMapBean getImageMap() { return imageMap; }
                public List<TeacherBean> getTeacherList() { return teacherList; }

                /**
                 * A local CourseProfileBean holding only buyCount, separate from the same-named
                 * classes in the live course entities.
                 */
                public static class CourseProfileBean implements Serializable {
                    private int buyCount;

                    public int getBuyCount() { return buyCount; }
                }
            }
        }
    }
}

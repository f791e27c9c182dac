/*
 * Course list rows. BaseBean wraps an EntityBean that is a Page typed to ListBean, and each row
 * gives id, name, type key, price, flags, cover image and teachers. All fields are read-only.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 课程列表
public class CourseListEntity extends BaseBean<CourseListEntity.EntityBean> {
    /**
     * Adds no fields of its own; its rows come through Page's type parameter.
     */
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private String courseName;
            private String courseTypeKey; // LIVE、PACKAGE 等
            /**
             * Kept as a raw string, unparsed here.
             */
            private String containNodeType;
            /**
             * Price is a double, so decimal amounts may not be exact and need rounding for
             * display.
             */
            private double realPrice;
            private int memberCourse; // 1 会员课
            /**
             * Int used as a yes/no marker, like memberCourse.
             */
            private int addAgreement; // 是否需签协议
            private ImageMapBean imageMap;
            /**
             * A course can list several teachers, or none when this is null.
             */
            private List<TeacherBean> teacherList;

            public int getId() { return id; }
            public String getCourseName() { return courseName; }
            public String getCourseTypeKey() { return courseTypeKey; }
            public String getContainNodeType() { return containNodeType; }
            public double getRealPrice() { return realPrice; }
            public int getMemberCourse() { return memberCourse; }
            public int getAddAgreement() { return addAgreement; }
            public ImageMapBean getImageMap() { return imageMap; }
            public List<TeacherBean> getTeacherList() { return teacherList; }
        }
    }
}

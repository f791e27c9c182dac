/*
 * Models the package activation response: entity.course.packageCourseMapList lists the courses a
 * package offers. Each entry has the server's required flag, the course id and name, and a check
 * flag kept on the client. check is the only writable field, so the selection lives on these same
 * parsed objects.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 套餐课程激活：可选的课程列表
public class ActivationEntity extends BaseBean<ActivationEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private CourseOuterBean course;

        public CourseOuterBean getCourse() { return course; }

        public static class CourseOuterBean implements Serializable {
            private List<PackageCourseMapListBean> packageCourseMapList;

            public List<PackageCourseMapListBean> getPackageCourseMapList() { return packageCourseMapList; }

            public static class PackageCourseMapListBean implements Serializable {
                private int required; // 1 必选
                private boolean check; // 本地选中状态
                private CourseBean course;

                public int getRequired() { return required; }
                public boolean isCheck() { return check; }
                /**
                 * Lets the selection be toggled in place after parsing; required has no setter and
                 * stays as the server sent it.
                 */
                public void setCheck(boolean check) { this.check = check; }
                public CourseBean getCourse() { return course; }

                public static class CourseBean implements Serializable {
                    private int id;
                    private String courseName;

                    public int getId() { return id; }
                    public String getCourseName() { return courseName; }
                }
            }
        }
    }
}

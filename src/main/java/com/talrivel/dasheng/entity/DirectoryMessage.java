/*
 * Carries a course's id, type, teacher name and catalog data to receiving pages.
 */
package com.talrivel.dasheng.entity;

// 课程详情把目录发给目录/评价页
public class DirectoryMessage {
    public int what;
    public int courseId;
    public String courseType;
    public String teacherName;
    public CourseDetailEntity.DirectoryEntity directoryEntity;
}

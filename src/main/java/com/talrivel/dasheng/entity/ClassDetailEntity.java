/*
 * Wraps a class's detail: entity bundles the class info, its teacher members, a share URL and
 * whether the current user has joined. Members reuse the shared TeacherBean through
 * MemberListBean.member, so each list element sits one level above the teacher.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 班级详情
public class ClassDetailEntity extends BaseBean<ClassDetailEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private ClassesBean classes;
        private List<MemberListBean> memberList; // 班级老师
        private String shareUrl;
        private boolean joined;

        public ClassesBean getClasses() { return classes; }
        public List<MemberListBean> getMemberList() { return memberList; }
        public String getShareUrl() { return shareUrl; }
        public boolean isJoined() { return joined; }
    }

    public static class ClassesBean implements Serializable {
        private String name;
        private String summary;
        private int courseId;
        private int classesType;
        /**
         * Counts are strings here too, as in ClassAllEntity, so parse them before comparing or
         * adding.
         */
        private String studentCount;
        private String topicCount;

        public String getName() { return name; }
        public String getSummary() { return summary; }
        public int getCourseId() { return courseId; }
        public int getClassesType() { return classesType; }
        public String getStudentCount() { return studentCount; }
        public String getTopicCount() { return topicCount; }
    }

    public static class MemberListBean implements Serializable {
        private TeacherBean member;

        public TeacherBean getMember() { return member; }
    }
}

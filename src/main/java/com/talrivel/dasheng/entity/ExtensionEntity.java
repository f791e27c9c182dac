/*
 * Courses for the promotion center. Unlike its siblings, the payload class is named Entity and its
 * rows are EntityBean, a Page of them. Each row gives id, name, type key, summary, share link,
 * price, buy count, cover and teachers.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 推广中心可推广的课程
public class ExtensionEntity extends BaseBean<ExtensionEntity.Entity> {
    public static class Entity extends Page<Entity.EntityBean> {
        public static class EntityBean implements Serializable {
            private int id;
            private String courseName;
            private String courseTypeKey;
            private String summary;
            /**
             * Link handed out when sharing the course.
             */
            private String shareUrl;
            private double realPrice;
            /**
             * Purchase count as an int.
             */
            private int buyCount;
            private ImageMapBean imageMap;
            /**
             * May list several teachers.
             */
            private List<TeacherBean> teacherList;

            public int getId() { return id; }
            public String getCourseName() { return courseName; }
            public String getCourseTypeKey() { return courseTypeKey; }
            public String getSummary() { return summary; }
            public String getShareUrl() { return shareUrl; }
            public double getRealPrice() { return realPrice; }
            public int getBuyCount() { return buyCount; }
            public ImageMapBean getImageMap() { return imageMap; }
            public List<TeacherBean> getTeacherList() { return teacherList; }
        }
    }
}

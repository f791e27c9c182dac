/*
 * Models one page of live or small-class courses: the payload holds the page number, whether
 * another page follows, and the course rows. Each row carries prices, schedule, stock and
 * stop-sale data, buy count, image, a live session's start time, and the teacher and assistant
 * lists. CourseProfileBean and LiveCourseCatalogBean here are this file's own slim classes,
 * separate from the same-named classes in LiveCourseDetailEntity.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 直播课/小班课列表(分页)
public class LiveCourseListEntity extends BaseBean<LiveCourseListEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private int pageNum;
        /**
         * hasNextPage tells a caller whether to stop loading, and pageNum says which page this
         * payload is.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public int getPageNum() { return pageNum; }
        public boolean isHasNextPage() { return hasNextPage; }
        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private int id;
            private String courseName;
            private double orPrice;
            private double realPrice;
            private int nodeNum;
            private int initBuyNum;
            private String openTime;
            private String endTime;
            /**
             * limitDate, limitDay and availableStock are all strings, so counting or comparing
             * with them needs parsing first.
             */
            private String limitDate; // 停售日期
            private String limitDay; // 距离停售天数
            private String availableStock; // 剩余名额
            private CourseProfileBean courseProfile;
            private ImageMapBean imageMap;
            private LiveCourseCatalogBean liveCourseCatalog;
            private List<TeacherBean> teacherList;
            /**
             * Teachers and assistants are kept in two lists of the same type.
             */
            private List<TeacherBean> assistantList;

            public int getId() { return id; }
            public String getCourseName() { return courseName; }
            public double getOrPrice() { return orPrice; }
            public double getRealPrice() { return realPrice; }
            public int getNodeNum() { return nodeNum; }
            public int getInitBuyNum() { return initBuyNum; }
            public String getOpenTime() { return openTime; }
            public String getEndTime() { return endTime; }
            public String getLimitDate() { return limitDate; }
            public String getLimitDay() { return limitDay; }
            public String getAvailableStock() { return availableStock; }
            public CourseProfileBean getCourseProfile() { return courseProfile; }
            public ImageMapBean getImageMap() { return imageMap; }
            public LiveCourseCatalogBean getLiveCourseCatalog() { return liveCourseCatalog; }
            public List<TeacherBean> getTeacherList() { return teacherList; }
            public List<TeacherBean> getAssistantList() { return assistantList; }
        }
    }

    public static class CourseProfileBean implements Serializable {
        private int buyCount;

        public int getBuyCount() { return buyCount; }
    }

    /**
     * Only the lesson start time is carried, unlike the fuller catalog bean in
     * LiveCourseDetailEntity.
     */
    public static class LiveCourseCatalogBean implements Serializable {
        private String lessonStartTime;

        public String getLessonStartTime() { return lessonStartTime; }
    }
}

/*
 * Models a live course detail response. The outer object adds consulting, customer and share links
 * and a list of course activities beside the course payload. The payload nests the buy count, the
 * buy status, the cover image, the latest live session with its teacher and assistants, and the
 * full teacher and assistant lists. Teachers and assistants share TeacherListBean and its image
 * types. Those, plus CourseInfoActivityBean, are the only beans with setters, so code can build or
 * relabel entries after the response is read.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 直播课详情(作为 liveDetail 参数传给详情页各 Fragment)
public class LiveCourseDetailEntity extends BaseBean<LiveCourseDetailEntity.EntityBean> {
    /**
     * These fields sit on the outer class beside the BaseBean payload, not inside EntityBean.
     */
    private String consultationUrl; // 咨询链接
    private String customerType;
    private String customerUrl;
    private String shareUrl;
    private List<CourseInfoActivityBean> courseInfoActivity;

    public String getConsultationUrl() { return consultationUrl; }
    public String getCustomerType() { return customerType; }
    public String getCustomerUrl() { return customerUrl; }
    public String getShareUrl() { return shareUrl; }
    public List<CourseInfoActivityBean> getCourseInfoActivity() { return courseInfoActivity; }

    // 课程活动
    public static class CourseInfoActivityBean implements Serializable {
        private String activityName;

        public String getActivityName() { return activityName; }
        /**
         * Lets the activity name be replaced after the response is read.
         */
        public void setActivityName(String activityName) { this.activityName = activityName; }
    }

    public static class EntityBean implements Serializable {
        private int id;
        private int status; // 4 已售罄 5 已停售
        private String courseName;
        private double orPrice;
        private double realPrice;
        /**
         * Both availableStock and limitDay are strings, so arithmetic or comparison on them needs
         * parsing first.
         */
        private String availableStock; // 剩余名额
        private String limitDay; // 距离停售天数
        private String openTime;
        private String endTime;
        private int nodeNum;
        private int validDay;
        private int initBuyNum;
        private String details;
        private String summary;
        private String freshCatalog;
        private String courseService;
        private String audition; // 试听
        private CourseProfileBean courseProfile;
        private CourseBuyStatusBean courseBuyStatus;
        /**
         * The cover uses TeacherListBean's image type, which carries only the large mobile url.
         */
        private TeacherListBean.ImageMapBeanX imageMap;
        private LiveCourseCatalogBean liveCourseCatalog; // 最近一次直播
        private List<TeacherListBean> teacherList;
        /**
         * Assistants use the same type as teachers; the teacher flag is the only field that tells
         * them apart once they share a list.
         */
        private List<TeacherListBean> assistantList;

        public int getId() { return id; }
        public int getStatus() { return status; }
        public String getCourseName() { return courseName; }
        public double getOrPrice() { return orPrice; }
        public double getRealPrice() { return realPrice; }
        public String getAvailableStock() { return availableStock; }
        public String getLimitDay() { return limitDay; }
        public String getOpenTime() { return openTime; }
        public String getEndTime() { return endTime; }
        public int getNodeNum() { return nodeNum; }
        public int getValidDay() { return validDay; }
        public int getInitBuyNum() { return initBuyNum; }
        public String getDetails() { return details; }
        public String getSummary() { return summary; }
        public String getFreshCatalog() { return freshCatalog; }
        public String getCourseService() { return courseService; }
        public String getAudition() { return audition; }
        public CourseProfileBean getCourseProfile() { return courseProfile; }
        public CourseBuyStatusBean getCourseBuyStatus() { return courseBuyStatus; }
        public TeacherListBean.ImageMapBeanX getImageMap() { return imageMap; }
        public LiveCourseCatalogBean getLiveCourseCatalog() { return liveCourseCatalog; }
        public List<TeacherListBean> getTeacherList() { return teacherList; }
        public List<TeacherListBean> getAssistantList() { return assistantList; }

        public static class CourseProfileBean implements Serializable {
            private int buyCount;

            public int getBuyCount() { return buyCount; }
        }

        /**
         * buy is true when the course is bought and false by default when absent.
         */
        public static class CourseBuyStatusBean implements Serializable {
            private boolean buy;

            public boolean isBuy() { return buy; }
        }

        /**
         * The session's teachers come through its own MaterialBean, which is unrelated to the
         * catalog entity's MaterialBean of the same name.
         */
        public static class LiveCourseCatalogBean implements Serializable {
            private int id;
            private String catalogName;
            private String lessonStartTime;
            private String lessonEndTime;
            private int livePlayState; // 1 直播中 2 未开始 3 已结束
            private int replay; // 1 有回放
            private MaterialBean material;

            public int getId() { return id; }
            public String getCatalogName() { return catalogName; }
            public String getLessonStartTime() { return lessonStartTime; }
            public String getLessonEndTime() { return lessonEndTime; }
            public int getLivePlayState() { return livePlayState; }
            public int getReplay() { return replay; }
            public MaterialBean getMaterial() { return material; }

            /**
             * Holds one teacher and a list of assistants for this session, both as
             * TeacherListBean.
             */
            public static class MaterialBean implements Serializable {
                private TeacherListBean teacher;
                private List<TeacherListBean> assistant;

                public TeacherListBean getTeacher() { return teacher; }
                public List<TeacherListBean> getAssistant() { return assistant; }
            }
        }

        // 讲师/助教
        public static class TeacherListBean implements Serializable {
            private String teacherName;
            /**
             * userNum and questionNum are plain counts and are zero when absent.
             */
            private int userNum;
            private int questionNum;
            private boolean teacher; // true 授课 false 助教，本地设置
            private ImageMapBeanX imageMap;

            public String getTeacherName() { return teacherName; }
            /**
             * The setters for name, role and image let code build a TeacherListBean by hand, e.g.
             * to put a session's teacher and assistants into one list with teacher set to true and
             * false.
             */
            public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
            public int getUserNum() { return userNum; }
            public int getQuestionNum() { return questionNum; }
            public boolean isTeacher() { return teacher; }
            public void setTeacher(boolean teacher) { this.teacher = teacher; }
            public ImageMapBeanX getImageMap() { return imageMap; }
            public void setImageMap(ImageMapBeanX imageMap) { this.imageMap = imageMap; }

            /**
             * Only the large mobile image is carried; a null mobileUrlMap means there is no url to
             * read.
             */
            public static class ImageMapBeanX implements Serializable {
                private MobileUrlMapBeanX mobileUrlMap;

                public MobileUrlMapBeanX getMobileUrlMap() { return mobileUrlMap; }
                public void setMobileUrlMap(MobileUrlMapBeanX mobileUrlMap) { this.mobileUrlMap = mobileUrlMap; }

                public static class MobileUrlMapBeanX implements Serializable {
                    private String large;

                    public String getLarge() { return large; }
                    public void setLarge(String large) { this.large = large; }
                }
            }
        }
    }
}

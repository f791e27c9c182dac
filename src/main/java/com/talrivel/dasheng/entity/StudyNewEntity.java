/*
 * Home page course sections as four lists. Each list has its own item type, but all four hold only
 * one dataTypeMap of the shared DataTypeMapBean, so code that shows one course works for every
 * section once it unwraps that field. DataTypeMapBean carries fields for recorded, live and
 * small-class courses side by side, and only courseTypeKey tells the kinds apart here.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 首页课程推荐：精选课、热门课、热门直播、小班课，课程数据都在 dataTypeMap 中
public class StudyNewEntity extends BaseBean<StudyNewEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private List<ChoiceCourseListBean> choiceCourseList;
        private List<HotCourseListBean> hotCourseList;
        private List<HotLiveCourseListBean> hotLiveCourseList;
        private List<SmallClassListBean> smallClassList;

        public List<ChoiceCourseListBean> getChoiceCourseList() { return choiceCourseList; }
        public List<HotCourseListBean> getHotCourseList() { return hotCourseList; }
        public List<HotLiveCourseListBean> getHotLiveCourseList() { return hotLiveCourseList; }
        public List<SmallClassListBean> getSmallClassList() { return smallClassList; }

        /**
         * The four wrapper types below differ only in name; each wraps one DataTypeMapBean, so
         * converting between them means copying that single field.
         */
        public static class ChoiceCourseListBean implements Serializable {
            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() { return dataTypeMap; }
        }

        public static class HotCourseListBean implements Serializable {
            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() { return dataTypeMap; }
        }

        public static class HotLiveCourseListBean implements Serializable {
            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() { return dataTypeMap; }
        }

        public static class SmallClassListBean implements Serializable {
            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() { return dataTypeMap; }
        }

        // 课程(录播/直播/小班课)
        public static class DataTypeMapBean implements Serializable {
            private String courseName;
            private String courseTypeKey;
            private String summary;
            /**
             * orPrice and realPrice are both doubles kept as received; no discount is computed
             * here.
             */
            private double orPrice;
            private double realPrice;
            private int memberCourse; // 非 0 为会员课
            /**
             * initBuyNum sits here while courseProfile.buyCount is in a nested bean; this class
             * does not combine the two counts.
             */
            private int initBuyNum;
            private int nodeNum;
            private int availableStock; // 剩余名额
            /**
             * Times and limits are strings with no format fixed by this class; any parsing happens
             * where they are read.
             */
            private String openTime;
            private String endTime;
            private String limitDate;
            private String limitDay;
            private CourseProfileBean courseProfile;
            private ImageMapBean imageMap;
            /**
             * The nested live catalog gives the lesson start time; it is null when the data leaves
             * it out.
             */
            private LiveCourseCatalogBean liveCourseCatalog;
            /**
             * Teachers and assistants share TeacherBean; either list may be null if absent.
             */
            private List<TeacherBean> teacherList;
            private List<TeacherBean> assistantList;

            public String getCourseName() { return courseName; }
            public String getCourseTypeKey() { return courseTypeKey; }
            public String getSummary() { return summary; }
            public double getOrPrice() { return orPrice; }
            public double getRealPrice() { return realPrice; }
            public int getMemberCourse() { return memberCourse; }
            public int getInitBuyNum() { return initBuyNum; }
            public int getNodeNum() { return nodeNum; }
            public int getAvailableStock() { return availableStock; }
            public String getOpenTime() { return openTime; }
            public String getEndTime() { return endTime; }
            public String getLimitDate() { return limitDate; }
            public String getLimitDay() { return limitDay; }
            public CourseProfileBean getCourseProfile() { return courseProfile; }
            public ImageMapBean getImageMap() { return imageMap; }
            public LiveCourseCatalogBean getLiveCourseCatalog() { return liveCourseCatalog; }
            public List<TeacherBean> getTeacherList() { return teacherList; }
            public List<TeacherBean> getAssistantList() { return assistantList; }
        }

        /**
         * Defined here rather than shared with RecommendEntity's CourseProfileBean, though both
         * hold just buyCount.
         */
        public static class CourseProfileBean implements Serializable {
            private int buyCount;

            public int getBuyCount() { return buyCount; }
        }

        public static class LiveCourseCatalogBean implements Serializable {
            private String lessonStartTime;

            public String getLessonStartTime() { return lessonStartTime; }
        }
    }
}

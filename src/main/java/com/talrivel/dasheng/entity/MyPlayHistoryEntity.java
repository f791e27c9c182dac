/*
 * Models a page of play history: each row links a bought course and one catalog section with when
 * it was played, whether it was finished, its practice state and the last play position.
 * durationMap holds that position split into hours, minutes and seconds, all as strings.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 播放记录(分页)
public class MyPlayHistoryEntity extends BaseBean<MyPlayHistoryEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private String timeAxis; // 时间轴标题
            private String updateTime;
            private int finish; // 2 已学完
            /**
             * pass defaults to false when absent, so it can't tell a failed practice from a
             * missing one without practiceExist.
             */
            private boolean pass; // 是否已练习并通过
            private boolean practiceExist; // 本节是否有练习
            private String practiceId;
            /**
             * scorePercent is a string, so it must be parsed before scores are compared.
             */
            private String scorePercent;
            private BuyCourseBean buyCourse;
            private CourseCatalogBean courseCatalog;
            private DurationMapBean durationMap; // 上次播放位置

            public String getTimeAxis() { return timeAxis; }
            public String getUpdateTime() { return updateTime; }
            public int getFinish() { return finish; }
            public boolean isPass() { return pass; }
            public boolean isPracticeExist() { return practiceExist; }
            public String getPracticeId() { return practiceId; }
            public String getScorePercent() { return scorePercent; }
            public BuyCourseBean getBuyCourse() { return buyCourse; }
            public CourseCatalogBean getCourseCatalog() { return courseCatalog; }
            public DurationMapBean getDurationMap() { return durationMap; }

            public static class BuyCourseBean implements Serializable {
                private int id;
                private String courseName;
                private String courseTypeKey;
                private ImageMapBean imageMap;

                public int getId() { return id; }
                public String getCourseName() { return courseName; }
                public String getCourseTypeKey() { return courseTypeKey; }
                public ImageMapBean getImageMap() { return imageMap; }
            }

            public static class CourseCatalogBean implements Serializable {
                private int id;
                private String catalogName;

                public int getId() { return id; }
                public String getCatalogName() { return catalogName; }
            }

            // 时、分、秒
            public static class DurationMapBean implements Serializable {
                private String h;
                private String m;
                private String s;

                public String getH() { return h; }
                public String getM() { return m; }
                public String getS() { return s; }
            }
        }
    }
}

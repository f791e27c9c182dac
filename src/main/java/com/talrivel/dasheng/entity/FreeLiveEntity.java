/*
 * Free and past live sessions as Page rows. Each row gives its name, times, play and replay state,
 * booking state and count, room and account strings, cover and teacher.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 免费直播/历史直播列表
public class FreeLiveEntity extends BaseBean<FreeLiveEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private String courseName;
            /**
             * Times are kept as raw strings, unparsed here.
             */
            private String openTime;
            private String endTime;
            private int playStatus; // 直播状态
            /**
             * Int flag, while reservation below is a real boolean.
             */
            private int replay; // 是否可回放
            private boolean reservation; // 是否已预约
            private int bespeakNum; // 预约人数
            /**
             * Room and account strings are stored as received, with no parsing here.
             */
            private String roomId;
            private String studentCode;
            private String liveAccount;
            private ImageMapBean imageMap;
            /**
             * A single teacher, unlike the course lists' teacherList.
             */
            private TeacherBean teacher;

            public int getId() { return id; }
            public String getCourseName() { return courseName; }
            public String getOpenTime() { return openTime; }
            public String getEndTime() { return endTime; }
            public int getPlayStatus() { return playStatus; }
            public int getReplay() { return replay; }
            public boolean isReservation() { return reservation; }
            public int getBespeakNum() { return bespeakNum; }
            public String getRoomId() { return roomId; }
            public String getStudentCode() { return studentCode; }
            public String getLiveAccount() { return liveAccount; }
            public ImageMapBean getImageMap() { return imageMap; }
            public TeacherBean getTeacher() { return teacher; }
        }
    }
}

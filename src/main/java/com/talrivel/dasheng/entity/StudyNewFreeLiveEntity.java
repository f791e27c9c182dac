/*
 * Payload is a list of free live sessions with name, open and end time strings, a play status and
 * cover image data. The status is stored as received and is not derived from the two times here.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 首页免费直播
public class StudyNewFreeLiveEntity extends BaseBean<List<StudyNewFreeLiveEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private String courseName;
        private String openTime; // yyyy-MM-dd HH:mm:ss
        private String endTime;
        private int playStatus; // 1 直播中 2 未开始 3 已结束
        private ImageMapBean imageMap;

        public String getCourseName() { return courseName; }
        public String getOpenTime() { return openTime; }
        public String getEndTime() { return endTime; }
        public int getPlayStatus() { return playStatus; }
        public ImageMapBean getImageMap() { return imageMap; }
    }
}

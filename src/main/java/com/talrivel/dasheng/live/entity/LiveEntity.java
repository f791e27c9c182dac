/*
 * Response wrapper for a live course. success and message give the outcome, and entity holds the
 * logo, the begin time and the sections as EntityLive. A key missing from the JSON leaves its
 * field at the Java default, so entity and livingList can be null and success can be false.
 */
package com.talrivel.dasheng.live.entity;

import java.io.Serializable;
import java.util.List;

// 直播课信息(getLiveInfo)，fastjson 解析，需有 setter
public class LiveEntity implements Serializable {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public EntityBean getEntity() { return entity; }
    public void setEntity(EntityBean entity) { this.entity = entity; }

    // courseBeginTime 形如 yyyy-MM-dd HH:mm:ss
    public static class EntityBean implements Serializable {
        private String logo;
        private String courseBeginTime;
        /**
         * Sections keep the order of the JSON array.
         */
        private List<EntityLive> livingList;

        public String getLogo() { return logo; }
        public void setLogo(String logo) { this.logo = logo; }
        public String getCourseBeginTime() { return courseBeginTime; }
        public void setCourseBeginTime(String courseBeginTime) { this.courseBeginTime = courseBeginTime; }
        public List<EntityLive> getLivingList() { return livingList; }
        public void setLivingList(List<EntityLive> livingList) { this.livingList = livingList; }
    }
}

/*
 * A serializable holder for one server reply, made of a success flag, a message, and a map from
 * string keys to lists of chilllBean records. Every member is a plain getter or setter with no
 * checks, so whatever is set is returned unchanged. The nested chilllBean type has the same shape,
 * one field per value of a record, and the outer object can only be serialized if its map, its
 * lists and each chilllBean in them can be.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * @Describe 专业分类
 */
public class VocationNewEntity implements Serializable {

    /**
     * The setter stores the map reference it is given, so a caller that later changes that map
     * also changes what getEntity returns; null stays null until set.
     */
    private HashMap<String, List<chilllBean>> entity;
    private String message;
    /**
     * A Boolean wrapper rather than boolean, so it is null until set, and unboxing it in a plain
     * if would then throw NullPointerException.
     */
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HashMap<String, List<chilllBean>> getEntity() {
        return entity;
    }

    public void setEntity(HashMap<String, List<chilllBean>> entity) {
        this.entity = entity;
    }

    /**
     * Static, so instances are built without an outer object; it implements Serializable because
     * it sits inside the outer object's map values.
     */
    public static class chilllBean implements Serializable{

        /**
         * Primitive int fields such as this one read 0 when never set, so 0 cannot be told apart
         * from a missing value.
         */
        private int id;
        private int status;
        private String createTime;
        private String updateTime;
        /**
         * Typed as Object, so any value is accepted and a reader must check and cast it before
         * use.
         */
        private Object imageJson;
        private Object imageMap;
        private int createUserId;
        private Object createUser;
        private Object subjectIds;
        private Object subjectList;
        private Object tenantId;
        private String subjectName;
        private String depict;
        /**
         * Also 0 when unset, the same as any other int field here.
         */
        private int parentId;
        /**
         * Held as a plain Object, not as a list of chilllBean, so child records are not typed
         * here.
         */
        private Object childSubjectList;
        private Object queryIds;
        private Object parentIds;
        private Object notIds;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getImageJson() {
            return imageJson;
        }

        public void setImageJson(Object imageJson) {
            this.imageJson = imageJson;
        }

        public Object getImageMap() {
            return imageMap;
        }

        public void setImageMap(Object imageMap) {
            this.imageMap = imageMap;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getSubjectIds() {
            return subjectIds;
        }

        public void setSubjectIds(Object subjectIds) {
            this.subjectIds = subjectIds;
        }

        public Object getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(Object subjectList) {
            this.subjectList = subjectList;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public Object getChildSubjectList() {
            return childSubjectList;
        }

        public void setChildSubjectList(Object childSubjectList) {
            this.childSubjectList = childSubjectList;
        }

        public Object getQueryIds() {
            return queryIds;
        }

        public void setQueryIds(Object queryIds) {
            this.queryIds = queryIds;
        }

        public Object getParentIds() {
            return parentIds;
        }

        public void setParentIds(Object parentIds) {
            this.parentIds = parentIds;
        }

        public Object getNotIds() {
            return notIds;
        }

        public void setNotIds(Object notIds) {
            this.notIds = notIds;
        }
    }

}

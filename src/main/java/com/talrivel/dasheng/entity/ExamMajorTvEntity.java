/*
 * Holds a nested result: a success flag, a message and a list of top-level entries, each of which
 * carries its own fields plus a typed list of child entries. The child entries repeat most of the
 * parent's fields but keep their own child list as a plain Object, so the typed tree is two levels
 * deep. Every member is a private field with a plain getter and setter. Each setter stores the
 * value it is given and each getter returns the stored value, with no checks and no copying.
 */
package com.talrivel.dasheng.entity;

import java.util.List;

/**
 * A new instance starts with success false and with message and entity null. Nothing in this class
 * fills them, so a reader must check entity for null before iterating.
 */
public class ExamMajorTvEntity {

    /**
     * Read through isSuccess, the boolean getter form, rather than through a get-prefixed method.
     */
    private boolean success;
    private String message;
    /**
     * Stored and returned by reference. Adding to the list returned by getEntity changes this
     * object's contents, and a list passed to setEntity stays shared with the caller.
     */
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public void setEntity(List<EntityBean> entity) {
        this.entity = entity;
    }

    /**
     * One top-level entry. Its childSubjectList is the only typed link to deeper entries. parentId
     * is a plain int, and nothing checks that it matches any other entry's id.
     */
    public static class EntityBean {

        private int id;
        private int status;
        private String createTime;
        private String updateTime;
        /**
         * Fields typed Object, such as this one and the id-list fields below, carry no type
         * information here. A caller must test and cast whatever was stored before using it.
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
        private int parentId;
        /**
         * Typed String here but Object in ChildSubjectListBean, so code that reads placeKeys from
         * both levels cannot share one typed path without a cast.
         */
        private String placeKeys;
        private Object queryIds;
        private Object parentIds;
        private Object notIds;
        private Object placeKey;
        private Object courseList;
        /**
         * A plain int, so an entry whose count was never set reads as 0, which cannot be told
         * apart from a real zero.
         */
        private int count;
        /**
         * Null until set. An entry with no children may hold either null or an empty list, so
         * callers should handle both.
         */
        private List<ChildSubjectListBean> childSubjectList;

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

        public String getPlaceKeys() {
            return placeKeys;
        }

        public void setPlaceKeys(String placeKeys) {
            this.placeKeys = placeKeys;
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

        public Object getPlaceKey() {
            return placeKey;
        }

        public void setPlaceKey(Object placeKey) {
            this.placeKey = placeKey;
        }

        public Object getCourseList() {
            return courseList;
        }

        public void setCourseList(Object courseList) {
            this.courseList = courseList;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself. For example, clearing the returned list empties this
         * entry's children for every holder of the same reference.
         */
        public List<ChildSubjectListBean> getChildSubjectList() {
            return childSubjectList;
        }

        /**
         * Replaces the list wholesale with no null check, so passing null drops any previous
         * children.
         */
        public void setChildSubjectList(List<ChildSubjectListBean> childSubjectList) {
            this.childSubjectList = childSubjectList;
        }

        /**
         * A child entry with the same fields as EntityBean, except that childSubjectList is
         * untyped and placeKeys is Object. As a static nested class it holds no reference to a
         * parent entry object, so its only tie to a parent is the parentId value.
         */
        public static class ChildSubjectListBean {

            /**
             * As in the parent type, id, status, createUserId, parentId and count default to 0
             * until set.
             */
            private int id;
            private int status;
            private String createTime;
            private String updateTime;
            private Object imageJson;
            private Object imageMap;
            private int createUserId;
            private Object createUser;
            private Object subjectIds;
            private Object subjectList;
            private Object tenantId;
            private String subjectName;
            private String depict;
            private int parentId;
            /**
             * Untyped, so any grandchildren stored here must be cast by the reader. The typed
             * nesting ends at this level.
             */
            private Object childSubjectList;
            private Object placeKeys;
            private Object queryIds;
            private Object parentIds;
            private Object notIds;
            private Object placeKey;
            private Object courseList;
            private int count;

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

            /**
             * Returns whatever was stored, possibly null, with no conversion.
             */
            public Object getChildSubjectList() {
                return childSubjectList;
            }

            public void setChildSubjectList(Object childSubjectList) {
                this.childSubjectList = childSubjectList;
            }

            public Object getPlaceKeys() {
                return placeKeys;
            }

            public void setPlaceKeys(Object placeKeys) {
                this.placeKeys = placeKeys;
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

            public Object getPlaceKey() {
                return placeKey;
            }

            public void setPlaceKey(Object placeKey) {
                this.placeKey = placeKey;
            }

            public Object getCourseList() {
                return courseList;
            }

            public void setCourseList(Object courseList) {
                this.courseList = courseList;
            }

            public int getCount() {
                return count;
            }

            /**
             * Like every setter in this file, stores the value as given, so zero and negative
             * counts are accepted.
             */
            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}

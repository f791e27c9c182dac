/*
 * Holds a version-check reply as plain beans: success and message describe the outcome and entity
 * carries the version data. EntityBean pairs three an-prefixed strings with three ios-prefixed
 * ones, each set being a version, a depict text and a url, plus isMust. Every field is a String,
 * so comparing versions or testing isMust is left to the caller. Each field is null until it is
 * set.
 */
package com.talrivel.dasheng.entity;

/**
 * APP版本检测model
 *
 */
public class VersionCheckEntity {


    private boolean success;
    private String message;
    /**
     * Null until set, so check it before reading any version field.
     */
    private EntityBean entity;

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

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Keeps both sets of version data side by side. Nothing here chooses between the an and ios
     * fields, so the reader picks the set it needs.
     */
    public static class EntityBean {

        /**
         * Versions are plain strings, so compare them part by part as numbers. As whole strings,
         * "1.10" sorts before "1.9".
         */
        private String anVersion;
        private String anDepict;
        private String anUrl;
        private String iosVersion;
        private String iosDepict;
        private String iosUrl;
        /**
         * Stored as text rather than a boolean, and its values are not restricted here. An equals
         * check must match the exact string received.
         */
        private String isMust;

        public String getAnVersion() {
            return anVersion;
        }

        public void setAnVersion(String anVersion) {
            this.anVersion = anVersion;
        }

        public String getAnDepict() {
            return anDepict;
        }

        public void setAnDepict(String anDepict) {
            this.anDepict = anDepict;
        }

        public String getAnUrl() {
            return anUrl;
        }

        public void setAnUrl(String anUrl) {
            this.anUrl = anUrl;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }

        public String getIosDepict() {
            return iosDepict;
        }

        public void setIosDepict(String iosDepict) {
            this.iosDepict = iosDepict;
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public void setIosUrl(String iosUrl) {
            this.iosUrl = iosUrl;
        }

        public String getIsMust() {
            return isMust;
        }

        public void setIsMust(String isMust) {
            this.isMust = isMust;
        }
    }
}

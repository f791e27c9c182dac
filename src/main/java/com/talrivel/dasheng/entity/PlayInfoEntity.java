/*
 * Holds one record made of a success flag, a message, a player field and a nested EntityBean for
 * one catalog entry, whose MaterialBean carries the playback and live-room fields. Every method is
 * a plain getter or setter that stores or returns its field without checks or side effects. Unset
 * fields keep Java defaults: null for references, 0 for numbers, false for booleans. In this class
 * audition is a boolean and EntityBean also carries needBuy.
 */
package com.talrivel.dasheng.entity;

public class PlayInfoEntity {

    /**
     * Stored as given; null stays null.
     */
    private String player;
    private boolean success;
    private String message;
    /**
     * getEntity returns the stored object itself, so edits through it change this record.
     */
    private EntityBean entity;

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    /**
     * Reads false until setSuccess is called.
     */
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
     * Static, so it can be built without an outer instance and passed to setEntity.
     */
    public static class EntityBean {

        private int id;
        private String catalogName;
        private String materialTypeKey;
        private String typeKey;
        private String articleContext;
        private int studyNum;
        private String createTime;
        private MaterialBean material;
        private String backCode;
        /**
         * A boolean here, so isAudition returns true or false and an unset value reads false.
         */
        private boolean audition;
        private String sign;
        private int livePlayState;  //直播状态
        /**
         * Left unset it reads 0, the same as the no-replay value.
         */
        private int replay; //是否回放 0 否；1 是
        private boolean play;
        /**
         * Left unset it reads 0, which matches neither 1 nor 2.
         */
        private int needBuy; //是否需要购买 1需要  2不需要


        /**
         * Returns the stored int unchanged; nothing maps it to a boolean here.
         */
        public int getNeedBuy() {
            return needBuy;
        }

        public void setNeedBuy(int needBuy) {
            this.needBuy = needBuy;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSign() {
            return sign;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public void setTypeKey(String typeKey) {
            this.typeKey = typeKey;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        /**
         * Returns false until setAudition(true) is called.
         */
        public boolean isAudition() {
            return audition;
        }

        public void setAudition(boolean audition) {
            this.audition = audition;
        }

        public void setLivePlayState(int livePlayState) {
            this.livePlayState = livePlayState;
        }

        /**
         * Returns 0 until setLivePlayState is called.
         */
        public int getLivePlayState() {
            return livePlayState;
        }

        public int getReplay() {
            return replay;
        }

        public void setReplay(int replay) {
            this.replay = replay;
        }

        public String getBackCode() {
            return backCode;
        }

        public void setBackCode(String backCode) {
            this.backCode = backCode;
        }

        /**
         * Returns null if setMaterial was never called, so callers must check before reading its
         * fields.
         */
        public MaterialBean getMaterial() {
            return material;
        }

        public void setMaterial(MaterialBean material) {
            this.material = material;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        /**
         * Separate from MaterialBean's articleContext; each level holds its own text.
         */
        public String getArticleContext() {
            return articleContext;
        }

        public void setArticleContext(String articleContext) {
            this.articleContext = articleContext;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMaterialTypeKey() {
            return materialTypeKey;
        }

        public void setMaterialTypeKey(String materialTypeKey) {
            this.materialTypeKey = materialTypeKey;
        }

        /**
         * Static, so it can be filled on its own and attached with setMaterial. Fields typed
         * Object keep no fixed shape here, so readers must check their type before casting.
         */
        public static class MaterialBean {




            private int id;
            private String name;
            private String typeKey;
            private int subjectId;
            private String subjectIds;
            /**
             * Typed Object, so the getter hands back whatever was set, with no conversion.
             */
            private Object subjectList;
            private int mouldId;
            private Object mould;
            private int teacherId;
            private String teacherCode;
            private Object teacherName;
            private Object materialType;
            private int status;
            private String adminCode;
            /**
             * URLs and codes are stored exactly as set, with no parsing or check.
             */
            private String playUrl;
            private String studentCode;
            private int playStatus;
            private String playType;
            private String roomId;
            /**
             * Begin and end times are strings; nothing here parses them or compares them.
             */
            private String liveBeginTime;
            private String liveEndTime;
            private Object articleSummary;
            private String articleContext;
            /**
             * Held as an int with no unit given in this class; it reads 0 when unset.
             */
            private int preEnterTime;
            private String createTime;
            private String updateTime;
            private int playState;
            private Object orderBy;
            private Object imageJson;
            /**
             * Typed Object, like imageJson, so this class does not describe its contents.
             */
            private Object imageMap;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTypeKey() {
                return typeKey;
            }

            public void setTypeKey(String typeKey) {
                this.typeKey = typeKey;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectIds() {
                return subjectIds;
            }

            public void setSubjectIds(String subjectIds) {
                this.subjectIds = subjectIds;
            }

            public int getMouldId() {
                return mouldId;
            }

            public void setMouldId(int mouldId) {
                this.mouldId = mouldId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getLiveBeginTime() {
                return liveBeginTime;
            }

            public void setLiveBeginTime(String liveBeginTime) {
                this.liveBeginTime = liveBeginTime;
            }

            public String getLiveEndTime() {
                return liveEndTime;
            }

            public void setLiveEndTime(String liveEndTime) {
                this.liveEndTime = liveEndTime;
            }

            public Object getArticleSummary() {
                return articleSummary;
            }

            public void setArticleSummary(Object articleSummary) {
                this.articleSummary = articleSummary;
            }

            public String getArticleContext() {
                return articleContext;
            }

            public void setArticleContext(String articleContext) {
                this.articleContext = articleContext;
            }

            public String getPlayType() {
                return playType;
            }

            public void setPlayType(String playType) {
                this.playType = playType;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getAdminCode() {
                return adminCode;
            }

            public void setAdminCode(String adminCode) {
                this.adminCode = adminCode;
            }

            public String getTeacherCode() {
                return teacherCode;
            }

            public void setTeacherCode(String teacherCode) {
                this.teacherCode = teacherCode;
            }

            public String getStudentCode() {
                return studentCode;
            }

            public void setStudentCode(String studentCode) {
                this.studentCode = studentCode;
            }

            public int getPreEnterTime() {
                return preEnterTime;
            }

            public void setPreEnterTime(int preEnterTime) {
                this.preEnterTime = preEnterTime;
            }

            public Object getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(Object orderBy) {
                this.orderBy = orderBy;
            }

            public Object getSubjectList() {
                return subjectList;
            }

            public void setSubjectList(Object subjectList) {
                this.subjectList = subjectList;
            }

            public Object getMaterialType() {
                return materialType;
            }

            public void setMaterialType(Object materialType) {
                this.materialType = materialType;
            }

            public Object getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(Object teacherName) {
                this.teacherName = teacherName;
            }

            public Object getMould() {
                return mould;
            }

            public void setMould(Object mould) {
                this.mould = mould;
            }

            public int getPlayState() {
                return playState;
            }

            public void setPlayState(int playState) {
                this.playState = playState;
            }

            /**
             * Returns 0 when never set, the same value a real id of 0 would give.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * An int distinct from playStatus and playState; each is stored and read on its own.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Kept as a string, like updateTime, with no parsing.
             */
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
        }
    }
}

/*
 * Holds one record made of a success flag, a message, player, live account, domain and course
 * name, plus a nested EntityBean for one catalog entry, which in turn nests a MaterialBean with
 * playback and live-room fields. Every method here is a plain getter or setter with no checks and
 * no side effects, so each value is whatever was last set. Fields never set keep Java defaults:
 * null for objects and strings, 0 for numbers, false for booleans.
 */
package com.talrivel.dasheng.entity;

public class PlayCodeInfoEntity {

    /**
     * Independent of MaterialBean's own liveAccount; setting one leaves the other unchanged.
     */
    private String liveAccount;
    private String domainName;
    private String player;
    /**
     * Reads false until setSuccess is called, so a record built without it looks unsuccessful.
     */
    private boolean success;
    private String message;
    private String courseName;
    /**
     * getEntity returns this same object, so changes made through the returned bean show up in
     * this record.
     */
    private EntityBean entity;

    public String getLiveAccount() {
        return liveAccount;
    }

    public void setLiveAccount(String liveAccount) {
        this.liveAccount = liveAccount;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Stores the string as given, with no format check; null and empty values are kept unchanged.
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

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
     * Static, so it can be created and filled without an outer PlayCodeInfoEntity instance.
     */
    public static class EntityBean {

        /**
         * Unrelated to MaterialBean's id; each level keeps its own id, typeKey, articleContext and
         * createTime.
         */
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
         * Held as a long rather than a boolean, so an unset value reads 0.
         */
        private long audition;
        private String sign;
        private int livePlayState;  //直播状态
        /**
         * An unset replay reads 0, which is the same as the no-replay value.
         */
        private int replay; //是否回放 0 否；1 是
        private boolean play;
        private String recordid;
        /**
         * Held as a string, unlike the int ids, so no numeric conversion happens here.
         */
        private String liveId;


        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRecordid() {
            return recordid;
        }

        public void setRecordid(String recordid) {
            this.recordid = recordid;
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
         * Despite the is prefix, returns the stored long unchanged, for example 0 when setAudition
         * was never called.
         */
        public long isAudition() {
            return audition;
        }

        public void setAudition(long audition) {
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
         * Returns the same MaterialBean that was set, or null if none was; callers must check
         * before following it.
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
         * Static, so it can be built on its own and handed to setMaterial. Several fields are
         * typed Object, so this class fixes no shape for them; a reader must check their type
         * before casting.
         */
        public static class MaterialBean {


            private int id;
            private String name;
            private String typeKey;
            private int subjectId;
            private String subjectIds;
            /**
             * Typed Object, so the getter returns whatever was set, with no conversion.
             */
            private Object subjectList;
            private int mouldId;
            private Object mould;
            private int teacherId;
            private String teacherCode;
            private Object teacherName;
            private Object materialType;
            private int status;
            /**
             * Strings are stored exactly as set; none of the URL fields is parsed or checked here.
             */
            private String ccPlayUrl;
            private String liveAccount;
            private String adminCode;
            private String playUrl;
            private String studentCode;
            private int playStatus;
            private String playType;
            private String roomId;
            /**
             * Begin and end times are kept as strings; nothing here parses them or checks that the
             * end comes after the start.
             */
            private String liveBeginTime;
            private String liveEndTime;
            private String studentUrl;
            private Object articleSummary;
            private String articleContext;
            /**
             * Held as an int with no unit stated in this class; an unset value reads 0.
             */
            private int preEnterTime;
            private String createTime;
            private String updateTime;
            private int playState;
            private Object orderBy;
            private Object imageJson;
            /**
             * Typed Object, like imageJson, so its contents are opaque to this class.
             */
            private Object imageMap;

            public String getCcPlayUrl() {
                return ccPlayUrl;
            }

            public void setCcPlayUrl(String ccPlayUrl) {
                this.ccPlayUrl = ccPlayUrl;
            }

            public String getStudentUrl() {
                return studentUrl;
            }

            public void setStudentUrl(String studentUrl) {
                this.studentUrl = studentUrl;
            }

            /**
             * Separate from the outer record's liveAccount; both can hold different values at
             * once.
             */
            public String getLiveAccount() {
                return liveAccount;
            }

            public void setLiveAccount(String liveAccount) {
                this.liveAccount = liveAccount;
            }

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
             * Returns 0 when never set, which is indistinguishable here from a real id of 0.
             */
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

            /**
             * Kept as a string with no parsing, like updateTime.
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

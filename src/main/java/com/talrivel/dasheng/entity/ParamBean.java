/*
 * Holds a nested, mutable data tree with four classes: a ParamBean result carries a success flag,
 * a message and one EntityBean. The EntityBean holds scalar settings plus a CatalogBean and a
 * UserBean, and the CatalogBean in turn holds a MaterialBean. No class declares a constructor, so
 * each is built with the implicit no-argument constructor and filled through setters in any order.
 * No setter validates, converts or copies anything, and there is no synchronization, so callers
 * own the consistency of the whole tree. Each field is private and read or written only through
 * its getter/setter pair, following JavaBeans naming.
 */
package com.talrivel.dasheng.entity;

/**
 * Top-level result holder. Until the setters run, its fields keep Java defaults (false, null,
 * null), so a freshly built instance reports failure with no message and no entity.
 */
public class ParamBean {

    /**
     * Primitive boolean, so it can never be null; an instance whose setter was never called reads
     * as false, which cannot be told apart from an explicit false.
     */
    private boolean success;
    /**
     * May be null if never set; getMessage returns whatever reference was last stored, including
     * null or an empty string.
     */
    private String message;
    /**
     * Root of the nested tree; null until setEntity is called, so callers of getEntity must check
     * before walking down to catalog, material or user.
     */
    private EntityBean entity;

    /**
     * Uses the "is" prefix because the field is a primitive boolean, so bean introspection exposes
     * it as the property "success".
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

    /**
     * Returns the same EntityBean object that was stored, not a copy, so changes made through the
     * returned reference are visible through this ParamBean too.
     */
    public EntityBean getEntity() {
        return entity;
    }

    /**
     * Stores the reference as given; passing null clears the entity, and sharing one EntityBean
     * between two ParamBeans makes edits to it visible through both.
     */
    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested class, so it can be created without a ParamBean instance. It mixes primitive
     * fields, which default to false or 0, with String and bean fields, which default to null.
     */
    public static class EntityBean {

        /**
         * A boolean here, while CatalogBean has an int field of the same name; the two are
         * separate values and nothing in this code keeps them in step.
         */
        private boolean audition;
        private boolean play;
        private String serviceType;
        /**
         * Held as a String, not a boolean, so any text or null can be stored and no parsing or
         * normalisation happens here.
         */
        private String whetherUserLogin;
        private String typeKey;
        /**
         * Primitive int with default 0, so an unset value and an explicit 0 look the same; any
         * int, negative included, is accepted by the setter.
         */
        private int needBuy;
        /**
         * Nested bean, null until set; getCatalog returns the shared reference, so callers must
         * null-check before reading material or other catalog fields.
         */
        private CatalogBean catalog;
        private String sign;
        private String domain;
        /**
         * Nested bean, null until set, so callers must check before reading user details.
         */
        private UserBean user;
        /**
         * Field named with an "is" prefix; its accessors below are isIsEvaluate and setIsEvaluate,
         * so bean introspection derives the property name "isEvaluate" from them, not "evaluate".
         */
        private boolean isEvaluate;

        public boolean isAudition() {
            return audition;
        }

        public void setAudition(boolean audition) {
            this.audition = audition;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getWhetherUserLogin() {
            return whetherUserLogin;
        }

        public void setWhetherUserLogin(String whetherUserLogin) {
            this.whetherUserLogin = whetherUserLogin;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public void setTypeKey(String typeKey) {
            this.typeKey = typeKey;
        }

        public int getNeedBuy() {
            return needBuy;
        }

        public void setNeedBuy(int needBuy) {
            this.needBuy = needBuy;
        }

        public CatalogBean getCatalog() {
            return catalog;
        }

        public void setCatalog(CatalogBean catalog) {
            this.catalog = catalog;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The doubled prefix comes from adding "is" to a field already named isEvaluate; renaming
         * this method changes the property name that reflection-based bean tools see.
         */
        public boolean isIsEvaluate() {
            return isEvaluate;
        }

        /**
         * Pairs with isIsEvaluate above; both must keep the same stem ("IsEvaluate") for
         * introspection to treat them as one read/write property.
         */
        public void setIsEvaluate(boolean isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        /**
         * Static nested class inside EntityBean, instantiable on its own. It stores ids and
         * counters as int, timestamps and codes as String, and one nested MaterialBean.
         */
        public static class CatalogBean {

            /**
             * Primitive int, so a missing id reads as 0 rather than null; code that treats 0 as
             * "no id" relies on that default.
             */
            private int id;
            /**
             * Time values in these beans are Strings, stored and returned unchanged, so no format
             * is enforced and any ordering or arithmetic needs parsing by the caller.
             */
            private String createTime;
            private String updateTime;
            /**
             * Plain int with no link enforced to any other bean; nothing here checks that it
             * matches an id held elsewhere in the tree.
             */
            private int courseId;
            private String catalogName;
            private int nodeType;
            private String materialTypeKey;
            private int materialId;
            private int mouldId;
            /**
             * Stored as a plain int; nothing in this class resolves it to another CatalogBean or
             * detects cycles.
             */
            private int parentId;
            /**
             * Another String time; start and end are independent fields, and nothing checks that
             * the start comes before the end.
             */
            private String lessonStartTime;
            private String lessonEndTime;
            private int replay;
            private String backCode;
            /**
             * An int, unlike the boolean of the same name in EntityBean; the setter accepts any
             * int, so its allowed values are not bounded here.
             */
            private int audition;
            private int auditionTime;
            private int practice;
            /**
             * Plain int with default 0; this class has no compareTo or comparator, so any ordering
             * by it happens in caller code.
             */
            private int sort;
            private int commentCount;
            private int quality;
            private int teach;
            private int feel;
            private String playbackId;
            /**
             * Separate from MaterialBean's videoDuration of the same name; the two ints are set
             * independently and may differ, and nothing here reconciles them.
             */
            private int videoDuration;
            /**
             * String returned exactly as stored, with no transformation.
             */
            private String backToken;
            /**
             * Deepest nested bean, null until setMaterial is called; reaching it from a ParamBean
             * takes four getters, any of which may return null.
             */
            private MaterialBean material;
            private int livePlayState;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }

            public int getNodeType() {
                return nodeType;
            }

            public void setNodeType(int nodeType) {
                this.nodeType = nodeType;
            }

            public String getMaterialTypeKey() {
                return materialTypeKey;
            }

            public void setMaterialTypeKey(String materialTypeKey) {
                this.materialTypeKey = materialTypeKey;
            }

            public int getMaterialId() {
                return materialId;
            }

            public void setMaterialId(int materialId) {
                this.materialId = materialId;
            }

            public int getMouldId() {
                return mouldId;
            }

            public void setMouldId(int mouldId) {
                this.mouldId = mouldId;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getLessonStartTime() {
                return lessonStartTime;
            }

            public void setLessonStartTime(String lessonStartTime) {
                this.lessonStartTime = lessonStartTime;
            }

            public String getLessonEndTime() {
                return lessonEndTime;
            }

            public void setLessonEndTime(String lessonEndTime) {
                this.lessonEndTime = lessonEndTime;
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

            public int getAudition() {
                return audition;
            }

            public void setAudition(int audition) {
                this.audition = audition;
            }

            public int getAuditionTime() {
                return auditionTime;
            }

            public void setAuditionTime(int auditionTime) {
                this.auditionTime = auditionTime;
            }

            public int getPractice() {
                return practice;
            }

            public void setPractice(int practice) {
                this.practice = practice;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public int getTeach() {
                return teach;
            }

            public void setTeach(int teach) {
                this.teach = teach;
            }

            public int getFeel() {
                return feel;
            }

            public void setFeel(int feel) {
                this.feel = feel;
            }

            public String getPlaybackId() {
                return playbackId;
            }

            public void setPlaybackId(String playbackId) {
                this.playbackId = playbackId;
            }

            public int getVideoDuration() {
                return videoDuration;
            }

            public void setVideoDuration(int videoDuration) {
                this.videoDuration = videoDuration;
            }

            public String getBackToken() {
                return backToken;
            }

            public void setBackToken(String backToken) {
                this.backToken = backToken;
            }

            /**
             * Returns the stored MaterialBean reference itself, so edits through the result change
             * the object this CatalogBean holds.
             */
            public MaterialBean getMaterial() {
                return material;
            }

            public void setMaterial(MaterialBean material) {
                this.material = material;
            }

            /**
             * Plain int getter; values are whatever the setter last stored, default 0.
             */
            public int getLivePlayState() {
                return livePlayState;
            }

            public void setLivePlayState(int livePlayState) {
                this.livePlayState = livePlayState;
            }

            /**
             * Static nested class of CatalogBean holding material details; like the other beans it
             * defines no equals or hashCode, so two instances with identical fields compare equal
             * only if they are the same object.
             */
            public static class MaterialBean {

                private int id;
                /**
                 * Primitive int default 0; the setter does not restrict the range.
                 */
                private int status;
                private String createTime;
                private String updateTime;
                private int createUserId;
                /**
                 * A single String rather than a collection, so any splitting into separate ids is
                 * left to the caller; UserBean has its own independent field of the same name.
                 */
                private String subjectIds;
                private String name;
                private String typeKey;
                private int mouldId;
                /**
                 * Independent of CatalogBean's videoDuration; both default to 0 and are set
                 * separately.
                 */
                private int videoDuration;
                private String playType;
                private String playUrl;
                private String roomId;
                /**
                 * String times again; begin and end are not compared or checked against each other
                 * here.
                 */
                private String liveBeginTime;
                private String liveEndTime;
                private int playStatus;
                /**
                 * Plain int; no bounds or units are enforced by this class.
                 */
                private int preEnterTime;
                private int liveBilling;
                private String liveName;
                private int teacherId;
                private int liveState;
                private String liveType;
                /**
                 * token and webToken are two separate Strings with no relation enforced between
                 * them; both start null.
                 */
                private String token;
                private String webToken;
                /**
                 * Primitive booleans, so both default to false when not set.
                 */
                private boolean teacherQuestion;
                /**
                 * The getter for this field is isLive, so bean introspection names the property
                 * "live"; it is independent of the int liveState and playStatus fields, and no
                 * code here keeps them consistent.
                 */
                private boolean live;
                private String liveNotice;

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

                public int getCreateUserId() {
                    return createUserId;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public String getSubjectIds() {
                    return subjectIds;
                }

                public void setSubjectIds(String subjectIds) {
                    this.subjectIds = subjectIds;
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

                public int getMouldId() {
                    return mouldId;
                }

                public void setMouldId(int mouldId) {
                    this.mouldId = mouldId;
                }

                public int getVideoDuration() {
                    return videoDuration;
                }

                public void setVideoDuration(int videoDuration) {
                    this.videoDuration = videoDuration;
                }

                public String getPlayType() {
                    return playType;
                }

                public void setPlayType(String playType) {
                    this.playType = playType;
                }

                public String getPlayUrl() {
                    return playUrl;
                }

                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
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

                public int getPlayStatus() {
                    return playStatus;
                }

                public void setPlayStatus(int playStatus) {
                    this.playStatus = playStatus;
                }

                public int getPreEnterTime() {
                    return preEnterTime;
                }

                public void setPreEnterTime(int preEnterTime) {
                    this.preEnterTime = preEnterTime;
                }

                public int getLiveBilling() {
                    return liveBilling;
                }

                public void setLiveBilling(int liveBilling) {
                    this.liveBilling = liveBilling;
                }

                public String getLiveName() {
                    return liveName;
                }

                public void setLiveName(String liveName) {
                    this.liveName = liveName;
                }

                public int getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(int teacherId) {
                    this.teacherId = teacherId;
                }

                public int getLiveState() {
                    return liveState;
                }

                public void setLiveState(int liveState) {
                    this.liveState = liveState;
                }

                public String getLiveType() {
                    return liveType;
                }

                public void setLiveType(String liveType) {
                    this.liveType = liveType;
                }

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public String getWebToken() {
                    return webToken;
                }

                public void setWebToken(String webToken) {
                    this.webToken = webToken;
                }

                public boolean isTeacherQuestion() {
                    return teacherQuestion;
                }

                public void setTeacherQuestion(boolean teacherQuestion) {
                    this.teacherQuestion = teacherQuestion;
                }

                public boolean isLive() {
                    return live;
                }

                public void setLive(boolean live) {
                    this.live = live;
                }

                /**
                 * Last accessor pair of MaterialBean; the String is stored and returned by
                 * reference with no trimming or length check.
                 */
                public String getLiveNotice() {
                    return liveNotice;
                }

                public void setLiveNotice(String liveNotice) {
                    this.liveNotice = liveNotice;
                }
            }
        }

        /**
         * Static nested class of EntityBean holding user data. Counters and codes are int, one
         * count is a double, and several flags are int rather than boolean; every value is stored
         * exactly as passed.
         */
        public static class UserBean {

            private int id;
            private int status;
            private String createTime;
            private String updateTime;
            private String subjectIds;
            private String nickname;
            private String email;
            /**
             * An int, not a boolean, so any integer can be stored; the pair mobileIsavalible below
             * follows the same pattern, and neither is checked against the other field it sits
             * next to.
             */
            private int emailIsavalible;
            private String mobile;
            private int mobileIsavalible;
            /**
             * Plain String stored and returned as passed; nothing in this class transforms it.
             */
            private String password;
            private String customerkey;
            /**
             * Primitive int with default 0; the setter accepts any value.
             */
            private int registerType;
            private String registerFrom;
            /**
             * Another int with the same odd stem as the email and mobile fields; all three are
             * independent and default to 0.
             */
            private int isavalible;
            private int gender;
            private String userInfo;
            private String avatar;
            private String birthday;
            /**
             * A String separate from subjectIds; the two are not combined or compared here.
             */
            private String naturalSubjectIds;
            private int userType;
            private int buyCourse;
            private String lastSystemTime;
            private String lastWorkTime;
            private String lastLoginTime;
            /**
             * Int counter with default 0; the setter takes any int, negative included, and nothing
             * here adds to it, so summing values is up to callers, who must also watch the int
             * range.
             */
            private int studyTotalTime;
            private int loginNum;
            private int signNum;
            private int joinLiveCount;
            private int studyNum;
            private int questionNum;
            private int assessNum;
            private int examNum;
            private int qaNum;
            private int noteNum;
            /**
             * Held as int, not boolean, so its accessors are getIsWifi and setIsWifi and the bean
             * property name is "isWifi".
             */
            private int isWifi;
            /**
             * Primitive booleans defaulting to false, exposed through isOther and isAdministrator.
             */
            private boolean other;
            private boolean administrator;
            /**
             * The only floating-point field in these beans; it defaults to 0.0, and callers
             * comparing it for equality are subject to double rounding.
             */
            private double todayCount;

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

            public String getSubjectIds() {
                return subjectIds;
            }

            public void setSubjectIds(String subjectIds) {
                this.subjectIds = subjectIds;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getEmailIsavalible() {
                return emailIsavalible;
            }

            public void setEmailIsavalible(int emailIsavalible) {
                this.emailIsavalible = emailIsavalible;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getMobileIsavalible() {
                return mobileIsavalible;
            }

            public void setMobileIsavalible(int mobileIsavalible) {
                this.mobileIsavalible = mobileIsavalible;
            }

            /**
             * Returns the stored String reference unchanged; it may be null if never set.
             */
            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getCustomerkey() {
                return customerkey;
            }

            public void setCustomerkey(String customerkey) {
                this.customerkey = customerkey;
            }

            public int getRegisterType() {
                return registerType;
            }

            public void setRegisterType(int registerType) {
                this.registerType = registerType;
            }

            public String getRegisterFrom() {
                return registerFrom;
            }

            public void setRegisterFrom(String registerFrom) {
                this.registerFrom = registerFrom;
            }

            public int getIsavalible() {
                return isavalible;
            }

            public void setIsavalible(int isavalible) {
                this.isavalible = isavalible;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(String userInfo) {
                this.userInfo = userInfo;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getNaturalSubjectIds() {
                return naturalSubjectIds;
            }

            public void setNaturalSubjectIds(String naturalSubjectIds) {
                this.naturalSubjectIds = naturalSubjectIds;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getBuyCourse() {
                return buyCourse;
            }

            public void setBuyCourse(int buyCourse) {
                this.buyCourse = buyCourse;
            }

            public String getLastSystemTime() {
                return lastSystemTime;
            }

            public void setLastSystemTime(String lastSystemTime) {
                this.lastSystemTime = lastSystemTime;
            }

            public String getLastWorkTime() {
                return lastWorkTime;
            }

            public void setLastWorkTime(String lastWorkTime) {
                this.lastWorkTime = lastWorkTime;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public int getStudyTotalTime() {
                return studyTotalTime;
            }

            public void setStudyTotalTime(int studyTotalTime) {
                this.studyTotalTime = studyTotalTime;
            }

            public int getLoginNum() {
                return loginNum;
            }

            /**
             * Counter setters such as this one simply overwrite the value; nothing increments it
             * or checks it against the previous value.
             */
            public void setLoginNum(int loginNum) {
                this.loginNum = loginNum;
            }

            public int getSignNum() {
                return signNum;
            }

            public void setSignNum(int signNum) {
                this.signNum = signNum;
            }

            public int getJoinLiveCount() {
                return joinLiveCount;
            }

            public void setJoinLiveCount(int joinLiveCount) {
                this.joinLiveCount = joinLiveCount;
            }

            public int getStudyNum() {
                return studyNum;
            }

            public void setStudyNum(int studyNum) {
                this.studyNum = studyNum;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }

            public int getAssessNum() {
                return assessNum;
            }

            public void setAssessNum(int assessNum) {
                this.assessNum = assessNum;
            }

            public int getExamNum() {
                return examNum;
            }

            public void setExamNum(int examNum) {
                this.examNum = examNum;
            }

            public int getQaNum() {
                return qaNum;
            }

            public void setQaNum(int qaNum) {
                this.qaNum = qaNum;
            }

            public int getNoteNum() {
                return noteNum;
            }

            public void setNoteNum(int noteNum) {
                this.noteNum = noteNum;
            }

            /**
             * Named with a "get" prefix because the field is an int, not a boolean; changing the
             * field to boolean would normally also call for an "is" getter.
             */
            public int getIsWifi() {
                return isWifi;
            }

            public void setIsWifi(int isWifi) {
                this.isWifi = isWifi;
            }

            public boolean isOther() {
                return other;
            }

            public void setOther(boolean other) {
                this.other = other;
            }

            public boolean isAdministrator() {
                return administrator;
            }

            public void setAdministrator(boolean administrator) {
                this.administrator = administrator;
            }

            /**
             * Returns the primitive double, so an unset value reads as 0.0, never null.
             */
            public double getTodayCount() {
                return todayCount;
            }

            /**
             * Accepts any double, including NaN, infinities and negative values, since no check is
             * made before assignment.
             */
            public void setTodayCount(double todayCount) {
                this.todayCount = todayCount;
            }

        }
    }
}

/*
 * Holds the parsed form of a JSON response about one live course: a top-level result with a
 * success flag, a message, three URL strings and one entity object, under which static nested
 * classes mirror the nested JSON objects for images, profile counters, purchase flags, an
 * agreement, a live catalog entry with its material, and a teacher list. Gson binds each JSON key
 * to the field of the same name by reflection, so the field names, not the getters, define which
 * keys are read; the one exception is the key remapped with SerializedName. Keys absent from the
 * JSON leave Java defaults (0, 0.0, false, null), and keys with no matching field are dropped
 * without error. No method computes anything: each getter returns one field and each setter stores
 * one argument, with no validation.
 */
package com.talrivel.dasheng.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response. It has only the implicit no-argument constructor, which Gson uses to
 * create it before filling the fields directly, so the setters are not called during parsing and
 * any check added to a setter would not run on parsed data.
 */
public class LiveforDetailsBean {

    /**
     * The three URL-like values are kept as plain text exactly as received; nothing here checks
     * their form, and each is null when its key is missing.
     */
    private String customerUrl;
    private String customerType;
    private String consultationUrl;
    /**
     * A primitive boolean, so a missing key, a JSON null and an explicit false all read back as
     * false; callers cannot tell these cases apart from this field.
     */
    private boolean success;
    /**
     * Null when the key is absent; the code does not tie its presence to the value of success.
     */
    private String message;
    /**
     * Null when the key is missing or holds JSON null, so every access to the nested course data
     * through getEntity needs a null check first.
     */
    private EntityBean entity;
    /**
     * The wildcard element type gives Gson no bean class to bind to, so elements arrive as Gson's
     * generic values, with JSON objects becoming maps and numbers becoming Double, and callers
     * must cast each element themselves.
     */
    private List<?> courseInfoActivity;

    public String getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getConsultationUrl() {
        return consultationUrl;
    }

    public void setConsultationUrl(String consultationUrl) {
        this.consultationUrl = consultationUrl;
    }

    /**
     * Uses the is-prefix form that JavaBeans gives boolean properties; the JSON key it reflects is
     * still "success", taken from the field name.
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
     * Returns the stored list itself rather than a copy, so anything a caller does to it is seen
     * by every other holder of this bean.
     */
    public List<?> getCourseInfoActivity() {
        return courseInfoActivity;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list also show
     * through this bean.
     */
    public void setCourseInfoActivity(List<?> courseInfoActivity) {
        this.courseInfoActivity = courseInfoActivity;
    }

    /**
     * One course record with its pricing, counters, validity settings and nested objects. Being a
     * static nested class lets Gson create it without an instance of the enclosing class; turning
     * it into an inner class would break that.
     */
    public static class EntityBean {

        /**
         * Gson reads int fields with a strict integer parse: a JSON value of 12.5 or one beyond
         * the int range such as 2147483648 makes parsing fail instead of rounding or wrapping, and
         * a JSON null leaves 0.
         */
        private int id;
        private int status;
        /**
         * Timestamps here and throughout are Strings, so they are stored in whatever text form the
         * JSON uses and nothing in these classes parses or compares them as times.
         */
        private String createTime;
        private String updateTime;
        /**
         * The raw imageJson text and the structured imageMap object are read from separate keys
         * and filled independently; nothing here parses one into the other or checks that they
         * agree.
         */
        private String imageJson;
        private ImageMapBean imageMap;
        private int createUserId;
        /**
         * Kept as a single String; the code does not split it into separate ids, so any parsing of
         * its contents is left to the caller.
         */
        private String subjectIds;
        private String courseName;
        private int addAgreement;
        /**
         * The subject ids are separate ints and one String; no relationship between them is
         * enforced here, and each defaults to 0 or null when missing.
         */
        private int parentSubjectId;
        private int childSubjectId;
        private String grandsonSubjectIds;
        private int childSubjectLabelId;
        private int classType;
        /**
         * Prices are doubles, so arithmetic on them carries binary rounding: for example 0.1 plus
         * 0.2 evaluates to 0.30000000000000004, and values for display need explicit formatting.
         */
        private double orPrice;
        private double realPrice;
        /**
         * An int next to the double memberPrice; the two come from separate keys and nothing here
         * links them.
         */
        private int memberCourse;
        private double memberPrice;
        /**
         * The validity settings arrive as three independent keys, an int type, an int day count
         * and a String time; this class does not pick between them based on validType.
         */
        private int validType;
        private int validDay;
        private String validTime;
        private String courseTypeKey;
        /**
         * Kept as text and filled separately from teacherList below; this class does not keep the
         * two in step, so either may be set without the other.
         */
        private String teacherIds;
        private int courseNum;
        private int nodeNum;
        /**
         * buyNum and initBuyNum are separate counters read from separate keys; nothing here adds
         * them together.
         */
        private int buyNum;
        private int initBuyNum;
        private int testNum;
        private int useNum;
        private int allow;
        private String trait;
        private String summary;
        private int contextStatus;
        /**
         * studyLimit is an int read from its own key, independent of the boolean studyLimited
         * further down.
         */
        private int studyLimit;
        private double scorePercent;
        /**
         * Held as a String; Gson's string reading also accepts a bare JSON number here, storing
         * its text, so both quoted and unquoted forms parse.
         */
        private String year;
        private int createClass;
        private String containNodeType;
        private int sort;
        private int service;
        private String freshCatalog;
        private int limitDay;
        /**
         * Held as text; no type is imposed beyond String, so a JSON boolean or number under this
         * key is read back as its text form.
         */
        private String audition;
        private int totleTimes;
        /**
         * The three nested objects are each null when their keys are missing, so reads through
         * courseProfile, courseBuyStatus or courseAgreement each need their own null check.
         */
        private CourseProfileBean courseProfile;
        private CourseBuyStatusBean courseBuyStatus;
        private CourseAgreementBean courseAgreement;
        private String courseService;
        /**
         * availableStock and inventoryIsFull come from separate keys; nothing in this class
         * derives the flag from the count.
         */
        private int availableStock;
        /**
         * A separate key from realPrice; this class does not compute it from realPrice or any
         * other field.
         */
        private double realTotalPrice;
        private boolean inventoryIsFull;
        /**
         * A boolean from its own key, separate from the int studyLimit; the two can disagree and
         * nothing here reconciles them.
         */
        private boolean studyLimited;
        // "package" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("package")
        private boolean packageX;
        /**
         * Like courseInfoActivity, the wildcard type leaves elements as Gson's generic maps,
         * lists, strings and numbers rather than course beans.
         */
        private List<?> packageCourseList;

        /**
         * A single object, not a list, so this type holds at most one catalog entry per course.
         */
        private LiveCourseCatalogBean liveCourseCatalog;
        /**
         * Elements are bound to TeacherListBean; a JSON empty array gives an empty list, while a
         * missing key gives null, so callers must handle both.
         */
        private List<TeacherListBean> teacherList;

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

        public String getImageJson() {
            return imageJson;
        }

        public void setImageJson(String imageJson) {
            this.imageJson = imageJson;
        }

        public ImageMapBean getImageMap() {
            return imageMap;
        }

        public void setImageMap(ImageMapBean imageMap) {
            this.imageMap = imageMap;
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

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getAddAgreement() {
            return addAgreement;
        }

        public void setAddAgreement(int addAgreement) {
            this.addAgreement = addAgreement;
        }

        public int getParentSubjectId() {
            return parentSubjectId;
        }

        public void setParentSubjectId(int parentSubjectId) {
            this.parentSubjectId = parentSubjectId;
        }

        public int getChildSubjectId() {
            return childSubjectId;
        }

        public void setChildSubjectId(int childSubjectId) {
            this.childSubjectId = childSubjectId;
        }

        public String getGrandsonSubjectIds() {
            return grandsonSubjectIds;
        }

        public void setGrandsonSubjectIds(String grandsonSubjectIds) {
            this.grandsonSubjectIds = grandsonSubjectIds;
        }

        public int getChildSubjectLabelId() {
            return childSubjectLabelId;
        }

        public void setChildSubjectLabelId(int childSubjectLabelId) {
            this.childSubjectLabelId = childSubjectLabelId;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public double getOrPrice() {
            return orPrice;
        }

        public void setOrPrice(double orPrice) {
            this.orPrice = orPrice;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }

        public int getMemberCourse() {
            return memberCourse;
        }

        public void setMemberCourse(int memberCourse) {
            this.memberCourse = memberCourse;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getValidType() {
            return validType;
        }

        public void setValidType(int validType) {
            this.validType = validType;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public String getCourseTypeKey() {
            return courseTypeKey;
        }

        public void setCourseTypeKey(String courseTypeKey) {
            this.courseTypeKey = courseTypeKey;
        }

        public String getTeacherIds() {
            return teacherIds;
        }

        public void setTeacherIds(String teacherIds) {
            this.teacherIds = teacherIds;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public int getNodeNum() {
            return nodeNum;
        }

        public void setNodeNum(int nodeNum) {
            this.nodeNum = nodeNum;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getInitBuyNum() {
            return initBuyNum;
        }

        public void setInitBuyNum(int initBuyNum) {
            this.initBuyNum = initBuyNum;
        }

        public int getTestNum() {
            return testNum;
        }

        public void setTestNum(int testNum) {
            this.testNum = testNum;
        }

        public int getUseNum() {
            return useNum;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

        public String getTrait() {
            return trait;
        }

        public void setTrait(String trait) {
            this.trait = trait;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getContextStatus() {
            return contextStatus;
        }

        public void setContextStatus(int contextStatus) {
            this.contextStatus = contextStatus;
        }

        public int getStudyLimit() {
            return studyLimit;
        }

        public void setStudyLimit(int studyLimit) {
            this.studyLimit = studyLimit;
        }

        public double getScorePercent() {
            return scorePercent;
        }

        public void setScorePercent(double scorePercent) {
            this.scorePercent = scorePercent;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getCreateClass() {
            return createClass;
        }

        public void setCreateClass(int createClass) {
            this.createClass = createClass;
        }

        public String getContainNodeType() {
            return containNodeType;
        }

        public void setContainNodeType(String containNodeType) {
            this.containNodeType = containNodeType;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getService() {
            return service;
        }

        public void setService(int service) {
            this.service = service;
        }

        public String getFreshCatalog() {
            return freshCatalog;
        }

        public void setFreshCatalog(String freshCatalog) {
            this.freshCatalog = freshCatalog;
        }

        public int getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(int limitDay) {
            this.limitDay = limitDay;
        }

        public String getAudition() {
            return audition;
        }

        public void setAudition(String audition) {
            this.audition = audition;
        }

        public int getTotleTimes() {
            return totleTimes;
        }

        public void setTotleTimes(int totleTimes) {
            this.totleTimes = totleTimes;
        }

        /**
         * Returns the nested object or null; it is not created on demand.
         */
        public CourseProfileBean getCourseProfile() {
            return courseProfile;
        }

        public void setCourseProfile(CourseProfileBean courseProfile) {
            this.courseProfile = courseProfile;
        }

        public CourseBuyStatusBean getCourseBuyStatus() {
            return courseBuyStatus;
        }

        public void setCourseBuyStatus(CourseBuyStatusBean courseBuyStatus) {
            this.courseBuyStatus = courseBuyStatus;
        }

        public CourseAgreementBean getCourseAgreement() {
            return courseAgreement;
        }

        public void setCourseAgreement(CourseAgreementBean courseAgreement) {
            this.courseAgreement = courseAgreement;
        }

        public LiveCourseCatalogBean getLiveCourseCatalog() {
            return liveCourseCatalog;
        }

        public void setLiveCourseCatalog(LiveCourseCatalogBean liveCourseCatalog) {
            this.liveCourseCatalog = liveCourseCatalog;
        }

        public String getCourseService() {
            return courseService;
        }

        public void setCourseService(String courseService) {
            this.courseService = courseService;
        }

        public int getAvailableStock() {
            return availableStock;
        }

        public void setAvailableStock(int availableStock) {
            this.availableStock = availableStock;
        }

        public double getRealTotalPrice() {
            return realTotalPrice;
        }

        public void setRealTotalPrice(double realTotalPrice) {
            this.realTotalPrice = realTotalPrice;
        }

        /**
         * The getter name comes from the field name inventoryIsFull with the boolean prefix added
         * in front; renaming the field would change the JSON key, not just this method.
         */
        public boolean isInventoryIsFull() {
            return inventoryIsFull;
        }

        public void setInventoryIsFull(boolean inventoryIsFull) {
            this.inventoryIsFull = inventoryIsFull;
        }

        public boolean isStudyLimited() {
            return studyLimited;
        }

        public void setStudyLimited(boolean studyLimited) {
            this.studyLimited = studyLimited;
        }

        /**
         * Reads the field that SerializedName maps to the JSON key "package"; writing this bean
         * back out with Gson uses that same key, not "packageX".
         */
        public boolean isPackageX() {
            return packageX;
        }

        public void setPackageX(boolean packageX) {
            this.packageX = packageX;
        }

        /**
         * Returns the stored list reference, so sorting or editing the result changes the list
         * held by this course.
         */
        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        /**
         * Stores the caller's list reference directly with no copy or null check.
         */
        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        public List<?> getPackageCourseList() {
            return packageCourseList;
        }

        public void setPackageCourseList(List<?> packageCourseList) {
            this.packageCourseList = packageCourseList;
        }

        /**
         * Image description of the course: a file name, a creation time as text, and two URL maps
         * for different targets, each of which is null if its key is missing.
         */
        public static class ImageMapBean {

            private String createTime;
            private String fileName;
            /**
             * The PC map carries three sizes and the mobile map two; they are distinct classes, so
             * a value cannot be moved between them without copying fields.
             */
            private PcUrlMapBean pcUrlMap;
            private MobileUrlMapBean mobileUrlMap;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public PcUrlMapBean getPcUrlMap() {
                return pcUrlMap;
            }

            public void setPcUrlMap(PcUrlMapBean pcUrlMap) {
                this.pcUrlMap = pcUrlMap;
            }

            public MobileUrlMapBean getMobileUrlMap() {
                return mobileUrlMap;
            }

            public void setMobileUrlMap(MobileUrlMapBean mobileUrlMap) {
                this.mobileUrlMap = mobileUrlMap;
            }

            /**
             * Holds three URL strings keyed small, medium and large; any size key beyond these
             * three is ignored during parsing.
             */
            public static class PcUrlMapBean {

                private String small;
                private String medium;
                private String large;

                public String getSmall() {
                    return small;
                }

                public void setSmall(String small) {
                    this.small = small;
                }

                public String getMedium() {
                    return medium;
                }

                public void setMedium(String medium) {
                    this.medium = medium;
                }

                public String getLarge() {
                    return large;
                }

                public void setLarge(String large) {
                    this.large = large;
                }
            }

            /**
             * Only small and large are read here; a "medium" key under the mobile map would be
             * dropped because this class has no such field.
             */
            public static class MobileUrlMapBean {

                private String small;
                private String large;

                public String getSmall() {
                    return small;
                }

                public void setSmall(String small) {
                    this.small = small;
                }

                public String getLarge() {
                    return large;
                }

                public void setLarge(String large) {
                    this.large = large;
                }
            }
        }

        /**
         * Counters and ratings for the course. The counters are ints and the ratings doubles; no
         * field here is computed from another, and each reads 0 when its key is missing.
         */
        public static class CourseProfileBean {

            private int id;
            private String createTime;
            private String updateTime;
            /**
             * Each count is parsed with Gson's strict int reading, so a fractional or out-of-range
             * value in the JSON fails the parse rather than being truncated.
             */
            private int buyCount;
            private int viewCount;
            private int commentCount;
            private int questionCount;
            private int noteCount;
            private int playCount;
            private int favoritesCount;
            /**
             * The four ratings are doubles read from separate keys; this class does not average or
             * combine them, so any combined score must be read from the JSON, not derived here.
             */
            private double quality;
            private double teach;
            private double feel;
            private double multiple;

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

            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public void setQuestionCount(int questionCount) {
                this.questionCount = questionCount;
            }

            public int getNoteCount() {
                return noteCount;
            }

            public void setNoteCount(int noteCount) {
                this.noteCount = noteCount;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public int getFavoritesCount() {
                return favoritesCount;
            }

            public void setFavoritesCount(int favoritesCount) {
                this.favoritesCount = favoritesCount;
            }

            public double getQuality() {
                return quality;
            }

            public void setQuality(double quality) {
                this.quality = quality;
            }

            public double getTeach() {
                return teach;
            }

            public void setTeach(double teach) {
                this.teach = teach;
            }

            public double getFeel() {
                return feel;
            }

            public void setFeel(double feel) {
                this.feel = feel;
            }

            public double getMultiple() {
                return multiple;
            }

            public void setMultiple(double multiple) {
                this.multiple = multiple;
            }
        }

        /**
         * Nine independent boolean flags about purchase state. Each defaults to false when its key
         * is missing, and nothing here stops contradictory combinations, such as two flags that a
         * caller treats as exclusive both being true.
         */
        public static class CourseBuyStatusBean {

            /**
             * Gson reads a boolean from a JSON boolean or from a string via Boolean.parseBoolean,
             * where "true" in any letter case gives true and any other text gives false; a JSON
             * number here makes parsing fail.
             */
            private boolean priceBut;
            private boolean memberFreePriceBut;
            private boolean memberPriceBut;
            private boolean freeBuyBut;
            /**
             * The field name buy yields the accessor pair isBuy and setBuy, and the JSON key read
             * is "buy".
             */
            private boolean buy;
            private boolean memberBut;
            private boolean buyBut;
            private boolean addCartBut;
            private boolean freePriceBut;

            public boolean isPriceBut() {
                return priceBut;
            }

            public void setPriceBut(boolean priceBut) {
                this.priceBut = priceBut;
            }

            public boolean isMemberFreePriceBut() {
                return memberFreePriceBut;
            }

            public void setMemberFreePriceBut(boolean memberFreePriceBut) {
                this.memberFreePriceBut = memberFreePriceBut;
            }

            public boolean isMemberPriceBut() {
                return memberPriceBut;
            }

            public void setMemberPriceBut(boolean memberPriceBut) {
                this.memberPriceBut = memberPriceBut;
            }

            public boolean isFreeBuyBut() {
                return freeBuyBut;
            }

            public void setFreeBuyBut(boolean freeBuyBut) {
                this.freeBuyBut = freeBuyBut;
            }

            public boolean isBuy() {
                return buy;
            }

            public void setBuy(boolean buy) {
                this.buy = buy;
            }

            public boolean isMemberBut() {
                return memberBut;
            }

            public void setMemberBut(boolean memberBut) {
                this.memberBut = memberBut;
            }

            public boolean isBuyBut() {
                return buyBut;
            }

            public void setBuyBut(boolean buyBut) {
                this.buyBut = buyBut;
            }

            public boolean isAddCartBut() {
                return addCartBut;
            }

            public void setAddCartBut(boolean addCartBut) {
                this.addCartBut = addCartBut;
            }

            public boolean isFreePriceBut() {
                return freePriceBut;
            }

            public void setFreePriceBut(boolean freePriceBut) {
                this.freePriceBut = freePriceBut;
            }
        }

        /**
         * Agreement attached to a course, with its own id, price, validity days, file location and
         * image data; it is null on the course when the key is missing.
         */
        public static class CourseAgreementBean {

            private int id;
            private String createTime;
            private String updateTime;
            /**
             * As on the course record, the raw image text and the parsed image object come from
             * separate keys and are not cross-checked.
             */
            private String imageJson;
            /**
             * Uses ImageMapBeanX, a separate class with the same fields as ImageMapBean, so values
             * from the course image and the agreement image are of different types even when their
             * JSON shapes match.
             */
            private ImageMapBeanX imageMap;
            /**
             * Read independently of the enclosing course's id; nothing here checks that the two
             * match.
             */
            private int courseId;
            /**
             * A double like the other prices, so the same binary rounding applies to any
             * arithmetic done with it.
             */
            private double agreementPrice;
            /**
             * An int day count; 0 is what a missing key gives, so 0 cannot be told apart from
             * absence.
             */
            private int agreementValidDay;
            /**
             * The save path and the URL are separate strings from separate keys; nothing here
             * derives one from the other.
             */
            private String agreementFileSavePath;
            private String agreementFileUrl;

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

            public String getImageJson() {
                return imageJson;
            }

            public void setImageJson(String imageJson) {
                this.imageJson = imageJson;
            }

            public ImageMapBeanX getImageMap() {
                return imageMap;
            }

            public void setImageMap(ImageMapBeanX imageMap) {
                this.imageMap = imageMap;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public double getAgreementPrice() {
                return agreementPrice;
            }

            public void setAgreementPrice(double agreementPrice) {
                this.agreementPrice = agreementPrice;
            }

            public int getAgreementValidDay() {
                return agreementValidDay;
            }

            public void setAgreementValidDay(int agreementValidDay) {
                this.agreementValidDay = agreementValidDay;
            }

            public String getAgreementFileSavePath() {
                return agreementFileSavePath;
            }

            public void setAgreementFileSavePath(String agreementFileSavePath) {
                this.agreementFileSavePath = agreementFileSavePath;
            }

            public String getAgreementFileUrl() {
                return agreementFileUrl;
            }

            public void setAgreementFileUrl(String agreementFileUrl) {
                this.agreementFileUrl = agreementFileUrl;
            }

            /**
             * Same layout as the course image map but a distinct type; a change to one of these
             * image classes does not carry over to the others.
             */
            public static class ImageMapBeanX {

                private String createTime;
                private String fileName;
                private PcUrlMapBeanX pcUrlMap;
                private MobileUrlMapBeanX mobileUrlMap;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public PcUrlMapBeanX getPcUrlMap() {
                    return pcUrlMap;
                }

                public void setPcUrlMap(PcUrlMapBeanX pcUrlMap) {
                    this.pcUrlMap = pcUrlMap;
                }

                public MobileUrlMapBeanX getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public void setMobileUrlMap(MobileUrlMapBeanX mobileUrlMap) {
                    this.mobileUrlMap = mobileUrlMap;
                }

                /**
                 * Three URL sizes as in PcUrlMapBean, but a separate class used only under the
                 * agreement image.
                 */
                public static class PcUrlMapBeanX {

                    private String small;
                    private String medium;
                    private String large;

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }

                    public String getMedium() {
                        return medium;
                    }

                    public void setMedium(String medium) {
                        this.medium = medium;
                    }

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }
                }

                /**
                 * Two URL sizes; a "medium" key here would be dropped, as in MobileUrlMapBean.
                 */
                public static class MobileUrlMapBeanX {

                    private String small;
                    private String large;

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }
                }
            }
        }

        /**
         * The single catalog entry for a live lesson: its own id, the course id, a name, the
         * lesson start and end as text, a replay int, a play state int, and the material object
         * describing the live session.
         */
        public static class LiveCourseCatalogBean {

            private int id;
            /**
             * Kept separately from the course id on the entity; this class does not check that
             * they match.
             */
            private int courseId;
            private String catalogName;
            /**
             * The type key and material id sit next to the full material object; material.id and
             * materialId come from different keys and are not compared here.
             */
            private String materialTypeKey;
            private int materialId;
            /**
             * Start and end are Strings, so this class does not check that the end follows the
             * start.
             */
            private String lessonStartTime;
            private String lessonEndTime;
            /**
             * An int, not a boolean, so whatever values it takes are passed through as numbers and
             * the class does not restrict them.
             */
            private int replay;
            private MaterialBean material;
            /**
             * A separate key from the material's liveState and playStatus; the three numbers are
             * stored independently and not reconciled.
             */
            private int livePlayState;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            /**
             * Returns null when the catalog JSON lacks a material object, so play details need a
             * null check first.
             */
            public MaterialBean getMaterial() {
                return material;
            }

            public void setMaterial(MaterialBean material) {
                this.material = material;
            }

            public int getLivePlayState() {
                return livePlayState;
            }

            public void setLivePlayState(int livePlayState) {
                this.livePlayState = livePlayState;
            }

            /**
             * Details of the live material: ids, names, play type and URL, room id, live begin and
             * end times as text, and several state numbers and flags. Being static and having a
             * no-argument constructor is what lets Gson create it during parsing.
             */
            public static class MaterialBean {

                private int id;
                private int status;
                private String createTime;
                private String updateTime;
                private int createUserId;
                /**
                 * A String of ids like the course's subjectIds; the code does not split or parse
                 * it.
                 */
                private String subjectIds;
                private String name;
                private String typeKey;
                private int mouldId;
                private int teacherId;
                /**
                 * playType and playUrl are plain text; no link between the type and the URL format
                 * is checked here.
                 */
                private String playType;
                private String playUrl;
                /**
                 * Held as a String, so a room id sent as a JSON number is still read, as its text.
                 */
                private String roomId;
                /**
                 * Begin and end times are stored as text only, with no parsing or ordering check.
                 */
                private String liveBeginTime;
                private String liveEndTime;
                private int playStatus;
                /**
                 * Stored as a bare int; this class attaches no unit to it.
                 */
                private int preEnterTime;
                private int liveBilling;
                /**
                 * An int parsed strictly, so a fractional duration in the JSON fails the parse
                 * instead of being rounded.
                 */
                private int videoDuration;
                private boolean teacherQuestion;
                /**
                 * liveState is an int and live is a boolean, read from separate keys; nothing here
                 * derives one from the other, so they may disagree.
                 */
                private int liveState;
                private boolean live;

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

                public int getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(int teacherId) {
                    this.teacherId = teacherId;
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

                public int getVideoDuration() {
                    return videoDuration;
                }

                public void setVideoDuration(int videoDuration) {
                    this.videoDuration = videoDuration;
                }

                public boolean isTeacherQuestion() {
                    return teacherQuestion;
                }

                public void setTeacherQuestion(boolean teacherQuestion) {
                    this.teacherQuestion = teacherQuestion;
                }

                public int getLiveState() {
                    return liveState;
                }

                public void setLiveState(int liveState) {
                    this.liveState = liveState;
                }

                public boolean isLive() {
                    return live;
                }

                public void setLive(boolean live) {
                    this.live = live;
                }
            }
        }

        /**
         * One teacher in the course's teacher list, with ids, name, description, type and question
         * settings, fees, counters, an image and an extra expand object.
         */
        public static class TeacherListBean {

            private int id;
            private int status;
            private String createTime;
            private String updateTime;
            /**
             * The raw image text is again filled independently of the parsed imageMap.
             */
            private String imageJson;
            /**
             * Uses ImageMapBeanXX, whose URL maps hold only a large entry, unlike the course and
             * agreement image maps.
             */
            private ImageMapBeanXX imageMap;
            private int createUserId;
            private String subjectIds;
            private String teacherName;
            /**
             * A separate int key from id; this class does not relate the two.
             */
            private int sysUserId;
            private String depict;
            private int teacherType;
            /**
             * An int whose name begins with "is"; Gson reads the key "isQuestion" from the field
             * name, and because the type is int the accessors are getIsQuestion and setIsQuestion,
             * not isQuestion.
             */
            private int isQuestion;
            private int qaTypeId;
            /**
             * questionFee and separateInto are doubles read as given; nothing here multiplies or
             * combines them.
             */
            private double questionFee;
            private double separateInto;
            private int accountType;
            private int sort;
            /**
             * Per-teacher counters parsed with strict int reading, each 0 when missing or JSON
             * null.
             */
            private int courseNum;
            private int questionNum;
            private int userNum;
            private String teacherIdentity;
            /**
             * Null when the key is missing; when present it is an object of a class with no
             * fields, so none of its contents are kept.
             */
            private ExpandBean expand;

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

            public String getImageJson() {
                return imageJson;
            }

            public void setImageJson(String imageJson) {
                this.imageJson = imageJson;
            }

            public ImageMapBeanXX getImageMap() {
                return imageMap;
            }

            public void setImageMap(ImageMapBeanXX imageMap) {
                this.imageMap = imageMap;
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

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public int getSysUserId() {
                return sysUserId;
            }

            public void setSysUserId(int sysUserId) {
                this.sysUserId = sysUserId;
            }

            public String getDepict() {
                return depict;
            }

            public void setDepict(String depict) {
                this.depict = depict;
            }

            public int getTeacherType() {
                return teacherType;
            }

            public void setTeacherType(int teacherType) {
                this.teacherType = teacherType;
            }

            /**
             * Named from the int field isQuestion; it returns the raw number, not a boolean.
             */
            public int getIsQuestion() {
                return isQuestion;
            }

            public void setIsQuestion(int isQuestion) {
                this.isQuestion = isQuestion;
            }

            public int getQaTypeId() {
                return qaTypeId;
            }

            public void setQaTypeId(int qaTypeId) {
                this.qaTypeId = qaTypeId;
            }

            public double getQuestionFee() {
                return questionFee;
            }

            public void setQuestionFee(double questionFee) {
                this.questionFee = questionFee;
            }

            public double getSeparateInto() {
                return separateInto;
            }

            public void setSeparateInto(double separateInto) {
                this.separateInto = separateInto;
            }

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(int courseNum) {
                this.courseNum = courseNum;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }

            public int getUserNum() {
                return userNum;
            }

            public void setUserNum(int userNum) {
                this.userNum = userNum;
            }

            public String getTeacherIdentity() {
                return teacherIdentity;
            }

            public void setTeacherIdentity(String teacherIdentity) {
                this.teacherIdentity = teacherIdentity;
            }

            /**
             * Returns the empty expand object or null; since it carries no data, the only thing a
             * caller can learn from it is whether the key held an object.
             */
            public ExpandBean getExpand() {
                return expand;
            }

            public void setExpand(ExpandBean expand) {
                this.expand = expand;
            }

            /**
             * Same outer layout as the other image maps, with a file name, a time as text and two
             * URL maps, but its URL maps keep only one size each.
             */
            public static class ImageMapBeanXX {

                private String createTime;
                private String fileName;
                private PcUrlMapBeanXX pcUrlMap;
                private MobileUrlMapBeanXX mobileUrlMap;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public PcUrlMapBeanXX getPcUrlMap() {
                    return pcUrlMap;
                }

                public void setPcUrlMap(PcUrlMapBeanXX pcUrlMap) {
                    this.pcUrlMap = pcUrlMap;
                }

                public MobileUrlMapBeanXX getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public void setMobileUrlMap(MobileUrlMapBeanXX mobileUrlMap) {
                    this.mobileUrlMap = mobileUrlMap;
                }

                /**
                 * Holds only the large URL; small or medium keys under this map are discarded
                 * during parsing because there is no field for them.
                 */
                public static class PcUrlMapBeanXX {

                    private String large;

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }
                }

                /**
                 * Also holds only the large URL, so other size keys under the teacher's mobile map
                 * are dropped.
                 */
                public static class MobileUrlMapBeanXX {

                    private String large;

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }
                }
            }

            /**
             * Has no fields, so Gson creates an empty instance when the JSON value is an object
             * and discards every key inside it; a JSON null leaves the teacher's expand field
             * null.
             */
            public static class ExpandBean {
            }
        }
    }
}

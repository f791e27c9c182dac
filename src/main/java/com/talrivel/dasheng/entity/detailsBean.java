/*
 * Holds one parsed JSON payload: an outer object with status, message, share and image links, and
 * one EntityBean describing a course with its counters, buy-button flags, agreement, images and
 * teachers. Gson fills the fields by reflection, and under its default naming each field name is
 * its JSON key, except the course's "package" key, which is mapped by annotation because package
 * is a Java keyword. Each nested static class mirrors a nested JSON object, and the image maps get
 * separate types even where their shapes match. Every method only reads or writes its own field,
 * so no call order matters and nothing is checked or derived. Keys absent from the JSON leave
 * fields at Java defaults: null, 0, 0.0 or false.
 */
package com.talrivel.dasheng.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Outer object of the payload. It has only the implicit no-argument constructor, which lets Gson
 * create it and then assign fields directly, so the setters are never needed for parsing. Adding a
 * constructor that takes arguments would not stop Gson from building it, but any initial values
 * set there would be skipped.
 */
public class detailsBean {

    /**
     * Null when the payload has no "entity" key or it is JSON null. Callers must check for null
     * before reading any course data through it.
     */
    private EntityBean entity;
    /**
     * A primitive boolean, so a missing "iosWithdraw" key reads as false and can't be told apart
     * from an explicit false.
     */
    private boolean iosWithdraw;
    /**
     * Stored as given. Nothing here checks that it is a well-formed URL or fills in a default.
     */
    private String shareUrl;
    /**
     * Missing and false look the same here: parsing {"message":"x"} leaves success false. Any code
     * that treats false as a server-reported failure also treats an absent key that way.
     */
    private boolean success;
    /**
     * With a wildcard element type, Gson has no bean to build, so each element becomes one of its
     * generic forms: a map for an object, a list for an array, a string, a double for any number,
     * or a boolean. For example, [{"id":3}] yields one map whose "id" value is 3.0, not 3.
     */
    private List<?> courseInfoActivity;
    /**
     * Kept as a String rather than a boolean, so Gson turns a JSON number or boolean into text. A
     * JSON 1 arrives as "1", and callers must compare text.
     */
    private String  sealSwitch;//竖版章
    private String  customerUrl;//客服图
    private String  consultationUrl;//咨询图

    public String getSealSwitch() {
        return sealSwitch;
    }

    public void setSealSwitch(String sealSwitch) {
        this.sealSwitch = sealSwitch;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public String getConsultationUrl() {
        return consultationUrl;
    }

    public void setConsultationUrl(String consultationUrl) {
        this.consultationUrl = consultationUrl;
    }

    public boolean isIosWithdraw() {
        return iosWithdraw;
    }

    public void setIosWithdraw(boolean iosWithdraw) {
        this.iosWithdraw = iosWithdraw;
    }
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * The message field this reads is declared below the accessors. Field order in the class has
     * no effect on Gson's mapping.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null when the payload carries no "message" key. Nothing here supplies a fallback text.
     */
    private String message;
    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Returns the stored list itself, not a copy. Changes the caller makes to it are seen by every
     * later reader of this bean.
     */
    public List<?> getCourseInfoActivity() {
        return courseInfoActivity;
    }

    public void setCourseInfoActivity(List<?> courseInfoActivity) {
        this.courseInfoActivity = courseInfoActivity;
    }

    /**
     * The course record inside the wrapper. Most fields are primitives, so an absent key gives 0,
     * 0.0 or false, never null. Only its String, list and nested-bean fields can be null.
     */
    public static class EntityBean {

        /**
         * An int read from JSON. 2.0 is accepted as 2, but a fractional value such as 2.5, or one
         * past the int range, makes Gson fail the whole parse instead of skipping this field.
         */
        private int addAgreement;
        /**
         * Nothing keeps this in step with inventoryIsFull, buyNum or useNum. Each holds whatever
         * the payload sent.
         */
        private int availableStock;
        private String courseService;
        /**
         * Null when the payload omits "courseProfile". Read it through a null check before
         * touching its counters.
         */
        private CourseProfileBean courseProfile;
        private String containNodeType;
        private int id;
        private String freshCatalog;
        /**
         * Held as one String. Any splitting into separate ids is left to callers. The same holds
         * for teacherIds and grandsonSubjectIds.
         */
        private String subjectIds;
        private int testNum;
        private int nodeNum;
        /**
         * The JSON key is "package", a reserved word that can't name a Java field. So the field is
         * packageX and the annotation binds the two. With the annotation removed, Gson would look
         * for a "packageX" key and {"package":true} would leave this false.
         */
        @SerializedName("package")
        private boolean packageX;
        private String teacherIds;
        private int sort;
        /**
         * An int with no unit conversion. Whatever number arrives is stored as is.
         */
        private int limitDay ;
        private int memberCourse;
        private int initBuyNum;
        private String courseName;
        private int courseNum;
        private String validTime;
        private int classType;
        /**
         * Prices are doubles. A JSON integer such as 99 becomes 99.0, and arithmetic on these
         * values carries binary floating-point rounding, so 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double realPrice;
        private int status;
        private int allow;
        /**
         * The raw image text is kept next to the parsed imageMap object. Nothing here keeps the
         * two consistent or builds one from the other.
         */
        private String imageJson;
        /**
         * studyLimit is an int and studyLimited is a separate boolean. Each is read from its own
         * key, with no link between them.
         */
        private int studyLimit;
        private int buyNum;
        private int childSubjectId;
        private int validDay;
        private String year;
        private String courseTypeKey;
        /**
         * A primitive flag, so a payload without "inventoryIsFull" reads as not full.
         */
        private boolean inventoryIsFull;
        private int contextStatus;
        private int useNum;
        private int createClass;
        private String grandsonSubjectIds;
        /**
         * Another independent price field. No relation among orPrice, realPrice, memberPrice and
         * realTotalPrice is computed or checked here.
         */
        private double orPrice;
        private String audition;
        private String summary;
        private int childSubjectLabelId;
        private double memberPrice;
        /**
         * Timestamps arrive as Strings and are never parsed here. Comparing or formatting them
         * requires the caller to parse them first.
         */
        private String updateTime;
        private boolean studyLimited;
        private double scorePercent;
        private String createTime;
        private int service;
        /**
         * Null when "courseBuyStatus" is absent. Then every button flag has to be treated as
         * unknown instead of being read.
         */
        private CourseBuyStatusBean courseBuyStatus;
        /**
         * Null when "courseAgreement" is absent. Its own nested imageMap may also be null, so
         * reading an agreement image URL needs up to three null checks.
         */
        private CourseAgreementBean courseAgreement;
        private int createUserId;
        private int validType;
        private int parentSubjectId;
        private double realTotalPrice;
        private int totleTimes;
        /**
         * Parsed into ImageMapBean, which is distinct from the image types used under
         * courseAgreement and teacherList. An instance of one can't be assigned where another is
         * expected.
         */
        private ImageMapBean imageMap;
        /**
         * Each element is built as a TeacherListBean because the element type is declared. An
         * empty JSON array gives an empty list, and an absent key gives null.
         */
        private List<TeacherListBean> teacherList;
        /**
         * Like courseInfoActivity, the wildcard type leaves its elements in Gson's generic map,
         * list, string, double or boolean forms, not beans.
         */
        private List<?> packageCourseList;

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getValidType() {
            return validType;
        }

        public void setValidType(int validType) {
            this.validType = validType;
        }

        public int getParentSubjectId() {
            return parentSubjectId;
        }

        public void setParentSubjectId(int parentSubjectId) {
            this.parentSubjectId = parentSubjectId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(int limitDay) {
            this.limitDay = limitDay;
        }

        public int getMemberCourse() {
            return memberCourse;
        }

        public void setMemberCourse(int memberCourse) {
            this.memberCourse = memberCourse;
        }

        public double getRealTotalPrice() {
            return realTotalPrice;
        }

        public void setRealTotalPrice(double realTotalPrice) {
            this.realTotalPrice = realTotalPrice;
        }

        public int getTotleTimes() {
            return totleTimes;
        }

        public void setTotleTimes(int totleTimes) {
            this.totleTimes = totleTimes;
        }

        public int getAddAgreement() {
            return addAgreement;
        }

        public void setAddAgreement(int addAgreement) {
            this.addAgreement = addAgreement;
        }

        public String getContainNodeType() {
            return containNodeType;
        }

        public void setContainNodeType(String containNodeType) {
            this.containNodeType = containNodeType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFreshCatalog() {
            return freshCatalog;
        }

        public void setFreshCatalog(String freshCatalog) {
            this.freshCatalog = freshCatalog;
        }

        public String getSubjectIds() {
            return subjectIds;
        }

        public void setSubjectIds(String subjectIds) {
            this.subjectIds = subjectIds;
        }

        public int getTestNum() {
            return testNum;
        }

        public void setTestNum(int testNum) {
            this.testNum = testNum;
        }

        public int getNodeNum() {
            return nodeNum;
        }

        public void setNodeNum(int nodeNum) {
            this.nodeNum = nodeNum;
        }

        /**
         * The bean-style name follows the Java field, not the JSON key "package". Gson never calls
         * this getter.
         */
        public boolean isPackageX() {
            return packageX;
        }

        /**
         * Changes only the in-memory value. If the object is written back out with the same Gson
         * setup, the key used is "package", taken from the annotation on the field.
         */
        public void setPackageX(boolean packageX) {
            this.packageX = packageX;
        }

        public int getAvailableStock() {
            return availableStock;
        }

        public void setAvailableStock(int availableStock) {
            this.availableStock = availableStock;
        }

        public String getTeacherIds() {
            return teacherIds;
        }

        public void setTeacherIds(String teacherIds) {
            this.teacherIds = teacherIds;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getInitBuyNum() {
            return initBuyNum;
        }

        public void setInitBuyNum(int initBuyNum) {
            this.initBuyNum = initBuyNum;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

        public String getImageJson() {
            return imageJson;
        }

        public void setImageJson(String imageJson) {
            this.imageJson = imageJson;
        }

        public int getStudyLimit() {
            return studyLimit;
        }

        public void setStudyLimit(int studyLimit) {
            this.studyLimit = studyLimit;
        }

        public ImageMapBean getImageMap() {
            return imageMap;
        }

        public void setImageMap(ImageMapBean imageMap) {
            this.imageMap = imageMap;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getChildSubjectId() {
            return childSubjectId;
        }

        public void setChildSubjectId(int childSubjectId) {
            this.childSubjectId = childSubjectId;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public CourseProfileBean getCourseProfile() {
            return courseProfile;
        }

        public void setCourseProfile(CourseProfileBean courseProfile) {
            this.courseProfile = courseProfile;
        }


        public String getCourseTypeKey() {
            return courseTypeKey;
        }

        public void setCourseTypeKey(String courseTypeKey) {
            this.courseTypeKey = courseTypeKey;
        }

        public boolean isInventoryIsFull() {
            return inventoryIsFull;
        }

        public void setInventoryIsFull(boolean inventoryIsFull) {
            this.inventoryIsFull = inventoryIsFull;
        }

        public int getContextStatus() {
            return contextStatus;
        }

        public void setContextStatus(int contextStatus) {
            this.contextStatus = contextStatus;
        }

        public int getUseNum() {
            return useNum;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public int getCreateClass() {
            return createClass;
        }

        public void setCreateClass(int createClass) {
            this.createClass = createClass;
        }

        public String getGrandsonSubjectIds() {
            return grandsonSubjectIds;
        }

        public void setGrandsonSubjectIds(String grandsonSubjectIds) {
            this.grandsonSubjectIds = grandsonSubjectIds;
        }

        public double getOrPrice() {
            return orPrice;
        }

        public void setOrPrice(double orPrice) {
            this.orPrice = orPrice;
        }

        public String getAudition() {
            return audition;
        }

        public void setAudition(String audition) {
            this.audition = audition;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getChildSubjectLabelId() {
            return childSubjectLabelId;
        }

        public void setChildSubjectLabelId(int childSubjectLabelId) {
            this.childSubjectLabelId = childSubjectLabelId;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getCourseService() {
            return courseService;
        }

        public void setCourseService(String courseService) {
            this.courseService = courseService;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isStudyLimited() {
            return studyLimited;
        }

        public void setStudyLimited(boolean studyLimited) {
            this.studyLimited = studyLimited;
        }

        public double getScorePercent() {
            return scorePercent;
        }

        public void setScorePercent(double scorePercent) {
            this.scorePercent = scorePercent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getService() {
            return service;
        }

        public void setService(int service) {
            this.service = service;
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

        /**
         * Returns the stored list, not a copy. Sorting or removing items through it changes this
         * bean for every other holder.
         */
        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        public List<?> getPackageCourseList() {
            return packageCourseList;
        }

        /**
         * Stores the given list by reference, so later changes to the caller's list show through
         * this bean.
         */
        public void setPackageCourseList(List<?> packageCourseList) {
            this.packageCourseList = packageCourseList;
        }

        /**
         * Counters and scores for the course. The ints are counts and the doubles are scores. None
         * is derived from another, so a viewCount below playCount, for example, is stored without
         * complaint.
         */
        public static class CourseProfileBean {

            private int buyCount;
            private int commentCount;
            private String createTime;
            private int favoritesCount;
            /**
             * The score fields (feel, quality, teach, multiple) are doubles, so a JSON 4 becomes
             * 4.0. No range is enforced on any of them.
             */
            private double feel;
            private int id;
            private int noteCount;
            private int playCount;
            private double quality;
            private double teach;
            private String updateTime;
            private int viewCount;
            private double multiple;
            /**
             * Declared last but mapped by name like the rest. Its accessors sit first in the
             * class, and that order has no effect.
             */
            private int questionCount;

            public int getQuestionCount() {
                return questionCount;
            }

            public void setQuestionCount(int questionCount) {
                this.questionCount = questionCount;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public int getNoteCount() {
                return noteCount;
            }

            public void setNoteCount(int noteCount) {
                this.noteCount = noteCount;
            }

            public double getTeach() {
                return teach;
            }

            public void setTeach(double teach) {
                this.teach = teach;
            }

            public double getMultiple() {
                return multiple;
            }

            public void setMultiple(double multiple) {
                this.multiple = multiple;
            }

            public double getFeel() {
                return feel;
            }

            public void setFeel(double feel) {
                this.feel = feel;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getFavoritesCount() {
                return favoritesCount;
            }

            public void setFavoritesCount(int favoritesCount) {
                this.favoritesCount = favoritesCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public double getQuality() {
                return quality;
            }

            public void setQuality(double quality) {
                this.quality = quality;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }
        }

        /**
         * Image links for the course. The PC map holds three sizes and the mobile map holds two.
         * Either map is null when its key is missing.
         */
        public static class ImageMapBean {

            private String createTime;
            private String fileName;
            /**
             * Null when the payload has no "pcUrlMap". Each size inside may also be null on its
             * own.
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
             * Three String sizes: large, medium and small. An absent size stays null. Nothing
             * falls back to another size.
             */
            public static class PcUrlMapBean {

                private String large;
                private String medium;
                private String small;



                public String getLarge() {
                    return large;
                }

                public void setLarge(String large) {
                    this.large = large;
                }

                public String getMedium() {
                    return medium;
                }

                public void setMedium(String medium) {
                    this.medium = medium;
                }

                public String getSmall() {
                    return small;
                }

                public void setSmall(String small) {
                    this.small = small;
                }
            }

            /**
             * Only large and small exist here. A "medium" key in the JSON has no field and is
             * dropped by Gson without error.
             */
            public static class MobileUrlMapBean {

                private String large;
                private String small;

                public String getLarge() {
                    return large;
                }

                public void setLarge(String large) {
                    this.large = large;
                }

                public String getSmall() {
                    return small;
                }

                public void setSmall(String small) {
                    this.small = small;
                }
            }
        }



        /**
         * Nine independent boolean flags. Each missing key reads as false. Nothing here stops two
         * flags from both being true, such as buy and buyBut, so any priority among them lies with
         * the code that reads them.
         */
        public static class CourseBuyStatusBean {

            /**
             * The flag fields are declared in alphabetical order, unlike their accessors. Neither
             * order affects parsing.
             */
            private boolean addCartBut;
            private boolean buy;
            private boolean buyBut;
            private boolean freeBuyBut;
            private boolean freePriceBut;
            private boolean memberBut;
            private boolean memberFreePriceBut;
            private boolean memberPriceBut;
            private boolean priceBut;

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
         * Agreement data tied to a course. Its courseId is stored separately from EntityBean.id,
         * and nothing checks that they match.
         */
        public static class CourseAgreementBean {

            /**
             * A save path and a URL are kept as two unrelated Strings. Neither is derived from the
             * other here.
             */
            private String agreementFileSavePath;
            private String agreementFileUrl;
            /**
             * An int day count with no unit conversion. A missing key reads as 0.
             */
            private int agreementValidDay;
            private int courseId;
            private String createTime;
            private int id;
            private String updateTime;
            /**
             * A double like the course prices, so an integer in the JSON becomes 299.0, for
             * instance. No relation to the course prices is enforced.
             */
            private double agreementPrice;
            private String imageJson;
            /**
             * Uses ImageMapBeanX, a separate type with the same fields as ImageMapBean. Code that
             * handles course images can't take this value without a conversion.
             */
            private ImageMapBeanX imageMap;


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


            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }


            public int getAgreementValidDay() {
                return agreementValidDay;
            }

            public void setAgreementValidDay(int agreementValidDay) {
                this.agreementValidDay = agreementValidDay;
            }

            public String getAgreementFileUrl() {
                return agreementFileUrl;
            }

            public void setAgreementFileUrl(String agreementFileUrl) {
                this.agreementFileUrl = agreementFileUrl;
            }

            public String getAgreementFileSavePath() {
                return agreementFileSavePath;
            }

            public void setAgreementFileSavePath(String agreementFileSavePath) {
                this.agreementFileSavePath = agreementFileSavePath;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getAgreementPrice() {
                return agreementPrice;
            }

            public void setAgreementPrice(double agreementPrice) {
                this.agreementPrice = agreementPrice;
            }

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

            /**
             * Same shape as ImageMapBean: createTime, fileName, a three-size PC map and a two-size
             * mobile map, all filled by name.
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
                 * large, medium and small, each null when absent.
                 */
                public static class PcUrlMapBeanX {

                    private String large;
                    private String medium;
                    private String small;

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }

                    public String getMedium() {
                        return medium;
                    }

                    public void setMedium(String medium) {
                        this.medium = medium;
                    }

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }
                }

                /**
                 * Only large and small. A "medium" key is ignored during parsing.
                 */
                public static class MobileUrlMapBeanX {

                    private String large;
                    private String small;

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }
                }
            }
        }

        /**
         * One teacher entry from the course's teacherList. Numeric fields default to 0 and text
         * fields to null when their keys are missing.
         */
        public static class TeacherListBean {

            private String createTime;
            private int createUserId;
            /**
             * Free text stored as received. No length or content check is done.
             */
            private String depict;
            private int id;
            private int sysUserId;
            private String teacherIdentity;
            private String updateTime;
            private int accountType;
            private int courseNum;
            /**
             * An int, not a boolean. A JSON true or false for this key makes Gson fail the parse,
             * so callers compare numbers.
             */
            private int isQuestion;
            private int qaTypeId;
            /**
             * A double, so a JSON integer such as 5 becomes 5.0. No range is enforced.
             */
            private double separateInto;
            private int sort;
            private int status;
            private int userNum;
            /**
             * Uses ImageMapBeanXX, whose PC and mobile maps hold only a "large" link. Smaller
             * sizes sent for a teacher image are dropped.
             */
            private ImageMapBeanXX imageMap;
            private String subjectIds;
            private String teacherName;
            private String imageJson;
            /**
             * Another double amount, independent of questionNum and isQuestion. Nothing here
             * combines them.
             */
            private double questionFee;
            private int questionNum;
            private int teacherType;
            /**
             * Parsed into ExpandBean, which declares no fields. When the key is present, this
             * holds an empty object. When the key is absent or null, it holds null.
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

            public ExpandBean getExpand() {
                return expand;
            }

            public void setExpand(ExpandBean expand) {
                this.expand = expand;
            }

            /**
             * Same four keys as the other image maps, but its nested URL maps keep only "large".
             * Its fields are declared in a different order, which has no effect.
             */
            public static class ImageMapBeanXX {

                private PcUrlMapBeanXX pcUrlMap;
                private MobileUrlMapBeanXX mobileUrlMap;
                private String createTime;
                private String fileName;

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

                public MobileUrlMapBeanXX getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public void setMobileUrlMap(MobileUrlMapBeanXX mobileUrlMap) {
                    this.mobileUrlMap = mobileUrlMap;
                }

                public PcUrlMapBeanXX getPcUrlMap() {
                    return pcUrlMap;
                }

                public void setPcUrlMap(PcUrlMapBeanXX pcUrlMap) {
                    this.pcUrlMap = pcUrlMap;
                }

                /**
                 * Only "large" is kept. Keys such as "medium" or "small" in the payload are
                 * skipped without error.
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
                 * Only "large" is kept. Any other size key is skipped.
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
             * Declares no fields, so Gson builds an instance and discards every member of the JSON
             * object. Reading values out of "expand" would need fields added here.
             */
            public static class ExpandBean {
            }
        }
    }
}

/*
 * Holds one JSON reply as a tree of plain beans: a message and success flag at the top, an entity
 * with two course lists, and under each course its image links, subject label and teachers. When
 * read with Gson under its default naming, each field is filled from the JSON key with the same
 * name, except the two packageX fields, which bind to the key "package". Keys with no matching
 * field are dropped. No type here checks, computes or cross-links any value. Every method only
 * returns a field or overwrites it, so callers walk the tree through getters and must null-check
 * each object and list level.
 */
package com.talrivel.dasheng.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. A missing or null "success" key leaves success false, the same value an
 * explicit false gives, so the flag alone cannot tell a failed reply from one that left the key
 * out.
 */
public class TypeBean {

    /**
     * Taken as sent. Nothing here checks it for emptiness or ties its content to the value of
     * success.
     */
    private String message;
    /**
     * A JSON string "true" is also read as true by Gson's boolean handling. Any other string, such
     * as "yes", reads as false instead of failing the parse.
     */
    private boolean success;
    /**
     * Stays null when the reply has no "entity" key or sends null for it, so
     * getEntity().getFamousTeacherCourse() needs a null check on the first call.
     */
    private EntityBean entity;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored instance itself, not a copy, so changes made through it are seen by every
     * holder of this TypeBean.
     */
    public EntityBean getEntity() {
        return entity;
    }

    /**
     * Replaces the whole subtree at once. Null is accepted, and later getEntity calls then return
     * null.
     */
    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Groups the two course lists of one reply, and the two paths nest differently. Each element
     * of otherSubjectCourse carries its own selectCourseList of course beans. Each element of
     * famousTeacherCourse is a course bean itself. Course data with nearly the same fields
     * therefore sits one level deeper on the first path than on the second.
     */
    public static class EntityBean {
        /**
         * An absent key leaves this null, while an empty JSON array gives an empty list. Loops
         * over it must handle both cases.
         */
        private List<OtherSubjectCourseBean> otherSubjectCourse;
        /**
         * Null and empty mean different things at parse time, as with otherSubjectCourse: null
         * when the key is missing, empty when the array has no elements.
         */
        private List<FamousTeacherCourseBean> famousTeacherCourse;

        /**
         * Hands back the list object itself, so any change made through it, if the list allows
         * changes, is a change to this bean's data.
         */
        public List<OtherSubjectCourseBean> getOtherSubjectCourse() {
            return otherSubjectCourse;
        }

        /**
         * Stores the caller's reference without copying. Later edits to that list show up here,
         * and passing null clears the path.
         */
        public void setOtherSubjectCourse(List<OtherSubjectCourseBean> otherSubjectCourse) {
            this.otherSubjectCourse = otherSubjectCourse;
        }

        /**
         * Returns the stored list, or null if the key was absent. The elements are
         * FamousTeacherCourseBean instances, each holding its own teacher list.
         */
        public List<FamousTeacherCourseBean> getFamousTeacherCourse() {
            return famousTeacherCourse;
        }

        /**
         * No copy or validation takes place. Duplicate or null elements in the given list are kept
         * as they are.
         */
        public void setFamousTeacherCourse(List<FamousTeacherCourseBean> famousTeacherCourse) {
            this.famousTeacherCourse = famousTeacherCourse;
        }

        /**
         * One course on the famousTeacherCourse path. It has every field of SelectCourseListBean
         * plus containNodeType, and its sysSubjectLabel type keeps eight label fields where
         * SelectCourseListBean's keeps none. The two classes share no supertype or interface, so
         * code that handles courses from both paths must deal with each class separately.
         */
        public static class FamousTeacherCourseBean {

            /**
             * Missing key leaves 0. Gson's int reading also accepts a quoted number such as "12".
             * A fractional value such as 12.5, a value beyond int range, or true/false makes the
             * whole parse fail. The same holds for every int field in this tree.
             */
            private int id;
            private int status;
            /**
             * Kept as a raw string. Nothing here parses it or checks it against imageMap, which
             * Gson fills from its own key.
             */
            private String imageJson;
            /**
             * Its PC map keeps small, medium and large links, and its mobile map keeps small and
             * large. Any size the JSON lacks reads back as null, and there is no fallback between
             * sizes.
             */
            private ImageMapBeanXXX imageMap;
            private int createUserId;
            /**
             * Held as one string, as sent. Splitting it into single ids, and parsing them, is left
             * to callers.
             */
            private String subjectIds;
            private String courseName;
            private int addAgreement;
            private int parentSubjectId;
            private int childSubjectId;
            private int childSubjectLabelId;
            /**
             * Prices are doubles, so a decimal such as 19.9 is held as the nearest binary value.
             * Sums of several prices can therefore show tails, as 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double orPrice;
            /**
             * Stored separately from orPrice and memberPrice. Nothing here derives one price from
             * another.
             */
            private double realPrice;
            private int memberCourse;
            /**
             * A missing key gives 0.0, which reads the same as a sent price of zero.
             */
            private double memberPrice;
            /**
             * validType, validDay and validTime are three separate stored values. Nothing here
             * chooses between them based on validType, so callers must apply that rule themselves.
             */
            private int validType;
            private int validDay;
            /**
             * Kept as text exactly as sent, with no date parsing. Comparing it against a clock
             * time needs conversion by the caller.
             */
            private String validTime;
            private String courseTypeKey;
            private String teacherIds;
            /**
             * The counters from here to useNum are stored as sent. For example, buyNum and
             * initBuyNum are never added together here.
             */
            private int courseNum;
            private int nodeNum;
            /**
             * No range check is applied. A negative count from the JSON, or one passed to
             * setBuyNum, is stored unchanged.
             */
            private int buyNum;
            private int initBuyNum;
            private int testNum;
            private int useNum;
            private int allow;
            private String summary;
            private int contextStatus;
            private int studyLimit;
            private double scorePercent;
            /**
             * A string field, so a JSON number in this key is also accepted and kept in its text
             * form: 12 becomes "12".
             */
            private String year;
            private int createClass;
            private String containNodeType;
            private int limitDay;
            private String audition;
            private SysSubjectLabelBeanX sysSubjectLabel;
            /**
             * Any int is accepted, including negatives. setAvailableStock(-5) stores -5, and
             * nothing here checks it against inventoryIsFull.
             */
            private int availableStock;
            /**
             * Not computed from realPrice or any count. It comes straight from the JSON, or is 0.0
             * when the key is absent.
             */
            private double realTotalPrice;
            /**
             * Missing key reads as false, as do the other booleans below.
             */
            private boolean inventoryIsFull;
            private boolean studyLimited;
            /**
             * Java cannot name a field package because it is a reserved word, so the annotation
             * binds this field to the "package" key. The field and its accessors can be renamed
             * freely. Without the annotation, Gson would look for a "packageX" key and leave this
             * false.
             */
            @SerializedName("package")
            private boolean packageX;
            private String trait;
            /**
             * Each element is a TeacherListBeanX. The list is null when the key is missing, and
             * its order is the order of the JSON array.
             */
            private List<TeacherListBeanX> teacherList;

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

            public String getImageJson() {
                return imageJson;
            }

            public void setImageJson(String imageJson) {
                this.imageJson = imageJson;
            }

            /**
             * Returns the nested image object, or null when the "imageMap" key is absent or null.
             */
            public ImageMapBeanXXX getImageMap() {
                return imageMap;
            }

            public void setImageMap(ImageMapBeanXXX imageMap) {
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

            public int getChildSubjectLabelId() {
                return childSubjectLabelId;
            }

            public void setChildSubjectLabelId(int childSubjectLabelId) {
                this.childSubjectLabelId = childSubjectLabelId;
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

            public SysSubjectLabelBeanX getSysSubjectLabel() {
                return sysSubjectLabel;
            }

            public void setSysSubjectLabel(SysSubjectLabelBeanX sysSubjectLabel) {
                this.sysSubjectLabel = sysSubjectLabel;
            }

            /**
             * Returns the stored count with no adjustment for buyNum or any other counter.
             */
            public int getAvailableStock() {
                return availableStock;
            }

            /**
             * Accepts any int. No bound or consistency check is applied.
             */
            public void setAvailableStock(int availableStock) {
                this.availableStock = availableStock;
            }

            /**
             * Returns the stored total. Nothing recomputes it when realPrice or a count is changed
             * through a setter.
             */
            public double getRealTotalPrice() {
                return realTotalPrice;
            }

            public void setRealTotalPrice(double realTotalPrice) {
                this.realTotalPrice = realTotalPrice;
            }

            /**
             * Plain getter for inventoryIsFull. Nothing here derives it from availableStock.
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
             * Reads the value Gson took from the "package" key.
             */
            public boolean isPackageX() {
                return packageX;
            }

            public void setPackageX(boolean packageX) {
                this.packageX = packageX;
            }

            public String getTrait() {
                return trait;
            }

            public void setTrait(String trait) {
                this.trait = trait;
            }

            /**
             * Returns the live list reference, or null.
             */
            public List<TeacherListBeanX> getTeacherList() {
                return teacherList;
            }

            /**
             * Stores the given list as is. Null removes the teacher list for this course.
             */
            public void setTeacherList(List<TeacherListBeanX> teacherList) {
                this.teacherList = teacherList;
            }

            /**
             * Image data for one course on the famous-teacher path: a createTime string, a file
             * name and one link map per platform. Either map stays null when its key is missing,
             * so getPcUrlMap().getLarge() needs a null check on the map first.
             */
            public static class ImageMapBeanXXX {

                private String createTime;
                /**
                 * Filled from the "pcUrlMap" key. A JSON value that is not an object or null, such
                 * as a string, makes the parse fail.
                 */
                private PcUrlMapBeanXX pcUrlMap;
                private MobileUrlMapBeanXX mobileUrlMap;
                private String fileName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Returns the PC link map, or null.
                 */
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

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                /**
                 * Three sizes of link for one image, each read from its own key. An absent size is
                 * null, and nothing here falls back from medium to small or large.
                 */
                public static class PcUrlMapBeanXX {

                    private String small;
                    private String large;
                    private String medium;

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

                    public String getMedium() {
                        return medium;
                    }

                    public void setMedium(String medium) {
                        this.medium = medium;
                    }
                }

                /**
                 * Keeps only small and large. A "medium" key in the JSON object, if one is sent,
                 * is dropped.
                 */
                public static class MobileUrlMapBeanXX {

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
             * Label object on the famous-teacher path, keeping eight fields. Nothing here checks
             * that its id equals the course's childSubjectLabelId, or that its subjectId matches
             * any subject field of the course.
             */
            public static class SysSubjectLabelBeanX {

                /**
                 * Missing key leaves 0, which cannot be told apart from a sent id of 0.
                 */
                private int id;
                private int status;
                private String createTime;
                private String updateTime;
                private int createUserId;
                private String labelName;
                private int subjectId;
                /**
                 * Stored as sent. Missing keys give 0, which orders the same as an explicit 0 when
                 * callers sort on it.
                 */
                private int sort;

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

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(int subjectId) {
                    this.subjectId = subjectId;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }
            }

            /**
             * One teacher on a famous-teacher course. Its fields match TeacherListBean on the
             * other path, and its nested image and expand types have the same shape as that
             * class's. They are still distinct classes, so a teacher object from one tree cannot
             * be placed in the other without copying its fields.
             */
            public static class TeacherListBeanX {

                private int id;
                private int status;
                private String createTime;
                private String updateTime;
                private String imageJson;
                private ImageMapBeanXXXX imageMap;
                private int createUserId;
                private String subjectIds;
                private String teacherName;
                /**
                 * A plain int, with no link to any other bean here. It is stored separately from
                 * the bean's own id.
                 */
                private int sysUserId;
                private String depict;
                private int teacherType;
                /**
                 * An int, not a boolean, so a JSON true or false here makes the parse fail. Any
                 * zero/non-zero test is left to callers.
                 */
                private int isQuestion;
                private int qaTypeId;
                /**
                 * Stored as sent. questionFee and separateInto are not combined or checked against
                 * each other here.
                 */
                private double questionFee;
                private double separateInto;
                private int accountType;
                private int sort;
                private int courseNum;
                private int questionNum;
                private int userNum;
                private String teacherIdentity;
                /**
                 * ExpandBeanX has no fields, so whatever the "expand" object holds is dropped.
                 * This field is non-null only when the key carries an object. A string or array in
                 * this key makes the parse fail.
                 */
                private ExpandBeanX expand;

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

                /**
                 * Returns the teacher's image object, whose platform maps hold only a large link.
                 */
                public ImageMapBeanXXXX getImageMap() {
                    return imageMap;
                }

                public void setImageMap(ImageMapBeanXXXX imageMap) {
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
                 * Returns the raw int from the "isQuestion" key.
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
                 * Returns the empty holder, or null. Only presence can be read from it.
                 */
                public ExpandBeanX getExpand() {
                    return expand;
                }

                public void setExpand(ExpandBeanX expand) {
                    this.expand = expand;
                }

                /**
                 * Teacher image data. It has the same shape as the course image map, except that
                 * its per-platform maps keep only a large link.
                 */
                public static class ImageMapBeanXXXX {

                    private String createTime;
                    private PcUrlMapBeanXXX pcUrlMap;
                    private MobileUrlMapBeanXXX mobileUrlMap;
                    private String fileName;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public PcUrlMapBeanXXX getPcUrlMap() {
                        return pcUrlMap;
                    }

                    public void setPcUrlMap(PcUrlMapBeanXXX pcUrlMap) {
                        this.pcUrlMap = pcUrlMap;
                    }

                    public MobileUrlMapBeanXXX getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    public void setMobileUrlMap(MobileUrlMapBeanXXX mobileUrlMap) {
                        this.mobileUrlMap = mobileUrlMap;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    /**
                     * Only the large link is kept. Any small or medium keys in the JSON object are
                     * dropped.
                     */
                    public static class PcUrlMapBeanXXX {

                        private String large;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }
                    }

                    /**
                     * Mirrors the PC map above with a single large link. A missing key leaves it
                     * null.
                     */
                    public static class MobileUrlMapBeanXXX {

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
                 * Holds no fields. Gson still builds an instance for any object value, even {} or
                 * one with members, so a non-null expand only shows that the key was present.
                 */
                public static class ExpandBeanX {
                }
            }
        }

        /**
         * One entry of the otherSubjectCourse list. It holds its own ids, including grandpaId and
         * parentId, plus counters, a flat image record and the course beans in selectCourseList.
         * Its image type uses savePath and url strings, not the per-platform link maps used by the
         * course and teacher beans.
         */
        public static class OtherSubjectCourseBean {

            private int id;
            private int status;
            private String createTime;
            private String updateTime;
            private String imageJson;
            /**
             * Uses ImageMapBean, whose four fields are all strings, so getImageMap().getUrl() is
             * the only link it holds.
             */
            private ImageMapBean imageMap;
            private int createUserId;
            private String subjectName;
            /**
             * grandpaId and parentId are plain ints with no lookup behind them. Nothing here
             * resolves them to other entries of the list.
             */
            private int grandpaId;
            private int parentId;
            private String placeKeys;
            /**
             * Stored separately from selectCourseList. Nothing keeps the two equal, so iterate
             * using the list's own size.
             */
            private int count;
            private int sort;
            /**
             * Missing key reads as false, the same as a sent false.
             */
            private boolean allChild;
            /**
             * The course beans under this entry. The list is null when the key is absent and empty
             * when the array is empty.
             */
            private List<SelectCourseListBean> selectCourseList;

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

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public int getGrandpaId() {
                return grandpaId;
            }

            public void setGrandpaId(int grandpaId) {
                this.grandpaId = grandpaId;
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

            /**
             * Returns the sent count. It is not recomputed from selectCourseList.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isAllChild() {
                return allChild;
            }

            public void setAllChild(boolean allChild) {
                this.allChild = allChild;
            }

            /**
             * Returns the stored list reference, so callers that change it change this entry.
             */
            public List<SelectCourseListBean> getSelectCourseList() {
                return selectCourseList;
            }

            /**
             * Stores the reference directly, with no copy or null check.
             */
            public void setSelectCourseList(List<SelectCourseListBean> selectCourseList) {
                this.selectCourseList = selectCourseList;
            }

            /**
             * Course bean reached through an OtherSubjectCourseBean. It lacks containNodeType, so
             * that key is dropped on this path, and its label type keeps no fields. Apart from
             * that, and the classes named by its nested fields, its fields match
             * FamousTeacherCourseBean one for one.
             */
            public static class SelectCourseListBean {

                private int id;
                private int status;
                private String imageJson;
                /**
                 * Its maps have the same key sets as the famous-teacher course image: small,
                 * medium and large for PC, small and large for mobile.
                 */
                private ImageMapBeanX imageMap;
                private int createUserId;
                private String subjectIds;
                private String courseName;
                private int addAgreement;
                private int parentSubjectId;
                private int childSubjectId;
                private int childSubjectLabelId;
                private double orPrice;
                private double realPrice;
                private int memberCourse;
                private double memberPrice;
                private int validType;
                private int validDay;
                private String validTime;
                private String courseTypeKey;
                private String teacherIds;
                private int courseNum;
                private int nodeNum;
                private int buyNum;
                private int initBuyNum;
                private int testNum;
                private int useNum;
                private int allow;
                private String summary;
                private int contextStatus;
                private int studyLimit;
                private double scorePercent;
                private String year;
                private int createClass;
                private int limitDay;
                private String audition;
                /**
                 * SysSubjectLabelBean has no fields, so the keys inside this JSON object are
                 * dropped. On the famous-teacher path, SysSubjectLabelBeanX keeps eight of them.
                 */
                private SysSubjectLabelBean sysSubjectLabel;
                private int availableStock;
                private double realTotalPrice;
                private boolean inventoryIsFull;
                private boolean studyLimited;
                /**
                 * Same binding as on FamousTeacherCourseBean: the reserved word package is reached
                 * through this annotated field.
                 */
                @SerializedName("package")
                private boolean packageX;
                private String trait;
                /**
                 * Elements are TeacherListBean, not TeacherListBeanX, even though the two classes
                 * hold the same fields.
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

                public int getChildSubjectLabelId() {
                    return childSubjectLabelId;
                }

                public void setChildSubjectLabelId(int childSubjectLabelId) {
                    this.childSubjectLabelId = childSubjectLabelId;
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

                /**
                 * Returns the empty label holder, or null. No label data can be read from it.
                 */
                public SysSubjectLabelBean getSysSubjectLabel() {
                    return sysSubjectLabel;
                }

                public void setSysSubjectLabel(SysSubjectLabelBean sysSubjectLabel) {
                    this.sysSubjectLabel = sysSubjectLabel;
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

                public boolean isPackageX() {
                    return packageX;
                }

                public void setPackageX(boolean packageX) {
                    this.packageX = packageX;
                }

                /**
                 * Returns the live list, or null when the key was missing.
                 */
                public List<TeacherListBean> getTeacherList() {
                    return teacherList;
                }

                public void setTeacherList(List<TeacherListBean> teacherList) {
                    this.teacherList = teacherList;
                }

                /**
                 * Course image data on the selectCourseList path, with the same key sets as
                 * ImageMapBeanXXX.
                 */
                public static class ImageMapBeanX {

                    private String createTime;
                    private PcUrlMapBean pcUrlMap;
                    private MobileUrlMapBean mobileUrlMap;
                    private String fileName;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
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

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    /**
                     * Three link sizes, each null when its key is absent. No size is substituted
                     * for another.
                     */
                    public static class PcUrlMapBean {

                        private String small;
                        private String large;
                        private String medium;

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

                        public String getMedium() {
                            return medium;
                        }

                        public void setMedium(String medium) {
                            this.medium = medium;
                        }
                    }

                    /**
                     * A "medium" key, if one is sent, is dropped, since only small and large are
                     * kept.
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
                 * No fields, so only the presence of the "sysSubjectLabel" object is kept. A
                 * non-object value in that key, such as a string, makes the parse fail.
                 */
                public static class SysSubjectLabelBean {
                }

                /**
                 * Teacher on a course from the selectCourseList path. It has the same field set as
                 * TeacherListBeanX.
                 */
                public static class TeacherListBean {

                    private int id;
                    private int status;
                    private String createTime;
                    private String updateTime;
                    private String imageJson;
                    /**
                     * Its platform maps keep only a large link each.
                     */
                    private ImageMapBeanXX imageMap;
                    private int createUserId;
                    private String subjectIds;
                    private String teacherName;
                    private int sysUserId;
                    private String depict;
                    private int teacherType;
                    /**
                     * Stored as an int, so a JSON true or false here makes the parse fail.
                     */
                    private int isQuestion;
                    private int qaTypeId;
                    private double questionFee;
                    private double separateInto;
                    private int accountType;
                    private int sort;
                    private int courseNum;
                    private int questionNum;
                    private int userNum;
                    private String teacherIdentity;
                    /**
                     * ExpandBean is empty, so the object's contents are dropped and only its
                     * presence is kept.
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

                    /**
                     * Returns the image object, or null when its key is absent.
                     */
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

                    /**
                     * Returns null unless the reply carried an "expand" object.
                     */
                    public ExpandBean getExpand() {
                        return expand;
                    }

                    public void setExpand(ExpandBean expand) {
                        this.expand = expand;
                    }

                    /**
                     * Same shape as ImageMapBeanXXXX, but a separate class, so values of the two
                     * types cannot be assigned to each other.
                     */
                    public static class ImageMapBeanXX {

                        private String createTime;
                        private PcUrlMapBeanX pcUrlMap;
                        private MobileUrlMapBeanX mobileUrlMap;
                        private String fileName;

                        public String getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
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

                        public String getFileName() {
                            return fileName;
                        }

                        public void setFileName(String fileName) {
                            this.fileName = fileName;
                        }

                        /**
                         * Single large link. Other size keys are dropped.
                         */
                        public static class PcUrlMapBeanX {

                            private String large;

                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }
                        }

                        /**
                         * Single large link, null when the key is absent.
                         */
                        public static class MobileUrlMapBeanX {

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
                     * No fields. Gson still creates an instance for an object value, whatever
                     * members it has.
                     */
                    public static class ExpandBean {
                    }
                }
            }

            /**
             * Flat image record for an OtherSubjectCourseBean: a createTime, a savePath, a
             * fileName and a url, all strings. Gson binds by key name, so listing the fileName
             * accessors first has no effect on parsing.
             */
            public static class ImageMapBean {

                private String createTime;
                /**
                 * Kept as sent. Nothing here joins it with fileName or url.
                 */
                private String savePath;
                private String fileName;
                /**
                 * The only link string in this image type. It is null when the key is absent.
                 */
                private String url;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getSavePath() {
                    return savePath;
                }

                public void setSavePath(String savePath) {
                    this.savePath = savePath;
                }

                /**
                 * Returns the stored url string unchanged. No base address is added here.
                 */
                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

    }
}

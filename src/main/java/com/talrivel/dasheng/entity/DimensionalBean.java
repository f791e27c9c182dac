/*
 * Holds the decoded form of a JSON reply whose top level has a success flag, a message and an
 * entity, and that entity holds two course lists. Each child-subject entry nests its own course
 * list. Both course lists use course types with identical field sets, and each course carries an
 * image map and a teacher list whose teachers have their own smaller image map. Every getter only
 * returns its field and every setter only overwrites it, with no checks, defaults, copies or
 * derived values. The one annotation is Gson's @SerializedName; when Gson reads this tree, keys
 * with no matching field are skipped and fields with no matching key keep Java defaults (0, 0.0,
 * false, null).
 */
package com.talrivel.dasheng.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the reply tree. Nothing ties success to entity, so a reply with success true and no
 * entity key still leaves getEntity() null, and callers have to null-check before descending into
 * the lists.
 */
public class DimensionalBean {

    /**
     * Stays null when the JSON has no entity key or gives it as null; when present, Gson builds a
     * new EntityBean and fills it field by field.
     */
    private EntityBean entity;
    /**
     * Null when the key is absent. The class never reads it, so any text is kept as received.
     */
    private String message;
    /**
     * A primitive, so an absent key reads as false and can't be told apart from an explicit false.
     */
    private boolean success;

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
     * Returns the held object itself, so changes made through it show up in this bean.
     */
    public EntityBean getEntity() {
        return entity;
    }

    /**
     * Stores the reference as given and accepts null.
     */
    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Holds the two course lists side by side. They are independent: nothing here merges them,
     * compares their entries or removes a course that appears in both.
     */
    public static class EntityBean {
        /**
         * Null when the key is absent. When Gson reads a JSON array into this List field it builds
         * an ArrayList in array order, so an empty array gives an empty list rather than null.
         */
        private List<ChildSubjectCourseBean> childSubjectCourse;
        /**
         * Filled the same way as childSubjectCourse, but its entries are FamousTeacherCourseBean,
         * a separate type from the SelectCourseListBean entries nested under each child subject.
         */
        private List<FamousTeacherCourseBean> famousTeacherCourse;

        /**
         * Returns the live list, not a copy; adding to or clearing it changes this bean.
         */
        public List<FamousTeacherCourseBean> getFamousTeacherCourse() {
            return famousTeacherCourse;
        }

        /**
         * Keeps the caller's list reference, so later edits by the caller show up here. Null is
         * accepted.
         */
        public void setFamousTeacherCourse(List<FamousTeacherCourseBean> famousTeacherCourse) {
            this.famousTeacherCourse = famousTeacherCourse;
        }

        /**
         * Returns the live list, not a copy. Null means the key was missing, while an empty list
         * means it was an empty array.
         */
        public List<ChildSubjectCourseBean> getChildSubjectCourse() {
            return childSubjectCourse;
        }

        /**
         * Stores the given reference unchanged.
         */
        public void setChildSubjectCourse(List<ChildSubjectCourseBean> childSubjectCourse) {
            this.childSubjectCourse = childSubjectCourse;
        }

        /**
         * One subject entry with its own ids, bookkeeping values and the courses listed under it.
         * Its courses are SelectCourseListBean objects, whose teachers are TeacherListBeanX and
         * whose images are ImageMapBeanXX.
         */
        public static class ChildSubjectCourseBean {

            /**
             * A primitive int, so a missing key leaves 0. A JSON value with a fraction, such as
             * 3.5, makes Gson's int reading fail instead of truncating.
             */
            private int id;
            /**
             * Stored as received; nothing in this class gives any status value a meaning.
             */
            private int status;
            /**
             * Kept as text. The class does not parse it into a time type, so any format the reply
             * uses is preserved.
             */
            private String createTime;
            private String updateTime;
            private int createUserId;
            private String subjectName;
            /**
             * A plain number with no lookup behind it. A missing key and a real 0 both read as 0.
             */
            private int grandpaId;
            /**
             * Like grandpaId, only a stored number. Nothing links it to the id of another
             * ChildSubjectCourseBean in the same list.
             */
            private int parentId;
            /**
             * Stored as received and never checked against selectCourseList.size(). A payload with
             * count 5 and three list entries keeps 5 and a three-element list.
             */
            private int count;
            /**
             * Only a value. Nothing here orders childSubjectCourse by it, so the list keeps the
             * order of the JSON array.
             */
            private int sort;
            /**
             * A primitive boolean that is read as given; it is not worked out from the contents of
             * selectCourseList.
             */
            private boolean allChild;
            /**
             * The courses under this subject. Null if absent, otherwise an ArrayList in JSON
             * order.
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
             * Returns the live list, so callers share it with this bean.
             */
            public List<SelectCourseListBean> getSelectCourseList() {
                return selectCourseList;
            }

            /**
             * Replaces the list reference and accepts null.
             */
            public void setSelectCourseList(List<SelectCourseListBean> selectCourseList) {
                this.selectCourseList = selectCourseList;
            }

            /**
             * A course listed under a child subject. It has the same fields as
             * FamousTeacherCourseBean, but it is a separate type, so an instance can't be passed
             * where FamousTeacherCourseBean is expected without copying its fields across.
             */
            public static class SelectCourseListBean {

                /**
                 * A missing key leaves 0. Unlike the teacher beans, the course has no createTime
                 * or updateTime fields, so Gson skips those keys if the reply sends them.
                 */
                private int id;
                private int status;
                /**
                 * Kept as raw text. The class never parses it, and it is not used to fill
                 * imageMap; the two are read from separate keys.
                 */
                private String imageJson;
                /**
                 * Gson builds this from a JSON object under imageMap. It stays null when that key
                 * is absent, even if imageJson is set.
                 */
                private ImageMapBeanXX imageMap;
                private int createUserId;
                /**
                 * One string, not a list. Nothing here splits it into ids.
                 */
                private String subjectIds;
                private String courseName;
                /**
                 * A primitive int; it is 0 when the key is missing.
                 */
                private int addAgreement;
                /**
                 * Not checked against the id of the ChildSubjectCourseBean that holds this course,
                 * so the two may disagree.
                 */
                private int parentSubjectId;
                /**
                 * Like parentSubjectId, a stored number with no cross-check.
                 */
                private int childSubjectId;
                /**
                 * A double. A JSON integer such as 99 reads as 99.0, and a missing key reads as
                 * 0.0.
                 */
                private double orPrice;
                /**
                 * Stored as given. This class does not compute it from orPrice, memberPrice or any
                 * other field.
                 */
                private double realPrice;
                /**
                 * An int kept apart from memberPrice; nothing here picks between the two prices
                 * based on it.
                 */
                private int memberCourse;
                /**
                 * A double, 0.0 when absent. It has no link to realPrice in this code.
                 */
                private double memberPrice;
                /**
                 * Stored as received. No code here chooses between validDay and validTime
                 * depending on this value.
                 */
                private int validType;
                /**
                 * A plain int, 0 when the key is missing.
                 */
                private int validDay;
                /**
                 * Kept as text and never parsed here.
                 */
                private String validTime;
                /**
                 * A string key kept as received.
                 */
                private String courseTypeKey;
                /**
                 * One string. It is filled independently of teacherList and is not split or
                 * checked against it.
                 */
                private String teacherIds;
                /**
                 * An int count that is not compared with anything; it is 0 when absent.
                 */
                private int courseNum;
                /**
                 * Like courseNum, a stored int with no link to other fields.
                 */
                private int nodeNum;
                /**
                 * Stored separately from initBuyNum. The class never adds, compares or otherwise
                 * combines the two.
                 */
                private int buyNum;
                /**
                 * A plain int. A JSON value larger than the int range makes Gson's reading fail
                 * rather than wrap.
                 */
                private int initBuyNum;
                /**
                 * An int, 0 when the key is missing.
                 */
                private int testNum;
                /**
                 * An int kept as received.
                 */
                private int useNum;
                /**
                 * An int, not a boolean, so a JSON true or false here makes Gson's int reading
                 * fail.
                 */
                private int allow;
                /**
                 * Free text kept as received.
                 */
                private String summary;
                /**
                 * An int kept as received.
                 */
                private int contextStatus;
                /**
                 * An int kept separately from studyLimited; neither is derived from the other.
                 */
                private int studyLimit;
                /**
                 * A double with no range check, so a value like 150 or -1 is stored unchanged.
                 */
                private double scorePercent;
                /**
                 * A String, so a JSON number such as 2 is kept as the text "2" rather than
                 * rejected.
                 */
                private String year;
                /**
                 * An int, 0 when the key is missing.
                 */
                private int createClass;
                /**
                 * An int stored as given.
                 */
                private int limitDay;
                /**
                 * A String kept as received; the class does not read it further.
                 */
                private String audition;
                /**
                 * A plain int, stored without any check against inventoryIsFull.
                 */
                private int availableStock;
                /**
                 * Not summed or computed here. It holds only what the JSON or a setter supplied.
                 */
                private double realTotalPrice;
                /**
                 * A primitive boolean, so an absent key gives false. It is not worked out from
                 * availableStock.
                 */
                private boolean inventoryIsFull;
                /**
                 * Read as given and independent of studyLimit.
                 */
                private boolean studyLimited;
                // JSON key "package" is a Java keyword
                @SerializedName("package")
                private boolean packageX;
                /**
                 * This course's teachers as TeacherListBeanX objects. Null when the key is absent,
                 * otherwise an ArrayList in array order.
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

                /**
                 * The Java property is packageX while the JSON key is package. The annotation only
                 * affects Gson, so other code reading this bean through its accessors sees the
                 * name packageX.
                 */
                public boolean isPackageX() {
                    return packageX;
                }

                /**
                 * Sets the same field that Gson writes under the JSON key package, so when Gson
                 * writes the bean back out the value appears under that key.
                 */
                public void setPackageX(boolean packageX) {
                    this.packageX = packageX;
                }

                /**
                 * Returns the live teacher list, shared with this bean.
                 */
                public List<TeacherListBeanX> getTeacherList() {
                    return teacherList;
                }

                /**
                 * Stores the reference as given and accepts null.
                 */
                public void setTeacherList(List<TeacherListBeanX> teacherList) {
                    this.teacherList = teacherList;
                }

                /**
                 * The course image record. Its mobile and pc maps are separate nested objects, so
                 * one can be null while the other is set when the reply omits one key.
                 */
                public static class ImageMapBeanXX {

                    /**
                     * Kept as text and not parsed.
                     */
                    private String createTime;
                    /**
                     * Stored as received; the class does not build a path from it.
                     */
                    private String fileName;
                    /**
                     * Null when the reply has no mobileUrlMap object.
                     */
                    private MobileUrlMapBeanXX mobileUrlMap;
                    /**
                     * Null when the reply has no pcUrlMap object, independently of mobileUrlMap.
                     */
                    private PcUrlMapBeanXX pcUrlMap;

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

                    /**
                     * Returns the nested object itself, so changes made through it show up in this
                     * image map.
                     */
                    public MobileUrlMapBeanXX getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    public void setMobileUrlMap(MobileUrlMapBeanXX mobileUrlMap) {
                        this.mobileUrlMap = mobileUrlMap;
                    }

                    /**
                     * Returns the live nested object; callers must handle null.
                     */
                    public PcUrlMapBeanXX getPcUrlMap() {
                        return pcUrlMap;
                    }

                    public void setPcUrlMap(PcUrlMapBeanXX pcUrlMap) {
                        this.pcUrlMap = pcUrlMap;
                    }

                    /**
                     * Has only small and large. A medium key under mobileUrlMap would be skipped
                     * by Gson, unlike the pc map.
                     */
                    public static class MobileUrlMapBeanXX {

                        /**
                         * Null when absent. It is not filled from large or the other way round.
                         */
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

                    /**
                     * Has three sizes, one more than the mobile map. Each is read on its own, so
                     * any of them can be null while the others are set.
                     */
                    public static class PcUrlMapBeanXX {

                        private String small;
                        /**
                         * Only the pc map has this field; the same key under mobileUrlMap is
                         * dropped.
                         */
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
                }

                /**
                 * A teacher attached to a SelectCourseListBean, with images in ImageMapBeanXXX. It
                 * has the same fields as TeacherListBean, but the two are distinct types.
                 */
                public static class TeacherListBeanX {

                    /**
                     * A primitive int, 0 when the key is missing; no lookup is done from it.
                     */
                    private int id;
                    private int status;
                    /**
                     * Kept as text; the course beans have no such field, but teachers keep both
                     * timestamps.
                     */
                    private String createTime;
                    /**
                     * Stored as received and not compared with createTime.
                     */
                    private String updateTime;
                    /**
                     * Raw text that is never parsed here and is read separately from imageMap.
                     */
                    private String imageJson;
                    /**
                     * The teacher's image record. Its url maps carry only a large entry.
                     */
                    private ImageMapBeanXXX imageMap;
                    private int createUserId;
                    /**
                     * One string. It is not split here or checked against the course's subject
                     * ids.
                     */
                    private String subjectIds;
                    private String teacherName;
                    /**
                     * A plain int, 0 when the key is missing.
                     */
                    private int sysUserId;
                    private String depict;
                    /**
                     * An int stored as given, with no meaning applied by this class.
                     */
                    private int teacherType;
                    /**
                     * An int despite its name, so a JSON true or false here makes Gson's int
                     * reading fail.
                     */
                    private int isQuestion;
                    private int qaTypeId;
                    /**
                     * A double, 0.0 when absent, stored without a range check.
                     */
                    private double questionFee;
                    /**
                     * A double kept as received and not derived from questionFee.
                     */
                    private double separateInto;
                    private int accountType;
                    /**
                     * Only a value. The teacher list keeps JSON order regardless of it.
                     */
                    private int sort;
                    /**
                     * Not compared with the size of any course list in this tree.
                     */
                    private int courseNum;
                    /**
                     * An int, 0 when the key is missing.
                     */
                    private int questionNum;
                    /**
                     * An int stored as received.
                     */
                    private int userNum;
                    /**
                     * Text kept as received.
                     */
                    private String teacherIdentity;
                    /**
                     * Null when the key is absent. When present as an object, Gson builds an empty
                     * ExpandBeanX and drops the object's contents.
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
                     * Returns the nested object, which has no readable fields.
                     */
                    public ExpandBeanX getExpand() {
                        return expand;
                    }

                    public void setExpand(ExpandBeanX expand) {
                        this.expand = expand;
                    }

                    /**
                     * The teacher-side image record. Unlike the course image maps, both of its url
                     * maps hold only a large entry.
                     */
                    public static class ImageMapBeanXXX {

                        private String createTime;
                        private String fileName;
                        /**
                         * Null when the reply lacks a mobileUrlMap object.
                         */
                        private MobileUrlMapBeanXXX mobileUrlMap;
                        /**
                         * Null when the reply lacks a pcUrlMap object.
                         */
                        private PcUrlMapBeanXXX pcUrlMap;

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

                        public MobileUrlMapBeanXXX getMobileUrlMap() {
                            return mobileUrlMap;
                        }

                        public void setMobileUrlMap(MobileUrlMapBeanXXX mobileUrlMap) {
                            this.mobileUrlMap = mobileUrlMap;
                        }

                        public PcUrlMapBeanXXX getPcUrlMap() {
                            return pcUrlMap;
                        }

                        public void setPcUrlMap(PcUrlMapBeanXXX pcUrlMap) {
                            this.pcUrlMap = pcUrlMap;
                        }

                        /**
                         * Keeps only large, so Gson skips any small key sent under this map.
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

                        /**
                         * Keeps only large, so Gson drops any small or medium key here.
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
                    }

                    /**
                     * Has no fields, so Gson discards everything inside the JSON object. The reply
                     * must still give an object or null here; an array or string makes Gson fail.
                     */
                    public static class ExpandBeanX {
                    }
                }
            }
        }

        /**
         * A course held directly in the entity rather than under a child subject. It has the same
         * fields as SelectCourseListBean, but uses TeacherListBean and ImageMapBean, which are
         * types separate from that course's nested classes.
         */
        public static class FamousTeacherCourseBean {

            /**
             * A primitive int, 0 when the key is missing.
             */
            private int id;
            private int status;
            /**
             * Raw text that is never parsed and is read separately from imageMap.
             */
            private String imageJson;
            /**
             * Null when the reply has no imageMap object for this course.
             */
            private ImageMapBean imageMap;
            private int createUserId;
            /**
             * One string, not split into ids by this class.
             */
            private String subjectIds;
            private String courseName;
            private int addAgreement;
            /**
             * Not checked against any ChildSubjectCourseBean, since this list sits outside the
             * subject tree.
             */
            private int parentSubjectId;
            private int childSubjectId;
            /**
             * A double; a JSON integer such as 99 reads as 99.0.
             */
            private double orPrice;
            /**
             * Stored as given and never computed from other price fields.
             */
            private double realPrice;
            private int memberCourse;
            /**
             * A double kept apart from memberCourse; nothing here chooses a price from them.
             */
            private double memberPrice;
            /**
             * Stored as received. No code here picks between validDay and validTime using it.
             */
            private int validType;
            private int validDay;
            private String validTime;
            private String courseTypeKey;
            /**
             * Filled separately from teacherList, with no check between them.
             */
            private String teacherIds;
            private int courseNum;
            private int nodeNum;
            /**
             * Stored separately from initBuyNum and never combined with it here.
             */
            private int buyNum;
            private int initBuyNum;
            private int testNum;
            private int useNum;
            /**
             * An int, so a JSON boolean here makes Gson's reading fail.
             */
            private int allow;
            private String summary;
            private int contextStatus;
            private int studyLimit;
            /**
             * Stored without any range check.
             */
            private double scorePercent;
            /**
             * A String, so a numeric JSON value is kept as its text.
             */
            private String year;
            private int createClass;
            private int limitDay;
            private String audition;
            /**
             * Not checked against inventoryIsFull; both are stored as received.
             */
            private int availableStock;
            /**
             * Not a computed total; it holds only the supplied value.
             */
            private double realTotalPrice;
            private boolean inventoryIsFull;
            private boolean studyLimited;
            // JSON key "package" is a Java keyword
            @SerializedName("package")
            private boolean packageX;
            /**
             * TeacherListBean entries in JSON order, or null when the key is absent.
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

            /**
             * The JSON key is package; Gson maps it onto this field through the annotation.
             */
            public boolean isPackageX() {
                return packageX;
            }

            public void setPackageX(boolean packageX) {
                this.packageX = packageX;
            }

            /**
             * Returns the live list, shared with this bean.
             */
            public List<TeacherListBean> getTeacherList() {
                return teacherList;
            }

            /**
             * Stores the given reference and accepts null.
             */
            public void setTeacherList(List<TeacherListBean> teacherList) {
                this.teacherList = teacherList;
            }

            /**
             * The image record for a FamousTeacherCourseBean. It has the same shape as
             * ImageMapBeanXX: a mobile map with two sizes and a pc map with three.
             */
            public static class ImageMapBean {

                private String createTime;
                private String fileName;
                /**
                 * Null when the reply omits mobileUrlMap.
                 */
                private MobileUrlMapBean mobileUrlMap;
                /**
                 * Null when the reply omits pcUrlMap, independently of the mobile map.
                 */
                private PcUrlMapBean pcUrlMap;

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

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public void setMobileUrlMap(MobileUrlMapBean mobileUrlMap) {
                    this.mobileUrlMap = mobileUrlMap;
                }

                public PcUrlMapBean getPcUrlMap() {
                    return pcUrlMap;
                }

                public void setPcUrlMap(PcUrlMapBean pcUrlMap) {
                    this.pcUrlMap = pcUrlMap;
                }

                /**
                 * Only small and large; a medium key here is skipped.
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

                /**
                 * Three separate sizes, each of which may be null on its own.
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
            }

            /**
             * A teacher of a FamousTeacherCourseBean, with images in ImageMapBeanX. It has the
             * same fields as TeacherListBeanX but is a distinct type.
             */
            public static class TeacherListBean {

                private int id;
                private int status;
                /**
                 * Kept as text and not parsed.
                 */
                private String createTime;
                private String updateTime;
                /**
                 * Raw text, read separately from imageMap and never parsed here.
                 */
                private String imageJson;
                /**
                 * The teacher image record, whose url maps hold only large.
                 */
                private ImageMapBeanX imageMap;
                private int createUserId;
                /**
                 * One string, not split or cross-checked here.
                 */
                private String subjectIds;
                private String teacherName;
                private int sysUserId;
                private String depict;
                private int teacherType;
                /**
                 * An int, so a JSON boolean here makes Gson's int reading fail.
                 */
                private int isQuestion;
                private int qaTypeId;
                /**
                 * A double stored without a range check.
                 */
                private double questionFee;
                /**
                 * A double kept as received, with no link to questionFee in this code.
                 */
                private double separateInto;
                private int accountType;
                /**
                 * Only a value; the list keeps JSON array order.
                 */
                private int sort;
                /**
                 * Not compared with any course list size.
                 */
                private int courseNum;
                private int questionNum;
                private int userNum;
                private String teacherIdentity;
                /**
                 * Null when absent; when present as an object, Gson keeps none of its contents.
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
                 * Returns the nested object, which has no readable fields.
                 */
                public ExpandBean getExpand() {
                    return expand;
                }

                public void setExpand(ExpandBean expand) {
                    this.expand = expand;
                }

                /**
                 * The image record for a TeacherListBean. Its two url maps each keep a single
                 * large entry.
                 */
                public static class ImageMapBeanX {

                    private String createTime;
                    private String fileName;
                    /**
                     * Null when the reply lacks a mobileUrlMap object.
                     */
                    private MobileUrlMapBeanX mobileUrlMap;
                    /**
                     * Null when the reply lacks a pcUrlMap object.
                     */
                    private PcUrlMapBeanX pcUrlMap;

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

                    public MobileUrlMapBeanX getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    public void setMobileUrlMap(MobileUrlMapBeanX mobileUrlMap) {
                        this.mobileUrlMap = mobileUrlMap;
                    }

                    public PcUrlMapBeanX getPcUrlMap() {
                        return pcUrlMap;
                    }

                    public void setPcUrlMap(PcUrlMapBeanX pcUrlMap) {
                        this.pcUrlMap = pcUrlMap;
                    }

                    /**
                     * Keeps only large; Gson drops any other size key here.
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

                    /**
                     * Keeps only large, so any small or medium key sent here is skipped.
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
                }

                /**
                 * Has no fields, so Gson drops everything inside the JSON object. A non-object
                 * value other than null makes Gson fail.
                 */
                public static class ExpandBean {
                }
            }
        }
    }
}
